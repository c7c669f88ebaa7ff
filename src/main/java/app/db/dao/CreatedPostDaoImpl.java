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

import m1.x.a_2;
import m1.x.d_2;
import m1.x.j;
import m1.x.m;
import m1.x.q.b;
import m1.z.a.f.f;

import org.json.JSONException;

import static m1.n.a_2.t;

/**
 * DAO for the created_post table. List and set fields are stored as text from the converter fields
 * and parsed back by the same converters on read.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CreatedPostDaoImpl implements CreatedPostDao {
  private final RoomDatabase __db;

  private final d_2<CreatedPostEntity> __insertionAdapterOfCreatedPostEntity;

  private final m __preparedStmtOfDeleteAll;

  private final m __preparedStmtOfDeleteByCreatedTime;

  private final TeamMemberConverter __teamMemberConverter = new TeamMemberConverter();

  private final MediaItemConverter __mediaItemConverter = new MediaItemConverter();

  private final MentionSuggestConverter __mentionSuggestConverter = new MentionSuggestConverter();

  private final MentionOutputConverter __mentionOutputConverter = new MentionOutputConverter();

  public CreatedPostDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCreatedPostEntity = new d_2<CreatedPostEntity>(__db) {
      @Override
      public String b() {
        // The column list fixes the thirteen bind positions used in d and the names read in
        // getAll. Changing one means changing all three places. nullif stores an id of 0 as NULL,
        // so 0 is never kept as a key. INSERT OR REPLACE overwrites a row that clashes on a unique
        // key instead of failing.
        return "INSERT OR REPLACE INTO `created_post` (`id`,`message`,`messageInput`,`location_name`,`lat`,`lng`,`employees`,`gallery_items`,`mentions_input`,`mentions`,`createdTime`,`loadingProgress`,`isLoading`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void d(f statement, CreatedPostEntity entity) {
        statement.a.bindLong(1, entity.getId());
        if (entity.getMessage() == null) {
          statement.a.bindNull(2);
        } else {
          statement.a.bindString(2, entity.getMessage());
        }
        if (entity.getMessageInput() == null) {
          statement.a.bindNull(3);
        } else {
          statement.a.bindString(3, entity.getMessageInput());
        }
        if (entity.getLocationName() == null) {
          statement.a.bindNull(4);
        } else {
          statement.a.bindString(4, entity.getLocationName());
        }
        // Coordinates are always bound as numbers, so lat and lng have no NULL case.
        statement.a.bindDouble(5, entity.getLat());
        statement.a.bindDouble(6, entity.getLng());
        final String _tmp = __teamMemberConverter.serializeTeamMembers(entity.getEmployees());
        statement.a.bindString(7, _tmp);
        final String _tmp_1 = __mediaItemConverter.serializeMediaItems(entity.getGalleryItems());
        statement.a.bindString(8, _tmp_1);
        final String _tmp_2 = __mentionSuggestConverter.serializeMentionSuggests(entity.getMentionsInput());
        statement.a.bindString(9, _tmp_2);
        final String _tmp_3 = __mentionOutputConverter.serializeMentionOutputs(entity.getMentions());
        statement.a.bindString(10, _tmp_3);
        statement.a.bindLong(11, entity.getCreatedTime());
        statement.a.bindLong(12, entity.getLoadingProgress());
        // isLoading is stored as 1 or 0 and read back as true for any nonzero value.
        final int _tmp_4 = entity.isLoading() ? 1 : 0;
        statement.a.bindLong(13, _tmp_4);
      }
    };
    // Delete statements are built once here and reused by every call.
    this.__preparedStmtOfDeleteAll = new m(__db) {
      @Override
      public String b() {
        final String _query = "DELETE FROM created_post";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCreatedTime = new m(__db) {
      @Override
      public String b() {
        // Every row with exactly this createdTime is removed, not just the first match.
        final String _query = "DELETE FROM created_post WHERE createdTime == ?";
        return _query;
      }
    };
  }

  // Empties the created_post table.
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return a_2.b(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final f _stmt = __preparedStmtOfDeleteAll.a();
        __db.c();
        try {
          try {
            _stmt.d();
            __db.m();
            return Unit.INSTANCE;
          } finally {
            __db.h();
          }
        } finally {
          // This outer finally runs even if the delete or the inner finally throws, so _stmt
          // always goes back to __preparedStmtOfDeleteAll.
          __preparedStmtOfDeleteAll.c(_stmt);
        }
      }
    }, continuation);
  }

  // Writes or replaces one post. The insert SQL defines the handling of id 0 and of key clashes.
  @Override
  public Object insert(final CreatedPostEntity createdPostEntity,
      final Continuation<? super Long> continuation) {
    return a_2.b(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.c();
        try {
          final Long _result = __insertionAdapterOfCreatedPostEntity.g(createdPostEntity);
          __db.m();
          return _result;
        } finally {
          __db.h();
        }
      }
    }, continuation);
  }

  // The time is bound before the delete runs. A time with no matching row deletes nothing.
  @Override
  public Object deleteByCreatedTime(final long createdTime,
      final Continuation<? super Unit> continuation) {
    return a_2.b(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final f _stmt = __preparedStmtOfDeleteByCreatedTime.a();
        _stmt.a.bindLong(1, createdTime);
        __db.c();
        try {
          try {
            _stmt.d();
            __db.m();
            return Unit.INSTANCE;
          } finally {
            __db.h();
          }
        } finally {
          __preparedStmtOfDeleteByCreatedTime.c(_stmt);
        }
      }
    }, continuation);
  }

  // Returns every stored post in a new list, which is empty rather than null when the table has no
  // rows.
  @Override
  public Object getAll(final Continuation<? super List<CreatedPostEntity>> continuation) {
    final String _sql = "SELECT * FROM created_post";
    final j _statement = j.e(_sql, 0);
    return a_2.b(__db, false, new Callable<List<CreatedPostEntity>>() {
      @Override
      public List<CreatedPostEntity> call() throws JSONException {
        final Cursor _cursor = b.b(__db, _statement, false, null);
        try {
          // Indices are resolved by column name once, so the loop does not depend on the column
          // order of SELECT *.
          final int _cursorIndexOfId = t(_cursor, "id");
          final int _cursorIndexOfMessage = t(_cursor, "message");
          final int _cursorIndexOfMessageInput = t(_cursor, "messageInput");
          final int _cursorIndexOfLocationName = t(_cursor, "location_name");
          final int _cursorIndexOfLat = t(_cursor, "lat");
          final int _cursorIndexOfLng = t(_cursor, "lng");
          final int _cursorIndexOfEmployees = t(_cursor, "employees");
          final int _cursorIndexOfGalleryItems = t(_cursor, "gallery_items");
          final int _cursorIndexOfMentionsInput = t(_cursor, "mentions_input");
          final int _cursorIndexOfMentions = t(_cursor, "mentions");
          final int _cursorIndexOfCreatedTime = t(_cursor, "createdTime");
          final int _cursorIndexOfLoadingProgress = t(_cursor, "loadingProgress");
          final int _cursorIndexOfIsLoading = t(_cursor, "isLoading");
          final List<CreatedPostEntity> _result = new ArrayList<CreatedPostEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CreatedPostEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            final String _tmpMessageInput;
            _tmpMessageInput = _cursor.getString(_cursorIndexOfMessageInput);
            final String _tmpLocationName;
            _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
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
            final int _tmpLoadingProgress;
            _tmpLoadingProgress = _cursor.getInt(_cursorIndexOfLoadingProgress);
            final boolean _tmpIsLoading;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsLoading);
            _tmpIsLoading = _tmp_4 != 0;
            _item = new CreatedPostEntity(_tmpId,_tmpMessage,_tmpMessageInput,_tmpLocationName,_tmpLat,_tmpLng,_tmpEmployees,_tmpGalleryItems,_tmpMentionsInput,_tmpMentions,_tmpCreatedTime,_tmpLoadingProgress,_tmpIsLoading);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when parsing a row throws.
          _cursor.close();
          _statement.i();
        }
      }
    }, continuation);
  }
}
