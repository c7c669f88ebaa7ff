/*
 * Maps rows of the review table to Review objects and back for Room. One-shot reads and writes run
 * as suspending calls through CoroutinesRoom.execute, and the full listing is also offered as a
 * Flow. Writes bind a Review into a reusable statement, storing the success type and target user
 * as JSON text made by Gson. Reads turn those two columns back into objects through the same
 * converter instances. The delete-by-id and insert methods wrap their work between
 * beginTransaction and endTransaction, so a failure part way leaves the table as it was.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.converters.MemberInfoConverter;
import app.converters.MemberInfoSerializeToken;
import app.converters.SuccessTypeConverter;
import app.converters.SuccessTypeSerializeToken;
import app.data.dto.Review;
import app.data.dto.TargetUser;
import com.google.gson.Gson;
import com.quaralio.lite_android.io.enums.SuccessType;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ReviewDaoImpl implements ReviewDao {
  /**
   * Shared by the insert binder and every read, so the JSON in measure_success_type is written
   * with this instance's Gson and parsed by this same instance.
   */
  public final SuccessTypeConverter successTypeConverter = new SuccessTypeConverter();

  /**
   * Handles the target_user column in both directions: it serializes with its Gson and reads back
   * through parseMemberInfo.
   */
  public final MemberInfoConverter selectorConverter = new MemberInfoConverter();

  /**
   * Every statement and transaction here runs against this database, and each adapter is built on
   * it so its statements are compiled there.
   */
  public final RoomDatabase database;

  /**
   * Compiled once and reused for each row; with INSERT OR REPLACE, a row that conflicts with an
   * existing row's unique key replaces that row instead of failing the batch.
   */
  public final EntityInsertionAdapter<Review> reviewInsertionAdapter;

  /**
   * SharedSQLiteStatement hands out one compiled DELETE, so every acquire must be paired with a
   * release before the next caller can reuse it.
   */
  public final SharedSQLiteStatement reviewDeleteByIdStatement;

  /**
   * Statement that empties the whole review table, built once together with the DAO.
   */
  public final SharedSQLiteStatement reviewDeleteAllStatement;

  /**
   * Builds the insert adapter and both shared delete statements around the given database; the
   * converters are already set here because field initializers run before the constructor body.
   */
  public ReviewDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    this.reviewInsertionAdapter = new EntityInsertionAdapter<Review>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `review` (`id`,`sub_category_name`,`sub_category_id`,`rating`,`measure_success_type`,`target_user`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Review value) {
        // Bind indexes 1 to 6 follow the column order in DBUtil(), so changing one means changing both.
        stmt.bindLong(1, value.id);
        // sub_category_name is the only field checked for null; a missing name is bound as SQL
        // NULL because bindString does not accept null.
        if (value.subCategoryName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.subCategoryName);
        }
        stmt.bindLong(3, value.subCategoryId);
        stmt.bindDouble(4, value.rating);
        // The success type is written as JSON using the Type from SuccessTypeSerializeToken, so
        // Gson serializes it by that declared type rather than by the runtime class.
        final Gson _gson = successTypeConverter.getGson();
        final Type _type = new SuccessTypeSerializeToken().getType();
        final String _tmp = _gson.toJson(value.successType, _type);
        stmt.bindString(5, _tmp);
        // The target user follows the same pattern: JSON built from selectorConverter's Gson and
        // the MemberInfoSerializeToken type goes into target_user, placeholder 6.
        final Gson _gson_1 = selectorConverter.getGson();
        final Type _type_1 = new MemberInfoSerializeToken().getType();
        final String _tmp_1 = _gson_1.toJson(value.targetUser, _type_1);
        stmt.bindString(6, _tmp_1);
      }
    };
    // A single DELETE with one placeholder, which deleteReview binds to the review id.
    this.reviewDeleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM review WHERE id = ?";
        return _query;
      }
    };
    this.reviewDeleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM review";
        return _query;
      }
    };
  }

  /**
   * Returns the review with the given id, or null when no row matches, and suspends while
   * CoroutinesRoom.execute runs the lookup without a transaction.
   */
  @Override
  public Object getReview(final long reviewId, final Continuation<? super Review> $completion) {
    final String _sql = "SELECT * FROM review WHERE id = ?";
    // The query comes from Room's pool with room for one argument, so it must be released after
    // use; the finally below does that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reviewId);
    return CoroutinesRoom.execute(database, false, new Callable<Review>() {
      @Override
      public Review call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are found with getColumnIndexOrThrow, so if any of the six columns is missing
          // the read fails with an exception instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSubCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_category_name");
          final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_category_id");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfMeasureSuccessType = CursorUtil.getColumnIndexOrThrow(_cursor, "measure_success_type");
          final int _cursorIndexOfTargetUser = CursorUtil.getColumnIndexOrThrow(_cursor, "target_user");
          final Review _result;
          // Only the first row becomes a Review; an empty cursor gives null rather than an
          // exception.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpSubCategoryName;
            _tmpSubCategoryName = _cursor.getString(_cursorIndexOfSubCategoryName);
            final long _tmpSubCategoryId;
            _tmpSubCategoryId = _cursor.getLong(_cursorIndexOfSubCategoryId);
            final double _tmpRating;
            _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
            final SuccessType _tmpMeasureSuccessType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMeasureSuccessType);
            // The stored text goes to successTypeConverter.parseSuccessType; how null or malformed
            // text is handled depends on that converter.
            _tmpMeasureSuccessType = successTypeConverter.parseSuccessType(_tmp);
            final TargetUser _tmpTargetUser;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfTargetUser);
            _tmpTargetUser = selectorConverter.parseMemberInfo(_tmp_1);
            // The arguments follow the order id, name, sub-category id, rating, success type,
            // target user; swapping the two long values would still compile but would mix up the
            // fields.
            _result = new Review(_tmpId,_tmpSubCategoryName,_tmpSubCategoryId,_tmpRating,_tmpMeasureSuccessType,_tmpTargetUser);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even when a column lookup or a
          // parse throws, so neither one leaks.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Reads every row into a list; an empty table gives an empty list, never null.
   */
  @Override
  public Object getAllReviews(final Continuation<? super List<Review>> $completion) {
    final String _sql = "SELECT * FROM review";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(database, false, new Callable<List<Review>>() {
      @Override
      public List<Review> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSubCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_category_name");
          final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_category_id");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfMeasureSuccessType = CursorUtil.getColumnIndexOrThrow(_cursor, "measure_success_type");
          final int _cursorIndexOfTargetUser = CursorUtil.getColumnIndexOrThrow(_cursor, "target_user");
          // The list is pre-sized with getCount so it does not grow while rows are added;
          // moveToNext then walks from before the first row to past the last.
          final List<Review> _result = new ArrayList<Review>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Review _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpSubCategoryName;
            _tmpSubCategoryName = _cursor.getString(_cursorIndexOfSubCategoryName);
            final long _tmpSubCategoryId;
            _tmpSubCategoryId = _cursor.getLong(_cursorIndexOfSubCategoryId);
            final double _tmpRating;
            _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
            final SuccessType _tmpMeasureSuccessType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMeasureSuccessType);
            _tmpMeasureSuccessType = successTypeConverter.parseSuccessType(_tmp);
            final TargetUser _tmpTargetUser;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfTargetUser);
            _tmpTargetUser = selectorConverter.parseMemberInfo(_tmp_1);
            _item = new Review(_tmpId,_tmpSubCategoryName,_tmpSubCategoryId,_tmpRating,_tmpMeasureSuccessType,_tmpTargetUser);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns a Flow that runs the query with the current contents, then runs it again and emits a
   * fresh list each time Room reports a change to the review table.
   */
  @Override
  public Flow<List<Review>> observeReviews() {
    final String _sql = "SELECT * FROM review";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array tells Room which invalidations trigger a re-run; any write to review
    // through this database counts.
    return CoroutinesRoom.createFlow(database, false, new String[] {"review"}, new Callable<List<Review>>() {
      @Override
      public List<Review> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSubCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_category_name");
          final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_category_id");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfMeasureSuccessType = CursorUtil.getColumnIndexOrThrow(_cursor, "measure_success_type");
          final int _cursorIndexOfTargetUser = CursorUtil.getColumnIndexOrThrow(_cursor, "target_user");
          final List<Review> _result = new ArrayList<Review>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Review _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpSubCategoryName;
            _tmpSubCategoryName = _cursor.getString(_cursorIndexOfSubCategoryName);
            final long _tmpSubCategoryId;
            _tmpSubCategoryId = _cursor.getLong(_cursorIndexOfSubCategoryId);
            final double _tmpRating;
            _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
            final SuccessType _tmpMeasureSuccessType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMeasureSuccessType);
            _tmpMeasureSuccessType = successTypeConverter.parseSuccessType(_tmp);
            final TargetUser _tmpTargetUser;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfTargetUser);
            _tmpTargetUser = selectorConverter.parseMemberInfo(_tmp_1);
            _item = new Review(_tmpId,_tmpSubCategoryName,_tmpSubCategoryId,_tmpRating,_tmpMeasureSuccessType,_tmpTargetUser);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the query object is not released here, because
          // every later emission reuses it.
          _cursor.close();
        }
      }

      // the query is released once this callable is garbage collected
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Deletes the review with the given id as a write; an id that matches nothing deletes zero rows
   * and still completes normally.
   */
  @Override
  public Object deleteReview(final long reviewId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The shared statement is acquired before the transaction and released in the outer
        // finally, after endTransaction, whatever happens inside.
        final SupportSQLiteStatement _stmt = reviewDeleteByIdStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, reviewId);
        database.beginTransaction();
        try {
          try {
            // The count of deleted rows is not used, so callers cannot tell whether the id
            // existed.
            _stmt.executeUpdateDelete();
            // Without this call, endTransaction rolls back; reaching it means the delete ran
            // without throwing.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          reviewDeleteByIdStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Inserts the whole list in one transaction. If any row fails, setTransactionSuccessful is
   * skipped and endTransaction rolls back the rows already written; for example, three reviews
   * where the third fails leave the table unchanged.
   */
  @Override
  public Object insertReviews(final List<Review> reviews,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        database.beginTransaction();
        try {
          reviewInsertionAdapter.insert(reviews);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // Runs a TransactionCallable built around this DAO through CoroutinesRoom.execute with the
    // write flag set.
    return CoroutinesRoom.execute(database, true, new TransactionCallable(this), $completion);
  }

  @Override
  public Object replaceReviews(final List<Review> reviews,
      final Continuation<? super Unit> $completion) {
    // Replacement is delegated to ReviewDao's own replaceReviews, which gets this DAO, the new
    // list and the continuation.
    return RoomDatabaseKt.withTransaction(database, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> continuation) {
        // withTransaction keeps one transaction open across this suspending default
        // implementation, so everything it writes commits together, or rolls back together if it
        // throws.
        return ReviewDao.DefaultImpls.replaceReviews(ReviewDaoImpl.this, reviews, continuation);
      }
    }, $completion);
  }
}
