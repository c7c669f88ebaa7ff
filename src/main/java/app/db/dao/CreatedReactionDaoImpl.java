/*
 * Stores, lists and deletes rows of the created_reaction table as CreatedReactionEntity objects,
 * each as a suspending call that CoroutinesRoom runs off the caller and completes through the
 * Continuation. The constructor sets up one insertion adapter and two reusable delete statements
 * on the shared RoomDatabase, and getAll issues a new SELECT per call. Only the gallery items need
 * a converter, which serializes them on write and parses them back on read. Each write runs in its
 * own transaction, so a failure leaves the table unchanged.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.quaralio.lite_android.database.entity.CreatedReactionEntity;
import com.quaralio.lite_android.io.model.gallery_items.MediaItem;

import app.converters.MediaItemConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;


import org.json.JSONException;
import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CreatedReactionDaoImpl implements CreatedReactionDao {
  // Database every statement and query uses, and the source of the transaction calls around each
  // write.
  private final RoomDatabase __db;

  // Supplies the INSERT OR REPLACE SQL and binding for one reaction entity; insert uses it and
  // returns the new row id.
  private final EntityInsertionAdapter<CreatedReactionEntity> __insertionAdapterOfCreatedReactionEntity;

  // Reusable statement that empties created_reaction; acquire and release must be paired so later
  // calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable statement with one parameter, the createdTime that deleteByCreatedTime binds on each
  // call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByCreatedTime;

  // Used in both directions: bind serializes the gallery items and getAll parses the same column
  // back, so both sides must agree on the string format.
  private final MediaItemConverter __mediaItemConverter = new MediaItemConverter();

  // Only prepares SQL text and binding code; nothing runs against the database until a DAO method
  // is called.
  public CreatedReactionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCreatedReactionEntity = new EntityInsertionAdapter<CreatedReactionEntity>(__db) {
      @Override
      public String createQuery() {
        // The seven columns in this order fix the bind indices below. nullif(?, 0) stores an id of
        // 0 as NULL rather than 0, and OR REPLACE overwrites a row that conflicts on a unique key.
        return "INSERT OR REPLACE INTO `created_reaction` (`id`,`message`,`gallery_items`,`createdTime`,`video`,`loadingProgress`,`isLoading`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CreatedReactionEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getMessage() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMessage());
        }
        // The serialized string goes straight to bindString, so the converter must return non-null
        // text even for an empty list.
        final String _tmp = __mediaItemConverter.serializeMediaItems(entity.getGalleryItems());
        statement.bindString(3, _tmp);
        statement.bindLong(4, entity.getCreatedTime());
        // bindNull is used for a missing video because bindString does not take null; getAll reads
        // it back as null.
        if (entity.getVideo() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getVideo());
        }
        statement.bindLong(6, entity.getLoadingProgress());
        // Stored as 1 or 0; getAll reads any nonzero value as true.
        final int _tmp_1 = entity.isLoading() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM created_reaction";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCreatedTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM created_reaction WHERE createdTime == ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final CreatedReactionEntity createdReactionEntity,
      final Continuation<? super Long> continuation) {
    // CoroutinesRoom runs the insert off the calling thread in Room's transaction context and
    // resumes the continuation with the row id or the thrown exception.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Yields the row id SQLite reports for this insert, or -1 if it did not succeed.
          final Long _result = __insertionAdapterOfCreatedReactionEntity.insertAndReturnId(createdReactionEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    // Same dispatch as insert, but the statement comes from the shared delete-all slot rather than
    // the adapter.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released in the outer finally, so the statement
        // returns to its slot even on failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls it
          // back.
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  // Removes every row whose createdTime equals the argument, so reactions sharing that time are
  // removed together, and nothing if none match.
  @Override
  public Object deleteByCreatedTime(final long createdTime,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The time is bound right after acquire, before the transaction, filling the single ? in
        // the DELETE.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCreatedTime.acquire();
        _stmt.bindLong(1, createdTime);
        __db.beginTransaction();
        try {
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByCreatedTime.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(final Continuation<? super List<CreatedReactionEntity>> continuation) {
    // The query is taken from Room's pool outside the callable and released in the finally below.
    final String _sql = "SELECT * FROM created_reaction";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag runs this as a plain read without a transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<List<CreatedReactionEntity>>() {
      @Override
      public List<CreatedReactionEntity> call() throws JSONException {
        // The cursor is closed in the finally even if parsing the gallery items throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once before the loop; a missing column throws
          // immediately.
          final int _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessage = getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfGalleryItems = getColumnIndexOrThrow(_cursor, "gallery_items");
          final int _cursorIndexOfCreatedTime = getColumnIndexOrThrow(_cursor, "createdTime");
          final int _cursorIndexOfVideo = getColumnIndexOrThrow(_cursor, "video");
          final int _cursorIndexOfLoadingProgress = getColumnIndexOrThrow(_cursor, "loadingProgress");
          final int _cursorIndexOfIsLoading = getColumnIndexOrThrow(_cursor, "isLoading");
          // Presized to the row count; an empty table returns an empty list, not null.
          final List<CreatedReactionEntity> _result = new ArrayList<CreatedReactionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CreatedReactionEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            final List<MediaItem> _tmpGalleryItems;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfGalleryItems);
            _tmpGalleryItems = __mediaItemConverter.parseMediaItems(_tmp);
            final long _tmpCreatedTime;
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            final String _tmpVideo;
            // getString gives null for a NULL column, so a missing message or video comes back as
            // null.
            _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
            final int _tmpLoadingProgress;
            _tmpLoadingProgress = _cursor.getInt(_cursorIndexOfLoadingProgress);
            final boolean _tmpIsLoading;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLoading);
            // Any nonzero stored value reads as true: 1 or 2 give true, 0 gives false.
            _tmpIsLoading = _tmp_1 != 0;
            // Arguments must follow the entity constructor's order; swapping the longs id and
            // createdTime, or the strings message and video, would still compile.
            _item = new CreatedReactionEntity(_tmpId,_tmpMessage,_tmpGalleryItems,_tmpCreatedTime,_tmpVideo,_tmpLoadingProgress,_tmpIsLoading);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query here frees both whether the loop finished
          // or threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
