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

import m1.x.a_2;
import m1.x.d_2;
import m1.x.j;
import m1.x.m;
import m1.x.q.b;
import m1.z.a.f.f;

import org.json.JSONException;

import static m1.n.a_2.t;

/**
 * DAO for the created_reaction table. Gallery items are the only converted field and are stored as
 * text from __mediaItemConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CreatedReactionDaoImpl implements CreatedReactionDao {
  private final RoomDatabase __db;

  private final d_2<CreatedReactionEntity> __insertionAdapterOfCreatedReactionEntity;

  private final m __preparedStmtOfDeleteAll;

  private final m __preparedStmtOfDeleteByCreatedTime;

  private final MediaItemConverter __mediaItemConverter = new MediaItemConverter();

  public CreatedReactionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCreatedReactionEntity = new d_2<CreatedReactionEntity>(__db) {
      @Override
      public String b() {
        // The seven columns fix the bind positions in d and the names read in getAll. nullif
        // stores an id of 0 as NULL, so 0 is never kept as a key. INSERT OR REPLACE overwrites a
        // clashing row instead of failing.
        return "INSERT OR REPLACE INTO `created_reaction` (`id`,`message`,`gallery_items`,`createdTime`,`video`,`loadingProgress`,`isLoading`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void d(f statement, CreatedReactionEntity entity) {
        statement.a.bindLong(1, entity.getId());
        if (entity.getMessage() == null) {
          statement.a.bindNull(2);
        } else {
          statement.a.bindString(2, entity.getMessage());
        }
        final String _tmp = __mediaItemConverter.serializeMediaItems(entity.getGalleryItems());
        statement.a.bindString(3, _tmp);
        statement.a.bindLong(4, entity.getCreatedTime());
        if (entity.getVideo() == null) {
          statement.a.bindNull(5);
        } else {
          statement.a.bindString(5, entity.getVideo());
        }
        statement.a.bindLong(6, entity.getLoadingProgress());
        // Stored as 1 or 0. getAll treats any nonzero value as true.
        final int _tmp_1 = entity.isLoading() ? 1 : 0;
        statement.a.bindLong(7, _tmp_1);
      }
    };
    // Both delete statements are built once and reused by every call.
    this.__preparedStmtOfDeleteAll = new m(__db) {
      @Override
      public String b() {
        final String _query = "DELETE FROM created_reaction";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCreatedTime = new m(__db) {
      @Override
      public String b() {
        // Removes all reactions sharing this exact createdTime.
        final String _query = "DELETE FROM created_reaction WHERE createdTime == ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final CreatedReactionEntity createdReactionEntity,
      final Continuation<? super Long> continuation) {
    return a_2.b(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.c();
        try {
          final Long _result = __insertionAdapterOfCreatedReactionEntity.g(createdReactionEntity);
          __db.m();
          return _result;
        } finally {
          __db.h();
        }
      }
    }, continuation);
  }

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

  // The time is bound before the delete runs. No matching row means nothing is deleted.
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

  // Returns every reaction in a new list, which is empty rather than null for an empty table.
  @Override
  public Object getAll(final Continuation<? super List<CreatedReactionEntity>> continuation) {
    final String _sql = "SELECT * FROM created_reaction";
    final j _statement = j.e(_sql, 0);
    return a_2.b(__db, false, new Callable<List<CreatedReactionEntity>>() {
      @Override
      public List<CreatedReactionEntity> call() throws JSONException {
        final Cursor _cursor = b.b(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once, before the loop.
          final int _cursorIndexOfId = t(_cursor, "id");
          final int _cursorIndexOfMessage = t(_cursor, "message");
          final int _cursorIndexOfGalleryItems = t(_cursor, "gallery_items");
          final int _cursorIndexOfCreatedTime = t(_cursor, "createdTime");
          final int _cursorIndexOfVideo = t(_cursor, "video");
          final int _cursorIndexOfLoadingProgress = t(_cursor, "loadingProgress");
          final int _cursorIndexOfIsLoading = t(_cursor, "isLoading");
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
            _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
            final int _tmpLoadingProgress;
            _tmpLoadingProgress = _cursor.getInt(_cursorIndexOfLoadingProgress);
            final boolean _tmpIsLoading;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLoading);
            _tmpIsLoading = _tmp_1 != 0;
            _item = new CreatedReactionEntity(_tmpId,_tmpMessage,_tmpGalleryItems,_tmpCreatedTime,_tmpVideo,_tmpLoadingProgress,_tmpIsLoading);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if parsing gallery items throws.
          _cursor.close();
          _statement.i();
        }
      }
    }, continuation);
  }
}
