/*
 * Stores, lists and deletes rows of the created_nomination table as CreatedNominationEntity
 * objects, each operation being a suspending call that CoroutinesRoom runs off the caller and
 * finishes through the given Continuation. One insertion adapter and two reusable delete
 * statements are built in the constructor against the same RoomDatabase, while getAll builds a
 * fresh SELECT each time. The four converter fields turn list and set fields into strings on write
 * and parse them back on read; sub category ids instead go through Gson as JSON. Every write runs
 * inside its own database transaction, so a failed statement leaves the table unchanged.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.google.gson.Gson;
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest;
import com.quaralio.lite_android.database.converters.GsonConverter;
import com.quaralio.lite_android.database.entity.CreatedNominationEntity;
import com.quaralio.lite_android.io.model.MentionOutputDTO;
import com.quaralio.lite_android.io.model.gallery_items.MediaItem;
import com.quaralio.lite_android.io.model.nomination.TeamMember;

import app.converters.IdListTypeToken;
import app.converters.IdListConverter;
import app.converters.LongListTypeToken;
import app.converters.MediaItemConverter;
import app.converters.MentionOutputConverter;
import app.converters.MentionSuggestConverter;
import app.converters.TeamMemberConverter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;


import org.json.JSONException;
import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CreatedNominationDaoImpl implements CreatedNominationDao {
  // Database that every statement and query runs against; it also supplies the begin,
  // mark-successful and end transaction calls that each write wraps around its statement.
  private final RoomDatabase __db;

  // Supplies the INSERT OR REPLACE SQL and the binding of one entity's fields; insert uses it to
  // write a row and get back its row id.
  private final EntityInsertionAdapter<CreatedNominationEntity> __insertionAdapterOfCreatedNominationEntity;

  // Reusable compiled statement that empties the table; it must be acquired before use and
  // released afterwards so the next call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable statement with a single parameter, the createdTime to match, which deleteById binds
  // on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByCreatedTime;

  // This and the next three converters are used in pairs: bind calls serialize on an entity's
  // collection and getAll calls parse on the same column's string, so the two sides of each
  // converter must stay in step for a row to read back as written.
  private final TeamMemberConverter __teamMemberConverter = new TeamMemberConverter();

  private final MediaItemConverter __mediaItemConverter = new MediaItemConverter();

  private final MentionSuggestConverter __mentionSuggestConverter = new MentionSuggestConverter();

  private final MentionOutputConverter __mentionOutputConverter = new MentionOutputConverter();

  // The field is typed as GsonConverter but built as a IdListConverter. In this class only its
  // Gson instance is used, and only for the sub_Categories column.
  private final GsonConverter __gsonConverter = new IdListConverter();

  // Nothing touches the database here; the anonymous subclasses only supply SQL text and binding
  // code that later calls use when they acquire a statement.
  public CreatedNominationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCreatedNominationEntity = new EntityInsertionAdapter<CreatedNominationEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the parameter indices used in bind below. nullif(?, 0)
        // writes an entity whose id is 0 with a NULL id instead of 0, and OR REPLACE swaps out any
        // existing row that conflicts on a unique key rather than failing the insert.
        return "INSERT OR REPLACE INTO `created_nomination` (`id`,`message`,`employees`,`gallery_items`,`mentions_input`,`mentions`,`createdTime`,`guaranteedSurprise`,`prize_value`,`video`,`sub_Categories`,`loadingProgress`,`isLoading`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CreatedNominationEntity entity) {
        statement.bindLong(1, entity.getId());
        // Nullable text columns get bindNull when the value is absent, because bindString does not
        // accept null; getAll reads such columns back as null.
        if (entity.getMessage() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMessage());
        }
        // The converter result goes straight to bindString, so each serialize call must return a
        // non-null string, even for an empty collection.
        final String _tmp = __teamMemberConverter.serializeTeamMembers(entity.getEmployees());
        statement.bindString(3, _tmp);
        final String _tmp_1 = __mediaItemConverter.serializeMediaItems(entity.getGalleryItems());
        statement.bindString(4, _tmp_1);
        final String _tmp_2 = __mentionSuggestConverter.serializeMentionSuggests(entity.getMentionsInput());
        statement.bindString(5, _tmp_2);
        final String _tmp_3 = __mentionOutputConverter.serializeMentionOutputs(entity.getMentions());
        statement.bindString(6, _tmp_3);
        statement.bindLong(7, entity.getCreatedTime());
        // Booleans are stored as 1 or 0; getAll turns any nonzero value back into true.
        final int _tmp_4 = entity.getGuaranteedSurprise() ? 1 : 0;
        statement.bindLong(8, _tmp_4);
        statement.bindLong(9, entity.getPrizeValue());
        if (entity.getVideo() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getVideo());
        }
        // sub category ids are stored as a JSON array
        final List<Long> _tmpSubCategoryIds = entity.getSubCategoryIds();
        // Both checks throw before any serializing if the converter or the id list is null, so a
        // null list never reaches Gson and the row is not written.
        Objects.requireNonNull(__gsonConverter);
        Intrinsics.checkNotNullParameter(_tmpSubCategoryIds, "selector");
        final Gson gson = __gsonConverter.getGson();
        // The write side serializes with IdListTypeToken's type while getAll parses with
        // LongListTypeToken's type, so both must describe the same JSON shape for the stored ids
        // to come back unchanged.
        final Type _tmpType = new IdListTypeToken().getType();
        Intrinsics.checkNotNullExpressionValue(_tmpType, "object : TypeToken<T>() {}.type");
        final String _tmp_5 = gson.toJson(_tmpSubCategoryIds, _tmpType);
        Intrinsics.checkNotNullExpressionValue(_tmp_5, "gson.toJson(value, getType<T>())");
        statement.bindString(11, _tmp_5);
        statement.bindLong(12, entity.getLoadingProgress());
        final int _tmp_6 = entity.isLoading() ? 1 : 0;
        statement.bindLong(13, _tmp_6);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM created_nomination";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCreatedTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM created_nomination WHERE createdTime == ?";
        return _query;
      }
    };
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    // CoroutinesRoom runs the callable away from the calling thread, the true flag asking for
    // Room's transaction context, and completes the continuation with Unit or with whatever the
    // callable throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction opens and released in the outer
        // finally, so it returns to its shared slot even when the delete or the transaction ends
        // in an exception.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
          // rolls the delete back, leaving every row in place.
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

  @Override
  public Object insert(final CreatedNominationEntity createdNomination,
      final Continuation<? super Long> continuation) {
    // Same execution path as deleteAll, except that the adapter acquires and releases its own
    // statement inside insertAndReturnId.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Yields the row id SQLite reports for this insert, which is -1 if the insert did not
          // succeed.
          final Long _result = __insertionAdapterOfCreatedNominationEntity.insertAndReturnId(createdNomination);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Rows are matched on createdTime, not on the id column: every row whose createdTime equals the
  // argument is removed, several if they share it, and none if no row matches.
  @Override
  public Object deleteById(final long createdTime,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The argument is bound after acquire and before the transaction opens, filling the single
        // ? in the DELETE.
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
  public Object getAll(final Continuation<? super List<CreatedNominationEntity>> continuation) {
    final String _sql = "SELECT * FROM created_nomination";
    // The query object is taken from Room's pool here, outside the callable, and handed back in
    // the finally below once reading ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag makes this a plain read that runs without opening a transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<List<CreatedNominationEntity>>() {
      @Override
      public List<CreatedNominationEntity> call() throws JSONException {
        // Runs the SELECT on the callable's thread; the cursor is closed in the finally even if a
        // converter throws while parsing a row.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop; a missing column throws
          // at once instead of reading from a wrong index.
          final int _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessage = getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfEmployees = getColumnIndexOrThrow(_cursor, "employees");
          final int _cursorIndexOfGalleryItems = getColumnIndexOrThrow(_cursor, "gallery_items");
          final int _cursorIndexOfMentionsInput = getColumnIndexOrThrow(_cursor, "mentions_input");
          final int _cursorIndexOfMentions = getColumnIndexOrThrow(_cursor, "mentions");
          final int _cursorIndexOfCreatedTime = getColumnIndexOrThrow(_cursor, "createdTime");
          final int _cursorIndexOfGuaranteedSurprise = getColumnIndexOrThrow(_cursor, "guaranteedSurprise");
          final int _cursorIndexOfPrizeValue = getColumnIndexOrThrow(_cursor, "prize_value");
          final int _cursorIndexOfVideo = getColumnIndexOrThrow(_cursor, "video");
          final int _cursorIndexOfSubCategoryIds = getColumnIndexOrThrow(_cursor, "sub_Categories");
          final int _cursorIndexOfLoadingProgress = getColumnIndexOrThrow(_cursor, "loadingProgress");
          final int _cursorIndexOfIsLoading = getColumnIndexOrThrow(_cursor, "isLoading");
          // Sized to the row count so the list does not grow while rows are added; an empty table
          // yields an empty list, not null.
          final List<CreatedNominationEntity> _result = new ArrayList<CreatedNominationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CreatedNominationEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpMessage;
            // getString returns null for a NULL column, which is how an absent message, and below
            // an absent video, comes back.
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            final List<TeamMember> _tmpEmployees;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfEmployees);
            _tmpEmployees = __teamMemberConverter.parseTeamMembers(_tmp);
            final List<MediaItem> _tmpGalleryItems;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfGalleryItems);
            _tmpGalleryItems = __mediaItemConverter.parseMediaItems(_tmp_1);
            final Set<MentionSuggest> _tmpMentionsInput;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfMentionsInput);
            _tmpMentionsInput = __mentionSuggestConverter.parseMentionSuggests(_tmp_2);
            final List<MentionOutputDTO> _tmpMentions;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfMentions);
            _tmpMentions = __mentionOutputConverter.parseMentionOutputs(_tmp_3);
            final long _tmpCreatedTime;
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            final boolean _tmpGuaranteedSurprise;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfGuaranteedSurprise);
            // Any nonzero stored value reads as true: 1 and 2 both give true, only 0 gives false.
            _tmpGuaranteedSurprise = _tmp_4 != 0;
            final int _tmpPrizeValue;
            _tmpPrizeValue = _cursor.getInt(_cursorIndexOfPrizeValue);
            final String _tmpVideo;
            _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
            final List<Long> _tmpSubCategoryIds;
            final String _json = _cursor.getString(_cursorIndexOfSubCategoryIds);
            Objects.requireNonNull(__gsonConverter);
            // A NULL sub_Categories column gives a null string here, and this check then throws,
            // so the whole getAll call fails rather than skipping the row.
            Intrinsics.checkNotNullParameter(_json, "value");
            final Gson gson = __gsonConverter.getGson();
            final Type _tmpType = new LongListTypeToken().getType();
            Intrinsics.checkNotNullExpressionValue(_tmpType, "object : TypeToken<T>() {}.type");
            // Gson parses the stored JSON array into a list; the unchecked cast below relies on
            // the type token describing a List of Long.
            final Object _result_1 = gson.fromJson(_json, _tmpType);
            _tmpSubCategoryIds = (List<Long>) _result_1;
            final int _tmpLoadingProgress;
            _tmpLoadingProgress = _cursor.getInt(_cursorIndexOfLoadingProgress);
            final boolean _tmpIsLoading;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsLoading);
            _tmpIsLoading = _tmp_5 != 0;
            // Arguments must follow the entity constructor's parameter order; swapping two values
            // of the same type, such as the longs id and createdTime, would still compile but
            // store data in the wrong field.
            _item = new CreatedNominationEntity(_tmpId,_tmpMessage,_tmpEmployees,_tmpGalleryItems,_tmpMentionsInput,_tmpMentions,_tmpCreatedTime,_tmpGuaranteedSurprise,_tmpPrizeValue,_tmpVideo,_tmpSubCategoryIds,_tmpLoadingProgress,_tmpIsLoading);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and then releasing the query frees both whether the loop finished
          // or threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
