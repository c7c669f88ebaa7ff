/*
 * Stores, lists and deletes rows of the created_post table as CreatedPostEntity objects, each
 * operation being a suspending call that CoroutinesRoom runs away from the caller and completes
 * through the Continuation. The constructor prepares one insertion adapter and two reusable delete
 * statements on the shared RoomDatabase; getAll builds a new SELECT on every call. Employees,
 * gallery items and both mention collections are turned into strings by the converter fields on
 * write and parsed back by the same converters on read. Each write runs inside its own
 * transaction, so a failure leaves the table as it was.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest;
import com.quaralio.lite_android.database.entity.CreatedPostEntity;
import com.quaralio.lite_android.io.model.MentionOutputDTO;
import com.quaralio.lite_android.io.model.gallery_items.MediaItem;
import com.quaralio.lite_android.io.model.nomination.TeamMember;

import app.converters.MediaItemConverter;
import app.converters.MentionOutputConverter;
import app.converters.MentionSuggestConverter;
import app.converters.TeamMemberConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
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
public final class CreatedPostDaoImpl implements CreatedPostDao {
  // Database used by every statement and query here, and the source of the transaction calls each
  // write wraps around its statement.
  private final RoomDatabase __db;

  // Supplies the INSERT OR REPLACE SQL and the binding of one post entity; insert uses it to write
  // a row and return its row id.
  private final EntityInsertionAdapter<CreatedPostEntity> __insertionAdapterOfCreatedPostEntity;

  // Reusable statement that empties created_post; each use must pair acquire with release so later
  // calls can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable statement whose single parameter is the createdTime to match, bound fresh by
  // deleteByCreatedTime on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByCreatedTime;

  // This and the next three converters serve both directions: bind serializes a collection into
  // its column and getAll parses that column with the same converter, so the pair must agree on
  // the string format.
  private final TeamMemberConverter __teamMemberConverter = new TeamMemberConverter();

  private final MediaItemConverter __mediaItemConverter = new MediaItemConverter();

  private final MentionSuggestConverter __mentionSuggestConverter = new MentionSuggestConverter();

  private final MentionOutputConverter __mentionOutputConverter = new MentionOutputConverter();

  // Only sets up SQL text and binding code; no statement runs against the database until insert, a
  // delete or getAll is called.
  public CreatedPostDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCreatedPostEntity = new EntityInsertionAdapter<CreatedPostEntity>(__db) {
      @Override
      public String createQuery() {
        // Thirteen columns in this order fix the parameter indices bound below. nullif(?, 0)
        // stores an id of 0 as NULL instead of 0, and OR REPLACE overwrites a row that conflicts
        // on a unique key instead of failing.
        return "INSERT OR REPLACE INTO `created_post` (`id`,`message`,`messageInput`,`location_name`,`lat`,`lng`,`employees`,`gallery_items`,`mentions_input`,`mentions`,`createdTime`,`loadingProgress`,`isLoading`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CreatedPostEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getMessage() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMessage());
        }
        // The message input and location name are optional: bindNull is used when absent, since
        // bindString does not take null, and getAll reads them back as null.
        if (entity.getMessageInput() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMessageInput());
        }
        if (entity.getLocationName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLocationName());
        }
        // Latitude and longitude are primitive doubles, so they are always bound and can never be
        // NULL in a row written here.
        statement.bindDouble(5, entity.getLat());
        statement.bindDouble(6, entity.getLng());
        // Each serialize result is passed straight to bindString, so it must be a non-null string
        // even when the collection is empty.
        final String _tmp = __teamMemberConverter.serializeTeamMembers(entity.getEmployees());
        statement.bindString(7, _tmp);
        final String _tmp_1 = __mediaItemConverter.serializeMediaItems(entity.getGalleryItems());
        statement.bindString(8, _tmp_1);
        final String _tmp_2 = __mentionSuggestConverter.serializeMentionSuggests(entity.getMentionsInput());
        statement.bindString(9, _tmp_2);
        final String _tmp_3 = __mentionOutputConverter.serializeMentionOutputs(entity.getMentions());
        statement.bindString(10, _tmp_3);
        // createdTime is also the key the delete by createdTime matches on, so two posts with
        // equal createdTime are removed together.
        statement.bindLong(11, entity.getCreatedTime());
        statement.bindLong(12, entity.getLoadingProgress());
        // Stored as 1 for true and 0 for false; getAll reads any nonzero value as true.
        final int _tmp_4 = entity.isLoading() ? 1 : 0;
        statement.bindLong(13, _tmp_4);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM created_post";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCreatedTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM created_post WHERE createdTime == ?";
        return _query;
      }
    };
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    // CoroutinesRoom runs the callable off the calling thread, true requesting Room's transaction
    // context, and completes the continuation with Unit or the thrown exception.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released in the outer finally, so the shared
        // statement is returned even if the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // When executeUpdateDelete throws, setTransactionSuccessful is never reached and
          // endTransaction rolls the delete back.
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
  public Object insert(final CreatedPostEntity createdPostEntity,
      final Continuation<? super Long> continuation) {
    // Follows deleteAll's path, but the adapter takes and gives back its own statement inside
    // insertAndReturnId.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Yields the row id SQLite reports for this insert, or -1 if the insert did not succeed.
          final Long _result = __insertionAdapterOfCreatedPostEntity.insertAndReturnId(createdPostEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes every row whose createdTime equals the argument, several if they share it, and nothing
  // when none match.
  @Override
  public Object deleteByCreatedTime(final long createdTime,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The time is bound after acquire and before the transaction starts, filling the one ? in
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
  public Object getAll(final Continuation<? super List<CreatedPostEntity>> continuation) {
    final String _sql = "SELECT * FROM created_post";
    // Taken from Room's query pool outside the callable and released in the finally below after
    // reading ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag runs this as a plain read without a transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<List<CreatedPostEntity>>() {
      @Override
      public List<CreatedPostEntity> call() throws JSONException {
        // The cursor is closed in the finally even when a converter throws while parsing a row.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are found by name once before the loop, and a missing column throws
          // at once rather than reading from a wrong index.
          final int _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessage = getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfMessageInput = getColumnIndexOrThrow(_cursor, "messageInput");
          final int _cursorIndexOfLocationName = getColumnIndexOrThrow(_cursor, "location_name");
          final int _cursorIndexOfLat = getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfEmployees = getColumnIndexOrThrow(_cursor, "employees");
          final int _cursorIndexOfGalleryItems = getColumnIndexOrThrow(_cursor, "gallery_items");
          final int _cursorIndexOfMentionsInput = getColumnIndexOrThrow(_cursor, "mentions_input");
          final int _cursorIndexOfMentions = getColumnIndexOrThrow(_cursor, "mentions");
          final int _cursorIndexOfCreatedTime = getColumnIndexOrThrow(_cursor, "createdTime");
          final int _cursorIndexOfLoadingProgress = getColumnIndexOrThrow(_cursor, "loadingProgress");
          final int _cursorIndexOfIsLoading = getColumnIndexOrThrow(_cursor, "isLoading");
          // Presized to the row count; an empty table gives an empty list, not null.
          final List<CreatedPostEntity> _result = new ArrayList<CreatedPostEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CreatedPostEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            final String _tmpMessageInput;
            // getString returns null for a NULL column, which is how an absent message, message
            // input or location name comes back.
            _tmpMessageInput = _cursor.getString(_cursorIndexOfMessageInput);
            final String _tmpLocationName;
            _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            final double _tmpLat;
            // getDouble reads a stored number as a double; with the write side above these columns
            // always hold a value.
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            final List<TeamMember> _tmpEmployees;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfEmployees);
            // The converter receives the raw column string, so what it returns for each stored
            // string decides the entity's employees list.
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
            final int _tmpLoadingProgress;
            _tmpLoadingProgress = _cursor.getInt(_cursorIndexOfLoadingProgress);
            final boolean _tmpIsLoading;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsLoading);
            // Any nonzero value means true: 1 or 2 give true, 0 gives false.
            _tmpIsLoading = _tmp_4 != 0;
            // Arguments must match the entity constructor's order; swapping same-typed neighbours
            // such as lat and lng, or the message and message input strings, would still compile
            // but fill the wrong fields.
            _item = new CreatedPostEntity(_tmpId,_tmpMessage,_tmpMessageInput,_tmpLocationName,_tmpLat,_tmpLng,_tmpEmployees,_tmpGalleryItems,_tmpMentionsInput,_tmpMentions,_tmpCreatedTime,_tmpLoadingProgress,_tmpIsLoading);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor, then returns the query to the pool, whether the loop finished or
          // threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
