/*
 * Stores and reads video drafts in the record_video_draft table for Room, turning a draft's
 * fifteen fields into columns and back. Clip and sticker lists are kept as text made by two
 * converters, booleans as 1 or 0, the share type as its enum ordinal, and an absent surprise id as
 * NULL. Reads use LIMIT 1, either once or as a Flow that emits again on table changes. The
 * updateDraft and deleteAll writes run their own transactions, insert runs through
 * VideoDraftInsertCallable, and update runs through withTransaction around ItemDao's default
 * update.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.converters.ConverterUtils;
import app.converters.EntryRecordConverter;
import app.converters.ItemRecordConverter;
import app.data.dto.RecordVideoDraft;
import video.clip.VideoClip;
import app.model.video.edit.StickerMetaData;
import com.quaralio.lite_android.io.model.video.ShareType;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class VideoDraftDaoImpl implements ItemDao {
  /**
   * Used by every method here and by VideoDraftInsertCallable, which reads this field and
   * draftInsertionAdapter directly.
   */
  public final RoomDatabase database;

  /**
   * An insert adapter with INSERT OR REPLACE, so a draft that conflicts with an existing row's
   * unique key replaces that row rather than failing.
   */
  public final EntityInsertionAdapter<RecordVideoDraft> draftInsertionAdapter;

  /**
   * Turns the video clip list into text for video_clips and reads it back through
   * parseEntryRecords.
   */
  public final EntryRecordConverter videoClipConverter = new EntryRecordConverter();

  /**
   * Does the same for the sticker list in stickers_info.
   */
  public final ItemRecordConverter stickerInfoConverter = new ItemRecordConverter();

  public final ConverterUtils shareTypeConverter = new ConverterUtils();

  /**
   * An update adapter whose statement matches rows by id; handle binds one draft and runs the
   * UPDATE once.
   */
  public final EntityDeletionOrUpdateAdapter<RecordVideoDraft> draftUpdateAdapter;

  /**
   * Shared statement that empties record_video_draft; deleteAll acquires and releases it.
   */
  public final SharedSQLiteStatement draftDeleteAllStatement;

  public VideoDraftDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    this.draftInsertionAdapter = new EntityInsertionAdapter<RecordVideoDraft>(__db) {
      @Override
      public String createQuery() {
        // The fifteen column names and fifteen placeholders must stay in the same order as the
        // bind calls below.
        return "INSERT OR REPLACE INTO `record_video_draft` (`id`,`merged_file_path`,`max_time`,`is_front`,`video_clips`,`stickers_info`,`final_video_path`,`user_icon_url`,`user_full_name`,`user_initials`,`surprise_id`,`share_type`,`is_processing`,`video_cover`,`use_video_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final RecordVideoDraft value) {
        // Bind indexes follow the column list in DBUtil(): 1 is id through 15 is use_video_id.
        // Reordering either one shifts every later value into the wrong column.
        stmt.bindLong(1, value.id);
        // mergedVideoPath, finalVideoPath, the three user strings, videoCover and surpriseId each
        // get a null check and are bound as SQL NULL when absent, since the bind calls do not take
        // null.
        if (value.mergedVideoPath == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.mergedVideoPath);
        }
        stmt.bindLong(3, value.maxTime);
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        final int _tmp = value.isFront ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // The converter output goes to bindString without a null check, so each converter call
        // must return text that is not null for the bind to succeed.
        final String _tmp_1 = videoClipConverter.serializeEntryRecords(value.videoClips);
        stmt.bindString(5, _tmp_1);
        final String _tmp_2 = stickerInfoConverter.serializeItemRecords(value.stickersInfo);
        stmt.bindString(6, _tmp_2);
        if (value.finalVideoPath == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.finalVideoPath);
        }
        if (value.userIconUrl == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.userIconUrl);
        }
        if (value.userFullName == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.userFullName);
        }
        if (value.userInitials == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.userInitials);
        }
        // surpriseId is a boxed value, so an absent one is stored as SQL NULL, and reads check
        // isNull to bring back null.
        if (value.surpriseId == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.surpriseId);
        }
        // share type is stored by its ordinal
        final int _tmp_3 = value.shareType.ordinal();
        // Only the position is stored, so inserting or reordering ShareType constants changes
        // which constant existing rows read back as; a null shareType throws before this bind.
        stmt.bindLong(12, _tmp_3);
        final int _tmp_4 = value.isProcessing ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        if (value.videoCover == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.videoCover);
        }
        stmt.bindLong(15, value.useVideoId);
      }
    };
    // Binds placeholders 1 to 15 as the insert binder does, then binds the id again as 16 for the
    // WHERE clause.
    this.draftUpdateAdapter = new EntityDeletionOrUpdateAdapter<RecordVideoDraft>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR ABORT, a constraint conflict aborts the statement and throws instead of
        // replacing a row.
        return "UPDATE OR ABORT `record_video_draft` SET `id` = ?,`merged_file_path` = ?,`max_time` = ?,`is_front` = ?,`video_clips` = ?,`stickers_info` = ?,`final_video_path` = ?,`user_icon_url` = ?,`user_full_name` = ?,`user_initials` = ?,`surprise_id` = ?,`share_type` = ?,`is_processing` = ?,`video_cover` = ?,`use_video_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final RecordVideoDraft value) {
        // Placeholders 1 to 15 are bound exactly as in the insert adapter, so a column change must
        // be made in both binders and in both read paths.
        stmt.bindLong(1, value.id);
        if (value.mergedVideoPath == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.mergedVideoPath);
        }
        stmt.bindLong(3, value.maxTime);
        final int _tmp = value.isFront ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final String _tmp_1 = videoClipConverter.serializeEntryRecords(value.videoClips);
        stmt.bindString(5, _tmp_1);
        final String _tmp_2 = stickerInfoConverter.serializeItemRecords(value.stickersInfo);
        stmt.bindString(6, _tmp_2);
        if (value.finalVideoPath == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.finalVideoPath);
        }
        if (value.userIconUrl == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.userIconUrl);
        }
        if (value.userFullName == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.userFullName);
        }
        if (value.userInitials == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.userInitials);
        }
        if (value.surpriseId == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.surpriseId);
        }
        // share type is stored by its ordinal
        final int _tmp_3 = value.shareType.ordinal();
        stmt.bindLong(12, _tmp_3);
        final int _tmp_4 = value.isProcessing ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        if (value.videoCover == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.videoCover);
        }
        stmt.bindLong(15, value.useVideoId);
        // Placeholder 16 is the WHERE id, and placeholder 1 sets id to the same value; a draft
        // with id 7 updates the row with id 7 and leaves its key at 7.
        stmt.bindLong(16, value.id);
      }
    };
    this.draftDeleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM record_video_draft";
        return _query;
      }
    };
  }

  /**
   * Updates the row that matches the draft's id inside a transaction; a draft whose id is not in
   * the table changes nothing and raises no error.
   */
  @Override
  public Object updateDraft(final RecordVideoDraft draft, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        database.beginTransaction();
        try {
          // handle binds the draft into the update statement and executes it; the count of changed
          // rows is not used here.
          draftUpdateAdapter.handle(draft);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Emits the row returned by LIMIT 1, or null when the table is empty, and emits again on every
   * change Room reports for record_video_draft. There is no ORDER BY, so when several rows exist
   * the query does not fix which one is returned.
   */
  @Override
  public Flow<RecordVideoDraft> observeAll() {
    final String _sql = "SELECT * FROM record_video_draft LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array makes Room run this callable again whenever record_video_draft is
    // invalidated, including by the writes in this class.
    return CoroutinesRoom.createFlow(database, false, new String[] {"record_video_draft"}, new Callable<RecordVideoDraft>() {
      @Override
      public RecordVideoDraft call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter, but a
          // missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMergedFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "merged_file_path");
          final int _cursorIndexOfMaxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "max_time");
          final int _cursorIndexOfIsFront = CursorUtil.getColumnIndexOrThrow(_cursor, "is_front");
          final int _cursorIndexOfVideoClips = CursorUtil.getColumnIndexOrThrow(_cursor, "video_clips");
          final int _cursorIndexOfStickersInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "stickers_info");
          final int _cursorIndexOfFinalVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "final_video_path");
          final int _cursorIndexOfUserIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "user_icon_url");
          final int _cursorIndexOfUserFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_full_name");
          final int _cursorIndexOfUserInitials = CursorUtil.getColumnIndexOrThrow(_cursor, "user_initials");
          final int _cursorIndexOfSurpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "surprise_id");
          final int _cursorIndexOfShareType = CursorUtil.getColumnIndexOrThrow(_cursor, "share_type");
          final int _cursorIndexOfIsProcessing = CursorUtil.getColumnIndexOrThrow(_cursor, "is_processing");
          final int _cursorIndexOfVideoCover = CursorUtil.getColumnIndexOrThrow(_cursor, "video_cover");
          final int _cursorIndexOfUseVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "use_video_id");
          final RecordVideoDraft _result;
          // moveToFirst returns false on an empty cursor, so the flow emits null, and subscribers
          // must accept a null draft.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpMergedVideoPath;
            _tmpMergedVideoPath = _cursor.getString(_cursorIndexOfMergedFilePath);
            final long _tmpMaxTime;
            _tmpMaxTime = _cursor.getLong(_cursorIndexOfMaxTime);
            final boolean _tmpIsFront;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFront);
            // Any stored value that is not zero reads as true; for example, 2 gives true and 0
            // gives false.
            _tmpIsFront = _tmp != 0;
            final String _tmpVideoClips;
            _tmpVideoClips = _cursor.getString(_cursorIndexOfVideoClips);
            final List<VideoClip> _tmpVideoClips_1;
            _tmpVideoClips_1 = videoClipConverter.parseEntryRecords(_tmpVideoClips);
            final String _tmpStickersInfo;
            _tmpStickersInfo = _cursor.getString(_cursorIndexOfStickersInfo);
            final List<StickerMetaData> _tmpStickersInfo_1;
            _tmpStickersInfo_1 = stickerInfoConverter.parseItemRecords(_tmpStickersInfo);
            final String _tmpFinalVideoPath;
            _tmpFinalVideoPath = _cursor.getString(_cursorIndexOfFinalVideoPath);
            final String _tmpUserIconUrl;
            _tmpUserIconUrl = _cursor.getString(_cursorIndexOfUserIconUrl);
            final String _tmpUserFullName;
            _tmpUserFullName = _cursor.getString(_cursorIndexOfUserFullName);
            final String _tmpUserInitials;
            _tmpUserInitials = _cursor.getString(_cursorIndexOfUserInitials);
            final Integer _tmpSurpriseId;
            // isNull is checked first; without that check, a missing surprise id would come back
            // as a number rather than null.
            if (_cursor.isNull(_cursorIndexOfSurpriseId)) {
              _tmpSurpriseId = null;
            } else {
              _tmpSurpriseId = _cursor.getInt(_cursorIndexOfSurpriseId);
            }
            final ShareType _tmpShareType;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShareType);
            // The stored ordinal indexes ShareType.values(); for example, 1 gives the second
            // constant, and a value outside the array throws ArrayIndexOutOfBoundsException.
            _tmpShareType = ShareType.values()[_tmp_1];
            final boolean _tmpIsProcessing;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsProcessing);
            _tmpIsProcessing = _tmp_2 != 0;
            final String _tmpVideoCover;
            _tmpVideoCover = _cursor.getString(_cursorIndexOfVideoCover);
            final int _tmpUseVideoId;
            _tmpUseVideoId = _cursor.getInt(_cursorIndexOfUseVideoId);
            // The arguments follow the table's column order; neighbouring String values such as
            // the user full name and initials would still compile if swapped, but would land in
            // the wrong fields.
            _result = new RecordVideoDraft(_tmpId,_tmpMergedVideoPath,_tmpMaxTime,_tmpIsFront,_tmpVideoClips_1,_tmpStickersInfo_1,_tmpFinalVideoPath,_tmpUserIconUrl,_tmpUserFullName,_tmpUserInitials,_tmpSurpriseId,_tmpShareType,_tmpIsProcessing,_tmpVideoCover,_tmpUseVideoId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed on each emission; the pooled query stays with the flow and
          // is reused on every run.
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
   * Inserts one draft through VideoDraftInsertCallable with the write flag set; the callable's
   * result is the row id from insertAndReturnId.
   */
  @Override
  public Object insert(final RecordVideoDraft draft, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new VideoDraftInsertCallable(this, draft), $completion);
  }

  @Override
  public Object update(final RecordVideoDraft draft, final Continuation<? super Unit> $completion) {
    // Saving is delegated to ItemDao's own update, which gets this DAO and the continuation
    // handed to invoke.
    return RoomDatabaseKt.withTransaction(database, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> continuation) {
        // withTransaction keeps one transaction open across this default implementation, so every
        // database step it makes commits together, or rolls back together if it throws.
        return ItemDao.DefaultImpls.update(VideoDraftDaoImpl.this, draft, continuation);
      }
    }, $completion);
  }

  /**
   * A one-shot read of the same LIMIT 1 query as observeAll, which suspends until the row, or
   * null, is returned.
   */
  @Override
  public Object getLatest(final Continuation<? super RecordVideoDraft> $completion) {
    final String _sql = "SELECT * FROM record_video_draft LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(database, false, new Callable<RecordVideoDraft>() {
      @Override
      public RecordVideoDraft call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMergedFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "merged_file_path");
          final int _cursorIndexOfMaxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "max_time");
          final int _cursorIndexOfIsFront = CursorUtil.getColumnIndexOrThrow(_cursor, "is_front");
          final int _cursorIndexOfVideoClips = CursorUtil.getColumnIndexOrThrow(_cursor, "video_clips");
          final int _cursorIndexOfStickersInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "stickers_info");
          final int _cursorIndexOfFinalVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "final_video_path");
          final int _cursorIndexOfUserIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "user_icon_url");
          final int _cursorIndexOfUserFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_full_name");
          final int _cursorIndexOfUserInitials = CursorUtil.getColumnIndexOrThrow(_cursor, "user_initials");
          final int _cursorIndexOfSurpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "surprise_id");
          final int _cursorIndexOfShareType = CursorUtil.getColumnIndexOrThrow(_cursor, "share_type");
          final int _cursorIndexOfIsProcessing = CursorUtil.getColumnIndexOrThrow(_cursor, "is_processing");
          final int _cursorIndexOfVideoCover = CursorUtil.getColumnIndexOrThrow(_cursor, "video_cover");
          final int _cursorIndexOfUseVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "use_video_id");
          final RecordVideoDraft _result;
          // As with observeAll, an empty table gives null rather than throwing.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpMergedVideoPath;
            _tmpMergedVideoPath = _cursor.getString(_cursorIndexOfMergedFilePath);
            final long _tmpMaxTime;
            _tmpMaxTime = _cursor.getLong(_cursorIndexOfMaxTime);
            final boolean _tmpIsFront;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFront);
            _tmpIsFront = _tmp != 0;
            final String _tmpVideoClips;
            _tmpVideoClips = _cursor.getString(_cursorIndexOfVideoClips);
            final List<VideoClip> _tmpVideoClips_1;
            _tmpVideoClips_1 = videoClipConverter.parseEntryRecords(_tmpVideoClips);
            final String _tmpStickersInfo;
            _tmpStickersInfo = _cursor.getString(_cursorIndexOfStickersInfo);
            final List<StickerMetaData> _tmpStickersInfo_1;
            _tmpStickersInfo_1 = stickerInfoConverter.parseItemRecords(_tmpStickersInfo);
            final String _tmpFinalVideoPath;
            _tmpFinalVideoPath = _cursor.getString(_cursorIndexOfFinalVideoPath);
            final String _tmpUserIconUrl;
            _tmpUserIconUrl = _cursor.getString(_cursorIndexOfUserIconUrl);
            final String _tmpUserFullName;
            _tmpUserFullName = _cursor.getString(_cursorIndexOfUserFullName);
            final String _tmpUserInitials;
            _tmpUserInitials = _cursor.getString(_cursorIndexOfUserInitials);
            final Integer _tmpSurpriseId;
            if (_cursor.isNull(_cursorIndexOfSurpriseId)) {
              _tmpSurpriseId = null;
            } else {
              _tmpSurpriseId = _cursor.getInt(_cursorIndexOfSurpriseId);
            }
            final ShareType _tmpShareType;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShareType);
            _tmpShareType = ShareType.values()[_tmp_1];
            final boolean _tmpIsProcessing;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsProcessing);
            _tmpIsProcessing = _tmp_2 != 0;
            final String _tmpVideoCover;
            _tmpVideoCover = _cursor.getString(_cursorIndexOfVideoCover);
            final int _tmpUseVideoId;
            _tmpUseVideoId = _cursor.getInt(_cursorIndexOfUseVideoId);
            _result = new RecordVideoDraft(_tmpId,_tmpMergedVideoPath,_tmpMaxTime,_tmpIsFront,_tmpVideoClips_1,_tmpStickersInfo_1,_tmpFinalVideoPath,_tmpUserIconUrl,_tmpUserFullName,_tmpUserInitials,_tmpSurpriseId,_tmpShareType,_tmpIsProcessing,_tmpVideoCover,_tmpUseVideoId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike observeAll, this method passes its statement to i() in the same finally,
          // right after the cursor is closed.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Empties record_video_draft as a single write; on an empty table it deletes nothing and still
   * completes.
   */
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The statement is taken before the transaction and handed to EntityDeletionOrUpdateAdapter() in the outer finally.
        // That runs whether the delete, the commit or the rollback throws.
        final SupportSQLiteStatement _stmt = draftDeleteAllStatement.acquire();
        database.beginTransaction();
        try {
          try {
            _stmt.executeUpdateDelete();
            // Marking success is what lets endTransaction commit; if executeUpdateDelete throws,
            // this line is skipped and the delete is rolled back.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          draftDeleteAllStatement.release(_stmt);
        }
      }
    }, $completion);
  }
}
