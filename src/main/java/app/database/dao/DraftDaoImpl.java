/*
 * Reads and writes draft records in the drafts table and assembles each draft with its matching
 * record_video_draft and surprise_draft rows. Reads turn seven fixed columns into a Draft, gather
 * the draft ids as keys of two ArrayMaps, and pass those maps to loadRecordVideoDrafts and
 * loadSurpriseDrafts. Those loaders replace each key's null value with the matching child row and
 * leave ids without a child row null. Writes use the insert/update adapters and shared delete
 * statements built once in the constructor, each inside a transaction. Suspending methods run
 * through CoroutinesRoom or withTransaction, and the two Flow methods re-run their query whenever
 * a tracked table changes.
 */
package app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.common.AppExtensionsKt;
import app.database.converters.ConverterPlaceholder;
import app.database.converters.DataListConverter;
import app.database.converters.EffectListConverter;
import app.database.converters.ItemConverter;
import app.database.converters.LongToDateConverter;
import app.database.converters.MentionConverter;
import app.database.converters.ReceiverDataConverter;
import app.database.converters.SelectorConverter;
import app.draft.Draft;
import app.draft.DraftWithData;
import app.draft.RecordVideoDraft;
import app.draft.SongDraftInfo;
import app.draft.SurpriseDraft;
import app.surprise.price.PrizeSelector;
import app.surprise.price.ReceiverData;
import app.video.clip.VideoClip;
import app.video.preview.StickerMetaData;

import com.quaralio.consumer.io.model.MentionModel;
import com.quaralio.consumer.io.model.ShareType;
import com.quaralio.consumer.ui.video.record.EffectData;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

/**
 * Implements ItemDao on top of one RoomDatabase. Its state is fixed at construction: the database
 * handle, two entity adapters, three shared delete statements, and the converter objects used
 * while turning text columns into objects. No field is reassigned after the constructor, so every
 * call works against the same compiled SQL.
 */
public final class DraftDaoImpl implements ItemDao {
   /**
    * Every query, transaction and shared statement in this class runs against this one database,
    * and each anonymous adapter or statement below is bound to it when constructed.
    */
   public final RoomDatabase database;
   /**
    * Writes all seven drafts columns with INSERT OR IGNORE. When a row with the same id already
    * exists, SQLite leaves that row unchanged and raises no error.
    */
   public final EntityInsertionAdapter<Draft> insertAdapter;
   /**
    * Rewrites all seven columns of the drafts row whose id matches the entity's id. UPDATE OR
    * ABORT means a constraint violation aborts this statement and raises an error.
    */
   public final EntityDeletionOrUpdateAdapter<Draft> updateAdapter;
   /**
    * Turns the stored epoch-millisecond long back into a Date when drafts rows are read. Writes do
    * the reverse inline with Date.getTime, so both directions must agree on milliseconds.
    */
   public final LongToDateConverter dateConverter = new LongToDateConverter();
   /**
    * Turns the video_clips text column into a List of VideoClip inside loadRecordVideoDrafts.
    */
   public final DataListConverter videoClipsConverter = new DataListConverter();
   /**
    * Turns the stickers_info text column into a List of StickerMetaData inside
    * loadRecordVideoDrafts.
    */
   public final SelectorConverter stickersConverter = new SelectorConverter();
   public final ConverterPlaceholder shareTypeConverter = new ConverterPlaceholder();
   /**
    * Shared by both child loaders to turn the effect_data text column into a List of EffectData.
    */
   public final EffectListConverter effectDataConverter = new EffectListConverter();
   /**
    * Turns the surprise_draft receiver_data text column into a ReceiverData object.
    */
   public final ReceiverDataConverter receiverDataConverter = new ReceiverDataConverter();
   /**
    * Turns the surprise_draft prize_selector text column into a PrizeSelector.
    */
   public final ItemConverter prizeSelectorConverter = new ItemConverter();
   /**
    * Turns the surprise_draft mentions text column into a List of MentionModel.
    */
   public final MentionConverter mentionsConverter = new MentionConverter();
   /**
    * Deletes one drafts row by id. Only the id parameter varies, so one compiled statement is
    * shared. Callers acquire it, bind the id, execute it and release it so the next caller can
    * reuse it.
    */
   public final SharedSQLiteStatement deleteDraftStatement;
   /**
    * Deletes one record_video_draft row by id. touchByKey executes this statement.
    */
   public final SharedSQLiteStatement deleteVideoDraftStatement;
   /**
    * Deletes one surprise_draft row by id. removeByName executes this statement.
    */
   public final SharedSQLiteStatement deleteSurpriseDraftStatement;

   /**
    * Only wires the adapters and statements to the given database and runs no SQL. Each anonymous
    * subclass supplies its SQL through createQuery, and each adapter also supplies how a Draft's
    * fields fill the placeholders.
    */
   public DraftDaoImpl(RoomDatabase __db) {
      this.database = __db;
      this.insertAdapter = new EntityInsertionAdapter<Draft>(__db) {
         public String createQuery() {
            return "INSERT OR IGNORE INTO `drafts` (`id`,`userId`,`isForward`,`isReaction`,`showInDraft`,`updatedAt`,`isInProcessing`) VALUES (?,?,?,?,?,?,?)";
         }

         // Binds positions in the same order as the column list: 1 id, 2 userId, 3 to 5 the three
         // flags, 6 updatedAt, 7 isInProcessing. Reordering the columns in createQuery requires
         // reordering these binds to match.
         public void bind(SupportSQLiteStatement statement, Draft entity) {
            // A null id is bound as SQL NULL rather than being passed to bindString.
            if (entity.id == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.id);
            }

            // userId is an int widened to long, because the statement binds integers only as long.
            statement.bindLong(2, (long)entity.userId);
            // Booleans are stored as 1 or 0. The readers below turn any nonzero integer back into
            // true, so 1 round-trips to true.
            statement.bindLong(3, entity.isForward ? 1L : 0L);
            statement.bindLong(4, entity.isReaction ? 1L : 0L);
            statement.bindLong(5, entity.showInDraft ? 1L : 0L);
            // updatedAt is stored as epoch milliseconds from getTime, or NULL when the Date is
            // absent. For example, a Date one second after the epoch is stored as 1000.
            Date _updatedAt = entity.updatedAt;
            Long _tmp;
            if (_updatedAt != null) {
               _tmp = _updatedAt.getTime();
            } else {
               _tmp = null;
            }

            if (_tmp == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, (long)_tmp);
            }

            statement.bindLong(7, entity.isInProcessing ? 1L : 0L);
         }
      };
      this.updateAdapter = new EntityDeletionOrUpdateAdapter<Draft>(__db) {
         public String createQuery() {
            return "UPDATE OR ABORT `drafts` SET `id` = ?,`userId` = ?,`isForward` = ?,`isReaction` = ?,`showInDraft` = ?,`updatedAt` = ?,`isInProcessing` = ? WHERE `id` = ?";
         }

         // Positions 1 to 7 are bound exactly as in the insert adapter. The id is bound once more
         // at position 8 for the WHERE clause.
         public void bind(SupportSQLiteStatement statement, Draft entity) {
            if (entity.id == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.id);
            }

            statement.bindLong(2, (long)entity.userId);
            statement.bindLong(3, entity.isForward ? 1L : 0L);
            statement.bindLong(4, entity.isReaction ? 1L : 0L);
            statement.bindLong(5, entity.showInDraft ? 1L : 0L);
            Date _updatedAt = entity.updatedAt;
            Long _tmp;
            if (_updatedAt != null) {
               _tmp = _updatedAt.getTime();
            } else {
               _tmp = null;
            }

            if (_tmp == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, (long)_tmp);
            }

            statement.bindLong(7, entity.isInProcessing ? 1L : 0L);
            // Position 8 repeats the id, so SET id = ? writes back the same value the row is
            // matched on. With a null id the clause reads WHERE id = NULL, which is never true in
            // SQL, so no row is updated.
            if (entity.id == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.id);
            }

         }
      };
      // The same reuse pattern applies to all three delete statements: acquire, bind position 1,
      // execute, then release in finally.
      this.deleteDraftStatement = new SharedSQLiteStatement(__db) {
         public String createQuery() {
            String _query = "DELETE FROM drafts where id=?";
            return _query;
         }
      };
      this.deleteVideoDraftStatement = new SharedSQLiteStatement(__db) {
         public String createQuery() {
            String _query = "DELETE FROM record_video_draft where id=?";
            return _query;
         }
      };
      this.deleteSurpriseDraftStatement = new SharedSQLiteStatement(__db) {
         public String createQuery() {
            String _query = "DELETE FROM surprise_draft where id=?";
            return _query;
         }
      };
   }

   /**
    * Emits the list of visible drafts and emits again whenever the drafts table changes. A draft
    * is visible when showInDraft is set and neither isForward nor isReaction is set. Child tables
    * are neither queried nor tracked, so this returns bare Draft rows and ignores edits to video
    * or surprise drafts.
    */
   public Flow<List<Draft>> observeAll() {
      // The query has no parameters, so the argument count is 0. The same pooled statement serves
      // every re-run of the flow.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `drafts`.`id` AS `id`, `drafts`.`userId` AS `userId`, `drafts`.`isForward` AS `isForward`, `drafts`.`isReaction` AS `isReaction`, `drafts`.`showInDraft` AS `showInDraft`, `drafts`.`updatedAt` AS `updatedAt`, `drafts`.`isInProcessing` AS `isInProcessing` FROM drafts where showInDraft and not isForward and not isReaction", 0);
      // The false flag runs each query outside a transaction. The table array tells Room which
      // table invalidations trigger another call.
      return CoroutinesRoom.createFlow(this.database, false, new String[]{"drafts"}, new Callable<List<Draft>>() {
         public List<Draft> call() throws Exception {
            Cursor _cursor = DBUtil.query(DraftDaoImpl.this.database, _statement, false, (CancellationSignal)null);

            try {
               // getColumnIndexOrThrow throws if an aliased column is missing from the cursor,
               // unlike the lenient getColumnIndex lookups in the child loaders.
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
               int _cursorIndexOfIsForward = CursorUtil.getColumnIndexOrThrow(_cursor, "isForward");
               int _cursorIndexOfIsReaction = CursorUtil.getColumnIndexOrThrow(_cursor, "isReaction");
               int _cursorIndexOfShowInDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "showInDraft");
               int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
               int _cursorIndexOfIsInProcessing = CursorUtil.getColumnIndexOrThrow(_cursor, "isInProcessing");
               // The list is sized from the cursor's row count so it does not have to grow while
               // rows are added.
               List<Draft> _result = new ArrayList<Draft>(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  String _tmpId = _cursor.getString(_cursorIndexOfId);
                  int _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                  // Flags are read as integers and mapped to true for any nonzero value, matching
                  // the 1 or 0 the adapters write.
                  boolean _tmpIsForward = _cursor.getInt(_cursorIndexOfIsForward) != 0;
                  boolean _tmpIsReaction = _cursor.getInt(_cursorIndexOfIsReaction) != 0;
                  boolean _tmpShowInDraft = _cursor.getInt(_cursorIndexOfShowInDraft) != 0;
                  Long _tmp;
                  // The isNull check keeps a NULL updatedAt as a null Long instead of reading it
                  // as a number. dateConverter.toDate then decides what null becomes.
                  if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getLong(_cursorIndexOfUpdatedAt);
                  }

                  Date _tmpUpdatedAt = DraftDaoImpl.this.dateConverter.toDate(_tmp);
                  boolean _tmpIsInProcessing = _cursor.getInt(_cursorIndexOfIsInProcessing) != 0;
                  // Each row becomes a new Draft with all seven values, passed in the same order
                  // the adapters bind them.
                  _result.add(new Draft(_tmpId, _tmpUserId, _tmpIsForward, _tmpIsReaction, _tmpShowInDraft, _tmpUpdatedAt, _tmpIsInProcessing));
               }

               return _result;
            } finally {
               // Closing in finally releases the cursor even when mapping a row throws.
               _cursor.close();
            }
         }

         // The statement is released only when this callable is finalized, not after each run,
         // because the flow re-executes the same statement for as long as it is collected.
         public void finalize() {
            _statement.release();
         }
      });
   }

   /**
    * Answers whether any drafts row has the given id. EXISTS always yields one row holding 0 or 1,
    * so the result is false or true. A null result would need an empty cursor or a NULL cell.
    */
   public Object existsByKey(final String key, Continuation<? super Boolean> $completion) {
      // Position 1 takes the key. A null key is bound as NULL, and because id = NULL never
      // matches, the answer is then false.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM drafts WHERE id=?)", 1);
      if (key == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, key);
      }

      // The true flag runs the callable in Room's transaction context. The explicit
      // beginTransaction and endTransaction below wrap the single read.
      return CoroutinesRoom.execute(this.database, true, new Callable<Boolean>() {
         public Boolean call() throws Exception {
            DraftDaoImpl.this.database.beginTransaction();

            try {
               Cursor _cursor = DBUtil.query(DraftDaoImpl.this.database, _statement, false, (CancellationSignal)null);

               try {
                  Boolean _result = null;
                  // moveToFirst reads the one EXISTS row. The value becomes true for any nonzero
                  // integer.
                  if (_cursor.moveToFirst()) {
                     Integer _tmp;
                     if (_cursor.isNull(0)) {
                        _tmp = null;
                     } else {
                        _tmp = _cursor.getInt(0);
                     }

                     if (_tmp != null) {
                        _result = _tmp != 0;
                     }
                  }

                  // The transaction is marked successful before returning so endTransaction
                  // commits. If the read throws, this line is skipped and the outer finally's
                  // endTransaction rolls back.
                  DraftDaoImpl.this.database.setTransactionSuccessful();
                  return _result;
               } finally {
                  _cursor.close();
                  // The pooled statement is released right after use because this is a one-shot
                  // query, unlike the Flow methods, which keep theirs until finalize.
                  _statement.release();
               }
            } finally {
               DraftDaoImpl.this.database.endTransaction();
            }
         }
      }, $completion);
   }

   /**
    * Loads every visible draft of one user, each with its video and surprise children. Visibility
    * uses the same three conditions as observeAll, plus userId. The false flag runs the parent
    * query and the two child lookups without a surrounding transaction.
    */
   public Object loadPage(final int userId, Continuation<? super List<DraftWithData>> $completion) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `drafts`.`id` AS `id`, `drafts`.`userId` AS `userId`, `drafts`.`isForward` AS `isForward`, `drafts`.`isReaction` AS `isReaction`, `drafts`.`showInDraft` AS `showInDraft`, `drafts`.`updatedAt` AS `updatedAt`, `drafts`.`isInProcessing` AS `isInProcessing` FROM drafts where showInDraft and not isForward and not isReaction and userId=?", 1);
      int _argIndex = 1;
      // For example, userId 42 binds 42 at position 1, which fills the only placeholder, userId=?.
      _statement.bindLong(_argIndex, (long)userId);
      return CoroutinesRoom.execute(this.database, false, new Callable<List<DraftWithData>>() {
         public List<DraftWithData> call() throws Exception {
            Cursor _cursor = DBUtil.query(DraftDaoImpl.this.database, _statement, true, (CancellationSignal)null);

            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
               int _cursorIndexOfIsForward = CursorUtil.getColumnIndexOrThrow(_cursor, "isForward");
               int _cursorIndexOfIsReaction = CursorUtil.getColumnIndexOrThrow(_cursor, "isReaction");
               int _cursorIndexOfShowInDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "showInDraft");
               int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
               int _cursorIndexOfIsInProcessing = CursorUtil.getColumnIndexOrThrow(_cursor, "isInProcessing");
               // Both maps are keyed by draft id and start with null values. The child loaders
               // replace a value only when a matching child row exists, so a draft with no video
               // draft keeps null in the video map.
               final ArrayMap<String, RecordVideoDraft> _collectionVideoDraft = new ArrayMap();
               final ArrayMap<String, SurpriseDraft> _collectionSurpriseDraft = new ArrayMap();

               // This first pass over the cursor only gathers ids. A repeated id collapses into
               // one map key, so each child table is queried once per distinct id.
               while(_cursor.moveToNext()) {
                  _collectionVideoDraft.put(_cursor.getString(_cursorIndexOfId), null);
                  _collectionSurpriseDraft.put(_cursor.getString(_cursorIndexOfId), null);
               }

               // Rewinds to before the first row so the second pass's moveToNext starts again at
               // row one. Without the rewind the cursor would already be past the end, and the
               // result would be empty.
               _cursor.moveToPosition(-1);
               // Both children are loaded in bulk before the result list is built. This replaces
               // one query per draft with one IN query per child table, or one per chunk of 999
               // ids.
               DraftDaoImpl.this.loadRecordVideoDrafts(_collectionVideoDraft);
               DraftDaoImpl.this.loadSurpriseDrafts(_collectionSurpriseDraft);
               // The capacity equals the row count, so the list has one DraftWithData per drafts
               // row, including rows that share an id.
               List<DraftWithData> _result = new ArrayList(_cursor.getCount());

               while(true) {
                  while(_cursor.moveToNext()) {
                     Draft _tmpDraft;
                     // A Draft is built unless all seven columns are NULL. Only in that all-NULL
                     // case does the DraftWithData carry a null draft.
                     if (!_cursor.isNull(_cursorIndexOfId) || !_cursor.isNull(_cursorIndexOfUserId) || !_cursor.isNull(_cursorIndexOfIsForward) || !_cursor.isNull(_cursorIndexOfIsReaction) || !_cursor.isNull(_cursorIndexOfShowInDraft) || !_cursor.isNull(_cursorIndexOfUpdatedAt) || !_cursor.isNull(_cursorIndexOfIsInProcessing)) {
                        String _tmpId = _cursor.getString(_cursorIndexOfId);
                        int _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                        boolean _tmpIsForward = _cursor.getInt(_cursorIndexOfIsForward) != 0;
                        boolean _tmpIsReaction = _cursor.getInt(_cursorIndexOfIsReaction) != 0;
                        boolean _tmpShowInDraft = _cursor.getInt(_cursorIndexOfShowInDraft) != 0;
                        Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                           _tmp = null;
                        } else {
                           _tmp = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }

                        Date _tmpUpdatedAt = DraftDaoImpl.this.dateConverter.toDate(_tmp);
                        boolean _tmpIsInProcessing = _cursor.getInt(_cursorIndexOfIsInProcessing) != 0;
                        _tmpDraft = new Draft(_tmpId, _tmpUserId, _tmpIsForward, _tmpIsReaction, _tmpShowInDraft, _tmpUpdatedAt, _tmpIsInProcessing);
                     } else {
                        _tmpDraft = null;
                     }

                     // Looks up each child by this row's id. An id the loader did not fill returns
                     // the null placeholder, so the child is null.
                     RecordVideoDraft _tmpVideoDraftCollection = (RecordVideoDraft)_collectionVideoDraft.get(_cursor.getString(_cursorIndexOfId));
                     SurpriseDraft _tmpSurpriseDraftCollection = (SurpriseDraft)_collectionSurpriseDraft.get(_cursor.getString(_cursorIndexOfId));
                     // DraftWithData pairs the parent with both children, and any of the three may
                     // be null.
                     DraftWithData _item = new DraftWithData(_tmpDraft, _tmpVideoDraftCollection, _tmpSurpriseDraftCollection);
                     _result.add(_item);
                  }

                  // The outer loop's body ends in this return, so it runs exactly once, after the
                  // inner loop has added every row.
                  return _result;
               }
            } finally {
               // Both the cursor and the pooled statement are freed whether mapping succeeded or
               // threw.
               _cursor.close();
               _statement.release();
            }
         }
      }, $completion);
   }

   /**
    * Builds DraftWithData lists the same way loadPage does, but selects every draft with
    * isReaction set. It applies no user filter and ignores showInDraft and isForward.
    */
   public Object loadAll(Continuation<? super List<DraftWithData>> $completion) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `drafts`.`id` AS `id`, `drafts`.`userId` AS `userId`, `drafts`.`isForward` AS `isForward`, `drafts`.`isReaction` AS `isReaction`, `drafts`.`showInDraft` AS `showInDraft`, `drafts`.`updatedAt` AS `updatedAt`, `drafts`.`isInProcessing` AS `isInProcessing` FROM drafts where isReaction", 0);
      return CoroutinesRoom.execute(this.database, false, new Callable<List<DraftWithData>>() {
         public List<DraftWithData> call() throws Exception {
            Cursor _cursor = DBUtil.query(DraftDaoImpl.this.database, _statement, true, (CancellationSignal)null);

            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
               int _cursorIndexOfIsForward = CursorUtil.getColumnIndexOrThrow(_cursor, "isForward");
               int _cursorIndexOfIsReaction = CursorUtil.getColumnIndexOrThrow(_cursor, "isReaction");
               int _cursorIndexOfShowInDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "showInDraft");
               int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
               int _cursorIndexOfIsInProcessing = CursorUtil.getColumnIndexOrThrow(_cursor, "isInProcessing");
               final ArrayMap<String, RecordVideoDraft> _collectionVideoDraft = new ArrayMap();
               final ArrayMap<String, SurpriseDraft> _collectionSurpriseDraft = new ArrayMap();

               // The same id-gathering pass as in loadPage feeds the two child loaders before any
               // result is built.
               while(_cursor.moveToNext()) {
                  _collectionVideoDraft.put(_cursor.getString(_cursorIndexOfId), null);
                  _collectionSurpriseDraft.put(_cursor.getString(_cursorIndexOfId), null);
               }

               // Rewinds so the mapping loop below sees every row again.
               _cursor.moveToPosition(-1);
               DraftDaoImpl.this.loadRecordVideoDrafts(_collectionVideoDraft);
               DraftDaoImpl.this.loadSurpriseDrafts(_collectionSurpriseDraft);
               List<DraftWithData> _result = new ArrayList(_cursor.getCount());

               while(true) {
                  while(_cursor.moveToNext()) {
                     Draft _tmpDraft;
                     // The draft is null only when every one of its seven columns is NULL.
                     if (!_cursor.isNull(_cursorIndexOfId) || !_cursor.isNull(_cursorIndexOfUserId) || !_cursor.isNull(_cursorIndexOfIsForward) || !_cursor.isNull(_cursorIndexOfIsReaction) || !_cursor.isNull(_cursorIndexOfShowInDraft) || !_cursor.isNull(_cursorIndexOfUpdatedAt) || !_cursor.isNull(_cursorIndexOfIsInProcessing)) {
                        String _tmpId = _cursor.getString(_cursorIndexOfId);
                        int _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                        boolean _tmpIsForward = _cursor.getInt(_cursorIndexOfIsForward) != 0;
                        boolean _tmpIsReaction = _cursor.getInt(_cursorIndexOfIsReaction) != 0;
                        boolean _tmpShowInDraft = _cursor.getInt(_cursorIndexOfShowInDraft) != 0;
                        Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                           _tmp = null;
                        } else {
                           _tmp = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }

                        Date _tmpUpdatedAt = DraftDaoImpl.this.dateConverter.toDate(_tmp);
                        boolean _tmpIsInProcessing = _cursor.getInt(_cursorIndexOfIsInProcessing) != 0;
                        _tmpDraft = new Draft(_tmpId, _tmpUserId, _tmpIsForward, _tmpIsReaction, _tmpShowInDraft, _tmpUpdatedAt, _tmpIsInProcessing);
                     } else {
                        _tmpDraft = null;
                     }

                     RecordVideoDraft _tmpVideoDraftCollection = (RecordVideoDraft)_collectionVideoDraft.get(_cursor.getString(_cursorIndexOfId));
                     SurpriseDraft _tmpSurpriseDraftCollection = (SurpriseDraft)_collectionSurpriseDraft.get(_cursor.getString(_cursorIndexOfId));
                     // One DraftWithData per cursor row, in cursor order, with child values taken
                     // from the maps the loaders filled.
                     DraftWithData _item = new DraftWithData(_tmpDraft, _tmpVideoDraftCollection, _tmpSurpriseDraftCollection);
                     _result.add(_item);
                  }

                  return _result;
               }
            } finally {
               _cursor.close();
               _statement.release();
            }
         }
      }, $completion);
   }

   /**
    * Runs AppExtensionsKt.insertOrUpdate inside one suspending Room transaction. Whatever reads
    * and writes that helper performs on this DAO therefore commit together or roll back together.
    */
   public Object updateItem(final Draft draft, Continuation<? super Unit> $completion) {
      return RoomDatabaseKt.withTransaction(this.database, new Function1<Continuation<? super Unit>, Object>() {
         public final Object invoke(Continuation<? super Unit> continuation) {
            return AppExtensionsKt.insertOrUpdate(DraftDaoImpl.this, draft, continuation);
         }
      }, $completion);
   }

   /**
    * Runs the update adapter for the given draft in its own transaction and returns Unit. handle
    * issues the UPDATE matched on draft.id, so it changes a drafts row only when one with that id
    * already exists.
    */
   public Object insertItem(final Draft draft, Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         public Unit call() {

            database.beginTransaction();
            try {
               updateAdapter.handle(draft);
               // setTransactionSuccessful must come before endTransaction for the write to commit.
               // If handle throws, this line is skipped and endTransaction rolls back.
               database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               database.endTransaction();
            }
         }
      }, $completion);
   }

   /**
    * Delegates to AppExtensionsKt.deleteDraft inside one withTransaction block, so every deletion
    * that helper performs applies together or not at all.
    */
   public Object removeByKey(final String key, Continuation<? super Unit> $completion) {
      return RoomDatabaseKt.withTransaction(this.database, new Function1<Continuation<? super Unit>, Object>() {
         public final Object invoke(Continuation<? super Unit> continuation) {
            return AppExtensionsKt.deleteDraft(DraftDaoImpl.this, key, continuation);
         }
      }, $completion);
   }

   /**
    * Deletes the surprise_draft row whose id equals key, using the shared surprise delete
    * statement. A key that matches no row deletes nothing and still returns Unit.
    */
   public Object removeByName(final String key, Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         public Unit call() {

            // The statement is acquired before the transaction starts and handed back in finally
            // after endTransaction. It is therefore returned to the shared slot even if the delete
            // throws.
            SupportSQLiteStatement stmt = deleteSurpriseDraftStatement.acquire();
            if (key == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, key);
            }
            database.beginTransaction();
            try {
               // executeUpdateDelete returns the number of rows removed, which is zero when no id
               // matched. The count is discarded.
               stmt.executeUpdateDelete();
               database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               database.endTransaction();
               deleteSurpriseDraftStatement.release(stmt);
            }
         }
      }, $completion);
   }

   /**
    * Deletes the record_video_draft row whose id equals key, using the shared video delete
    * statement inside its own transaction. A missing id deletes nothing and still returns Unit.
    */
   public Object touchByKey(final String key, Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         public Unit call() {

            // Acquire and release pair across the finally below, the same as in removeByName.
            SupportSQLiteStatement stmt = deleteVideoDraftStatement.acquire();
            if (key == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, key);
            }
            database.beginTransaction();
            try {
               stmt.executeUpdateDelete();
               database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               database.endTransaction();
               deleteVideoDraftStatement.release(stmt);
            }
         }
      }, $completion);
   }

   /**
    * Fetches one draft by id together with its children, or returns null when no drafts row has
    * that id. The parent query and both child queries run inside one transaction, so all three
    * read the same database state.
    */
   public Object loadByKey(final String key, Continuation<? super DraftWithData> $completion) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `drafts`.`id` AS `id`, `drafts`.`userId` AS `userId`, `drafts`.`isForward` AS `isForward`, `drafts`.`isReaction` AS `isReaction`, `drafts`.`showInDraft` AS `showInDraft`, `drafts`.`updatedAt` AS `updatedAt`, `drafts`.`isInProcessing` AS `isInProcessing` FROM drafts where id=?", 1);
      if (key == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, key);
      }

      // The true flag places the work in Room's transaction context, and the explicit begin and
      // end below scope it to this one lookup.
      return CoroutinesRoom.execute(this.database, true, new Callable<DraftWithData>() {
         public DraftWithData call() throws Exception {
            DraftDaoImpl.this.database.beginTransaction();

            try {
               Cursor _cursor = DBUtil.query(DraftDaoImpl.this.database, _statement, true, (CancellationSignal)null);

               try {
                  int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                  int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                  int _cursorIndexOfIsForward = CursorUtil.getColumnIndexOrThrow(_cursor, "isForward");
                  int _cursorIndexOfIsReaction = CursorUtil.getColumnIndexOrThrow(_cursor, "isReaction");
                  int _cursorIndexOfShowInDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "showInDraft");
                  int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                  int _cursorIndexOfIsInProcessing = CursorUtil.getColumnIndexOrThrow(_cursor, "isInProcessing");
                  final ArrayMap<String, RecordVideoDraft> _collectionVideoDraft = new ArrayMap();
                  final ArrayMap<String, SurpriseDraft> _collectionSurpriseDraft = new ArrayMap();

                  while(_cursor.moveToNext()) {
                     _collectionVideoDraft.put(_cursor.getString(_cursorIndexOfId), null);
                     _collectionSurpriseDraft.put(_cursor.getString(_cursorIndexOfId), null);
                  }

                  // Rewinds after the id pass so moveToFirst below reads the first row again.
                  _cursor.moveToPosition(-1);
                  DraftDaoImpl.this.loadRecordVideoDrafts(_collectionVideoDraft);
                  DraftDaoImpl.this.loadSurpriseDrafts(_collectionSurpriseDraft);
                  DraftWithData _result;
                  // Only the first row is mapped and any further rows are ignored. When the cursor
                  // is empty the result is null, not an empty DraftWithData.
                  if (_cursor.moveToFirst()) {
                     Draft _tmpDraft;
                     // This is the same all-NULL rule as in loadPage, written as a conjunction:
                     // the draft is null only if all seven columns are NULL.
                     if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfIsForward) && _cursor.isNull(_cursorIndexOfIsReaction) && _cursor.isNull(_cursorIndexOfShowInDraft) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfIsInProcessing)) {
                        _tmpDraft = null;
                     } else {
                        String _tmpId = _cursor.getString(_cursorIndexOfId);
                        int _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                        boolean _tmpIsForward = _cursor.getInt(_cursorIndexOfIsForward) != 0;
                        boolean _tmpIsReaction = _cursor.getInt(_cursorIndexOfIsReaction) != 0;
                        boolean _tmpShowInDraft = _cursor.getInt(_cursorIndexOfShowInDraft) != 0;
                        Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                           _tmp = null;
                        } else {
                           _tmp = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }

                        Date _tmpUpdatedAt = DraftDaoImpl.this.dateConverter.toDate(_tmp);
                        boolean _tmpIsInProcessing = _cursor.getInt(_cursorIndexOfIsInProcessing) != 0;
                        _tmpDraft = new Draft(_tmpId, _tmpUserId, _tmpIsForward, _tmpIsReaction, _tmpShowInDraft, _tmpUpdatedAt, _tmpIsInProcessing);
                     }

                     RecordVideoDraft _tmpVideoDraftCollection = (RecordVideoDraft)_collectionVideoDraft.get(_cursor.getString(_cursorIndexOfId));
                     SurpriseDraft _tmpSurpriseDraftCollection = (SurpriseDraft)_collectionSurpriseDraft.get(_cursor.getString(_cursorIndexOfId));
                     _result = new DraftWithData(_tmpDraft, _tmpVideoDraftCollection, _tmpSurpriseDraftCollection);
                  } else {
                     _result = null;
                  }

                  // Committing only after the result is built ensures that a failure while mapping
                  // ends the transaction without marking it successful.
                  DraftDaoImpl.this.database.setTransactionSuccessful();
                  return _result;
               } finally {
                  _cursor.close();
                  _statement.release();
               }
            } finally {
               DraftDaoImpl.this.database.endTransaction();
            }
         }
      }, $completion);
   }

   /**
    * A Flow version of loadByKey. It tracks record_video_draft, surprise_draft and drafts, so a
    * change to either child table also re-emits the combined DraftWithData. Each re-run opens its
    * own transaction, and an id with no drafts row emits null.
    */
   public Flow<DraftWithData> observeByKey(final String key) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `drafts`.`id` AS `id`, `drafts`.`userId` AS `userId`, `drafts`.`isForward` AS `isForward`, `drafts`.`isReaction` AS `isReaction`, `drafts`.`showInDraft` AS `showInDraft`, `drafts`.`updatedAt` AS `updatedAt`, `drafts`.`isInProcessing` AS `isInProcessing` FROM drafts where id=?", 1);
      if (key == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, key);
      }

      // The true flag puts each re-run in a transaction. The three table names decide which
      // invalidations trigger another call.
      return CoroutinesRoom.createFlow(this.database, true, new String[]{"record_video_draft", "surprise_draft", "drafts"}, new Callable<DraftWithData>() {
         // The pooled statement lives as long as this callable and is released only when the
         // callable is finalized, because every emission re-executes it.
         public void finalize() {
            _statement.release();
         }

         public DraftWithData call() throws Exception {
            DraftDaoImpl.this.database.beginTransaction();

            try {
               Cursor _cursor = DBUtil.query(DraftDaoImpl.this.database, _statement, true, (CancellationSignal)null);

               try {
                  int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                  int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                  int _cursorIndexOfIsForward = CursorUtil.getColumnIndexOrThrow(_cursor, "isForward");
                  int _cursorIndexOfIsReaction = CursorUtil.getColumnIndexOrThrow(_cursor, "isReaction");
                  int _cursorIndexOfShowInDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "showInDraft");
                  int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                  int _cursorIndexOfIsInProcessing = CursorUtil.getColumnIndexOrThrow(_cursor, "isInProcessing");
                  final ArrayMap<String, RecordVideoDraft> _collectionVideoDraft = new ArrayMap();
                  final ArrayMap<String, SurpriseDraft> _collectionSurpriseDraft = new ArrayMap();

                  while(_cursor.moveToNext()) {
                     _collectionVideoDraft.put(_cursor.getString(_cursorIndexOfId), null);
                     _collectionSurpriseDraft.put(_cursor.getString(_cursorIndexOfId), null);
                  }

                  _cursor.moveToPosition(-1);
                  DraftDaoImpl.this.loadRecordVideoDrafts(_collectionVideoDraft);
                  DraftDaoImpl.this.loadSurpriseDrafts(_collectionSurpriseDraft);
                  DraftWithData _result;
                  if (_cursor.moveToFirst()) {
                     Draft _tmpDraft;
                     if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfIsForward) && _cursor.isNull(_cursorIndexOfIsReaction) && _cursor.isNull(_cursorIndexOfShowInDraft) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfIsInProcessing)) {
                        _tmpDraft = null;
                     } else {
                        String _tmpId = _cursor.getString(_cursorIndexOfId);
                        int _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                        boolean _tmpIsForward = _cursor.getInt(_cursorIndexOfIsForward) != 0;
                        boolean _tmpIsReaction = _cursor.getInt(_cursorIndexOfIsReaction) != 0;
                        boolean _tmpShowInDraft = _cursor.getInt(_cursorIndexOfShowInDraft) != 0;
                        Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                           _tmp = null;
                        } else {
                           _tmp = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }

                        Date _tmpUpdatedAt = DraftDaoImpl.this.dateConverter.toDate(_tmp);
                        boolean _tmpIsInProcessing = _cursor.getInt(_cursorIndexOfIsInProcessing) != 0;
                        _tmpDraft = new Draft(_tmpId, _tmpUserId, _tmpIsForward, _tmpIsReaction, _tmpShowInDraft, _tmpUpdatedAt, _tmpIsInProcessing);
                     }

                     RecordVideoDraft _tmpVideoDraftCollection = (RecordVideoDraft)_collectionVideoDraft.get(_cursor.getString(_cursorIndexOfId));
                     SurpriseDraft _tmpSurpriseDraftCollection = (SurpriseDraft)_collectionSurpriseDraft.get(_cursor.getString(_cursorIndexOfId));
                     // Each emission builds a new DraftWithData from the first row and the freshly
                     // filled child maps.
                     _result = new DraftWithData(_tmpDraft, _tmpVideoDraftCollection, _tmpSurpriseDraftCollection);
                  } else {
                     _result = null;
                  }

                  // Marks this run's read transaction successful before returning its result.
                  DraftDaoImpl.this.database.setTransactionSuccessful();
                  return _result;
               } finally {
                  // Only the cursor is closed per run. The statement stays acquired for the next
                  // emission.
                  _cursor.close();
               }
            } finally {
               DraftDaoImpl.this.database.endTransaction();
            }
         }
      });
   }

   /**
    * Fills each key of the map with the record_video_draft row whose id equals that key,
    * overwriting values in place. A key with no matching row keeps its existing value, which
    * callers set to null. An empty map returns without querying.
    */
   public void loadRecordVideoDrafts(ArrayMap<String, RecordVideoDraft> _map) {
      Set<String> _keySet = _map.keySet();
      if (!_keySet.isEmpty()) {
         // Large key sets are loaded in chunks to stay under SQLite's bound-argument limit.
         if (_map.size() > 999) {
            // Worked example: 2500 keys split into chunks of 999, 999 and 502. The first two
            // chunks are flushed inside the loop when _tmpIndex reaches 999, and the last by the
            // tail check. Every chunk has at most 999 keys, so each recursive call takes the
            // single-query branch.
            ArrayMap _tmpInnerMap = new ArrayMap(999);
            int _containerIndex = 0;
            int _itemCount = _map.size();

            int _tmpIndex;
            for(_tmpIndex = 0; _containerIndex < _itemCount; ++_containerIndex) {
               // keyAt walks the outer map by index. The inner map collects keys with null values,
               // in the same shape the callers' maps use.
               _tmpInnerMap.put(_map.keyAt(_containerIndex), null);
               ++_tmpIndex;
               if (_tmpIndex == 999) {
                  this.loadRecordVideoDrafts(_tmpInnerMap);
                  // putAll copies the filled values back under keys that already exist. The outer
                  // map gains no new keys, so indexing it with keyAt stays valid on later
                  // iterations.
                  _map.putAll((Map) _tmpInnerMap);
                  _tmpInnerMap = new ArrayMap(999);
                  _tmpIndex = 0;
               }
            }

            // Flushes the leftover keys. When the key count is an exact multiple of 999, _tmpIndex
            // is zero here and nothing more is queried.
            if (_tmpIndex > 0) {
               this.loadRecordVideoDrafts(_tmpInnerMap);
               _map.putAll((Map) _tmpInnerMap);
            }

         } else {
            // Builds SELECT ... WHERE id IN (...) with one placeholder per key. appendPlaceholders
            // writes comma-separated question marks, so three keys give (?,?,?).
            StringBuilder _stringBuilder = new StringBuilder();
            _stringBuilder.append("SELECT `id`,`record_session_id`,`merged_file_path`,`max_time`,`is_front`,`video_clips`,`stickers_info`,`final_video_path`,`user_icon_url`,`user_full_name`,`user_initials`,`surprise_id`,`share_type`,`is_processing`,`video_cover`,`use_video_id`,`apply_music`,`video_volume`,`hashtag`,`effect_data`,`song_data_songUrl`,`song_data_songName`,`song_data_songId`,`song_data_author`,`song_data_imageUrl`,`song_data_songDuration`,`song_data_startPlayPosition`,`song_data_endPlayPosition`,`song_data_audioVolume`,`song_data_fromMusicSelected` FROM `record_video_draft` WHERE `id` IN (");
            int _inputSize = _keySet.size();
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            String _sql = _stringBuilder.toString();
            // The argument count equals the key count because the IN list holds the query's only
            // parameters.
            int _argCount = 0 + _inputSize;
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
            int _argIndex = 1;
            Iterator<String> _iterator = _keySet.iterator();

            // Bind positions start at 1 and follow the key set's iteration order. A null key is
            // bound as NULL, which an IN comparison never matches.
            while(_iterator.hasNext()) {
               String _item = _iterator.next();
               if (_item == null) {
                  _stmt.bindNull(_argIndex);
               } else {
                  _stmt.bindString(_argIndex, _item);
               }

               ++_argIndex;
            }

            // The cursor is opened outside the try, so the finally below closes only a cursor that
            // was actually obtained.
            Cursor _cursor = DBUtil.query(this.database, _stmt, false, (CancellationSignal)null);

            try {
               // getColumnIndex returns -1 instead of throwing. Without an id column no row can be
               // matched to a key, so the fill is skipped and the map keeps its placeholders.
               int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
               if (_itemKeyIndex != -1) {
                  // Any field index may be -1. Each field below then falls back to null, 0, 0L,
                  // 0.0F or false instead of reading the cursor.
                  int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                  int _cursorIndexOfRecordSessionId = CursorUtil.getColumnIndex(_cursor, "record_session_id");
                  int _cursorIndexOfMergedFilePath = CursorUtil.getColumnIndex(_cursor, "merged_file_path");
                  int _cursorIndexOfMaxTime = CursorUtil.getColumnIndex(_cursor, "max_time");
                  int _cursorIndexOfIsFront = CursorUtil.getColumnIndex(_cursor, "is_front");
                  int _cursorIndexOfVideoClips = CursorUtil.getColumnIndex(_cursor, "video_clips");
                  int _cursorIndexOfStickersInfo = CursorUtil.getColumnIndex(_cursor, "stickers_info");
                  int _cursorIndexOfFinalVideoPath = CursorUtil.getColumnIndex(_cursor, "final_video_path");
                  int _cursorIndexOfUserIconUrl = CursorUtil.getColumnIndex(_cursor, "user_icon_url");
                  int _cursorIndexOfUserFullName = CursorUtil.getColumnIndex(_cursor, "user_full_name");
                  int _cursorIndexOfUserInitials = CursorUtil.getColumnIndex(_cursor, "user_initials");
                  int _cursorIndexOfSurpriseId = CursorUtil.getColumnIndex(_cursor, "surprise_id");
                  int _cursorIndexOfShareType = CursorUtil.getColumnIndex(_cursor, "share_type");
                  int _cursorIndexOfIsProcessing = CursorUtil.getColumnIndex(_cursor, "is_processing");
                  int _cursorIndexOfVideoCover = CursorUtil.getColumnIndex(_cursor, "video_cover");
                  int _cursorIndexOfUseVideoId = CursorUtil.getColumnIndex(_cursor, "use_video_id");
                  int _cursorIndexOfApplyMusic = CursorUtil.getColumnIndex(_cursor, "apply_music");
                  int _cursorIndexOfVideoVolume = CursorUtil.getColumnIndex(_cursor, "video_volume");
                  int _cursorIndexOfHashtag = CursorUtil.getColumnIndex(_cursor, "hashtag");
                  int _cursorIndexOfEffect = CursorUtil.getColumnIndex(_cursor, "effect_data");
                  int _cursorIndexOfSongDataSongUrl = CursorUtil.getColumnIndex(_cursor, "song_data_songUrl");
                  int _cursorIndexOfSongDataSongName = CursorUtil.getColumnIndex(_cursor, "song_data_songName");
                  int _cursorIndexOfSongDataSongId = CursorUtil.getColumnIndex(_cursor, "song_data_songId");
                  int _cursorIndexOfSongDataSongAuthor = CursorUtil.getColumnIndex(_cursor, "song_data_author");
                  int _cursorIndexOfSongDataImageUrl = CursorUtil.getColumnIndex(_cursor, "song_data_imageUrl");
                  int _cursorIndexOfSongDataSongDuration = CursorUtil.getColumnIndex(_cursor, "song_data_songDuration");
                  int _cursorIndexOfSongDataStartPlayPosition = CursorUtil.getColumnIndex(_cursor, "song_data_startPlayPosition");
                  int _cursorIndexOfSongDataEndPlayPosition = CursorUtil.getColumnIndex(_cursor, "song_data_endPlayPosition");
                  int _cursorIndexOfSongDataAudioVolume = CursorUtil.getColumnIndex(_cursor, "song_data_audioVolume");
                  int _cursorIndexOfSongDataFromMusicSelected = CursorUtil.getColumnIndex(_cursor, "song_data_fromMusicSelected");

                  while(_cursor.moveToNext()) {
                     String _tmpKey = _cursor.getString(_itemKeyIndex);
                     // Only rows whose id is one of the requested keys are kept. The value stored
                     // under that key replaces its null placeholder.
                     if (_map.containsKey(_tmpKey)) {
                        String _tmpId;
                        if (_cursorIndexOfId == -1) {
                           _tmpId = null;
                        } else {
                           _tmpId = _cursor.getString(_cursorIndexOfId);
                        }

                        String _tmpRecordSessionId;
                        if (_cursorIndexOfRecordSessionId == -1) {
                           _tmpRecordSessionId = null;
                        } else {
                           _tmpRecordSessionId = _cursor.getString(_cursorIndexOfRecordSessionId);
                        }

                        String _tmpMergedFilePath;
                        if (_cursorIndexOfMergedFilePath == -1) {
                           _tmpMergedFilePath = null;
                        } else {
                           _tmpMergedFilePath = _cursor.getString(_cursorIndexOfMergedFilePath);
                        }

                        long _tmpMaxTime;
                        if (_cursorIndexOfMaxTime == -1) {
                           _tmpMaxTime = 0L;
                        } else {
                           _tmpMaxTime = _cursor.getLong(_cursorIndexOfMaxTime);
                        }

                        boolean _tmpIsFront;
                        if (_cursorIndexOfIsFront == -1) {
                           _tmpIsFront = false;
                        } else {
                           _tmpIsFront = _cursor.getInt(_cursorIndexOfIsFront) != 0;
                        }

                        List<VideoClip> _tmpVideoClips;
                        if (_cursorIndexOfVideoClips == -1) {
                           _tmpVideoClips = null;
                        } else {
                           String _tmp = _cursor.getString(_cursorIndexOfVideoClips);
                           // The raw text is handed to the converter, which decides what a NULL or
                           // unexpected string turns into.
                           _tmpVideoClips = this.videoClipsConverter.parseDataList(_tmp);
                        }

                        List<StickerMetaData> _tmpStickersInfo;
                        if (_cursorIndexOfStickersInfo == -1) {
                           _tmpStickersInfo = null;
                        } else {
                           String _tmp_1 = _cursor.getString(_cursorIndexOfStickersInfo);
                           _tmpStickersInfo = this.stickersConverter.parseSelectors(_tmp_1);
                        }

                        String _tmpFinalVideoPath;
                        if (_cursorIndexOfFinalVideoPath == -1) {
                           _tmpFinalVideoPath = null;
                        } else {
                           _tmpFinalVideoPath = _cursor.getString(_cursorIndexOfFinalVideoPath);
                        }

                        String _tmpUserIconUrl;
                        if (_cursorIndexOfUserIconUrl == -1) {
                           _tmpUserIconUrl = null;
                        } else {
                           _tmpUserIconUrl = _cursor.getString(_cursorIndexOfUserIconUrl);
                        }

                        String _tmpUserFullName;
                        if (_cursorIndexOfUserFullName == -1) {
                           _tmpUserFullName = null;
                        } else {
                           _tmpUserFullName = _cursor.getString(_cursorIndexOfUserFullName);
                        }

                        String _tmpUserInitials;
                        if (_cursorIndexOfUserInitials == -1) {
                           _tmpUserInitials = null;
                        } else {
                           _tmpUserInitials = _cursor.getString(_cursorIndexOfUserInitials);
                        }

                        // surprise_id is the only number here read as a nullable Integer. The
                        // isNull check turns a NULL cell into null, while the primitive fields
                        // have no value for absence.
                        Integer _tmpSurpriseId;
                        if (_cursorIndexOfSurpriseId == -1) {
                           _tmpSurpriseId = null;
                        } else if (_cursor.isNull(_cursorIndexOfSurpriseId)) {
                           _tmpSurpriseId = null;
                        } else {
                           _tmpSurpriseId = _cursor.getInt(_cursorIndexOfSurpriseId);
                        }

                        ShareType _tmpShareType;
                        if (_cursorIndexOfShareType == -1) {
                           _tmpShareType = null;
                        } else {
                           // share_type is stored as an enum ordinal and mapped back through
                           // ShareType.values(). A stored 2 gives the third constant, and a number
                           // outside the enum's range throws ArrayIndexOutOfBoundsException.
                           int _tmp_2 = _cursor.getInt(_cursorIndexOfShareType);
                           _tmpShareType = ShareType.values()[_tmp_2];
                        }

                        boolean _tmpIsProcessing;
                        if (_cursorIndexOfIsProcessing == -1) {
                           _tmpIsProcessing = false;
                        } else {
                           _tmpIsProcessing = _cursor.getInt(_cursorIndexOfIsProcessing) != 0;
                        }

                        String _tmpVideoCover;
                        if (_cursorIndexOfVideoCover == -1) {
                           _tmpVideoCover = null;
                        } else {
                           _tmpVideoCover = _cursor.getString(_cursorIndexOfVideoCover);
                        }

                        int _tmpUseVideoId;
                        if (_cursorIndexOfUseVideoId == -1) {
                           _tmpUseVideoId = 0;
                        } else {
                           _tmpUseVideoId = _cursor.getInt(_cursorIndexOfUseVideoId);
                        }

                        boolean _tmpApplyMusic;
                        if (_cursorIndexOfApplyMusic == -1) {
                           _tmpApplyMusic = false;
                        } else {
                           _tmpApplyMusic = _cursor.getInt(_cursorIndexOfApplyMusic) != 0;
                        }

                        float _tmpVideoVolume;
                        if (_cursorIndexOfVideoVolume == -1) {
                           _tmpVideoVolume = 0.0F;
                        } else {
                           // The volume is read as stored, and nothing here checks or clamps its
                           // range.
                           _tmpVideoVolume = _cursor.getFloat(_cursorIndexOfVideoVolume);
                        }

                        String _tmpHashtag;
                        if (_cursorIndexOfHashtag == -1) {
                           _tmpHashtag = null;
                        } else {
                           _tmpHashtag = _cursor.getString(_cursorIndexOfHashtag);
                        }

                        List<EffectData> _tmpEffect;
                        if (_cursorIndexOfEffect == -1) {
                           _tmpEffect = null;
                        } else {
                           String _tmp_3 = _cursor.getString(_cursorIndexOfEffect);
                           _tmpEffect = this.effectDataConverter.parseEffects(_tmp_3);
                        }

                        // The embedded song data stays null only when every one of its columns is missing or null.
                        SongDraftInfo _tmpSongData;
                        if ((_cursorIndexOfSongDataSongUrl != -1 && !_cursor.isNull(_cursorIndexOfSongDataSongUrl)) || (_cursorIndexOfSongDataSongName != -1 && !_cursor.isNull(_cursorIndexOfSongDataSongName)) || (_cursorIndexOfSongDataSongId != -1 && !_cursor.isNull(_cursorIndexOfSongDataSongId)) || (_cursorIndexOfSongDataSongAuthor != -1 && !_cursor.isNull(_cursorIndexOfSongDataSongAuthor)) || (_cursorIndexOfSongDataImageUrl != -1 && !_cursor.isNull(_cursorIndexOfSongDataImageUrl)) || (_cursorIndexOfSongDataSongDuration != -1 && !_cursor.isNull(_cursorIndexOfSongDataSongDuration)) || (_cursorIndexOfSongDataStartPlayPosition != -1 && !_cursor.isNull(_cursorIndexOfSongDataStartPlayPosition)) || (_cursorIndexOfSongDataEndPlayPosition != -1 && !_cursor.isNull(_cursorIndexOfSongDataEndPlayPosition)) || (_cursorIndexOfSongDataAudioVolume != -1 && !_cursor.isNull(_cursorIndexOfSongDataAudioVolume)) || (_cursorIndexOfSongDataFromMusicSelected != -1 && !_cursor.isNull(_cursorIndexOfSongDataFromMusicSelected))) {
                           // For example, a row whose only non-NULL song cell is
                           // song_data_songName still yields a SongDraftInfo, with each other
                           // field read from its own cell or defaulted when its column is missing.
                           String _tmpSongUrl;
                           if (_cursorIndexOfSongDataSongUrl == -1) {
                              _tmpSongUrl = null;
                           } else {
                              _tmpSongUrl = _cursor.getString(_cursorIndexOfSongDataSongUrl);
                           }

                           String _tmpSongName;
                           if (_cursorIndexOfSongDataSongName == -1) {
                              _tmpSongName = null;
                           } else {
                              _tmpSongName = _cursor.getString(_cursorIndexOfSongDataSongName);
                           }

                           String _tmpSongId;
                           if (_cursorIndexOfSongDataSongId == -1) {
                              _tmpSongId = null;
                           } else {
                              _tmpSongId = _cursor.getString(_cursorIndexOfSongDataSongId);
                           }

                           String _tmpSongAuthor;
                           if (_cursorIndexOfSongDataSongAuthor == -1) {
                              _tmpSongAuthor = null;
                           } else {
                              _tmpSongAuthor = _cursor.getString(_cursorIndexOfSongDataSongAuthor);
                           }

                           String _tmpSongImageUrl;
                           if (_cursorIndexOfSongDataImageUrl == -1) {
                              _tmpSongImageUrl = null;
                           } else {
                              _tmpSongImageUrl = _cursor.getString(_cursorIndexOfSongDataImageUrl);
                           }

                           long _tmpSongDuration;
                           if (_cursorIndexOfSongDataSongDuration == -1) {
                              _tmpSongDuration = 0L;
                           } else {
                              _tmpSongDuration = _cursor.getLong(_cursorIndexOfSongDataSongDuration);
                           }

                           long _tmpStartPlayPosition;
                           if (_cursorIndexOfSongDataStartPlayPosition == -1) {
                              _tmpStartPlayPosition = 0L;
                           } else {
                              _tmpStartPlayPosition = _cursor.getLong(_cursorIndexOfSongDataStartPlayPosition);
                           }

                           long _tmpEndPlayPosition;
                           if (_cursorIndexOfSongDataEndPlayPosition == -1) {
                              _tmpEndPlayPosition = 0L;
                           } else {
                              _tmpEndPlayPosition = _cursor.getLong(_cursorIndexOfSongDataEndPlayPosition);
                           }

                           float _tmpAudioVolume;
                           if (_cursorIndexOfSongDataAudioVolume == -1) {
                              _tmpAudioVolume = 0.0F;
                           } else {
                              _tmpAudioVolume = _cursor.getFloat(_cursorIndexOfSongDataAudioVolume);
                           }

                           String _tmpFromMusicSelected;
                           if (_cursorIndexOfSongDataFromMusicSelected == -1) {
                              _tmpFromMusicSelected = null;
                           } else {
                              _tmpFromMusicSelected = _cursor.getString(_cursorIndexOfSongDataFromMusicSelected);
                           }

                           _tmpSongData = new SongDraftInfo(_tmpSongUrl, _tmpSongName, _tmpSongId, _tmpSongAuthor, _tmpSongImageUrl, _tmpSongDuration, _tmpStartPlayPosition, _tmpEndPlayPosition, _tmpAudioVolume, _tmpFromMusicSelected);
                        } else {
                           _tmpSongData = null;
                        }

                        // The constructor order differs from the SELECT order: song data comes
                        // right after apply_music and before video volume, hashtag and effects.
                        // Keep both in step when a column is added.
                        RecordVideoDraft _tmpRecordVideoDraft = new RecordVideoDraft(_tmpId, _tmpRecordSessionId, _tmpMergedFilePath, _tmpMaxTime, _tmpIsFront, _tmpVideoClips, _tmpStickersInfo, _tmpFinalVideoPath, _tmpUserIconUrl, _tmpUserFullName, _tmpUserInitials, _tmpSurpriseId, _tmpShareType, _tmpIsProcessing, _tmpVideoCover, _tmpUseVideoId, _tmpApplyMusic, _tmpSongData, _tmpVideoVolume, _tmpHashtag, _tmpEffect);
                        // Overwrites this key's placeholder. If several rows shared one id, the
                        // last row read would win.
                        _map.put(_tmpKey, _tmpRecordVideoDraft);
                     }
                  }

               }
            } finally {
               // The cursor is closed whether or not mapping succeeded.
               _cursor.close();
            }

         }
      }
   }

   /**
    * Does for surprise_draft what loadRecordVideoDrafts does for record_video_draft. Each key is
    * filled with the row whose id equals it, unmatched keys keep their value, and an empty map
    * issues no query.
    */
   public void loadSurpriseDrafts(ArrayMap<String, SurpriseDraft> _map) {
      Set<String> _keySet = _map.keySet();
      if (!_keySet.isEmpty()) {
         // Large key sets are loaded in chunks to stay under SQLite's bound-argument limit.
         if (_map.size() > 999) {
            // Worked example: 1000 keys give one chunk of 999, flushed inside the loop, and a
            // one-key remainder, flushed by the tail check. Both recursive calls take the
            // single-query branch.
            ArrayMap _tmpInnerMap = new ArrayMap(999);
            int _containerIndex = 0;
            int _itemCount = _map.size();

            int _tmpIndex;
            for(_tmpIndex = 0; _containerIndex < _itemCount; ++_containerIndex) {
               // The inner map gets each outer key with a null value, so the recursive call sees
               // the same shape as a fresh caller map.
               _tmpInnerMap.put(_map.keyAt(_containerIndex), null);
               ++_tmpIndex;
               if (_tmpIndex == 999) {
                  this.loadSurpriseDrafts(_tmpInnerMap);
                  // Copies the loaded values back under existing keys, which leaves the outer
                  // map's size and key order unchanged.
                  _map.putAll((Map) _tmpInnerMap);
                  _tmpInnerMap = new ArrayMap(999);
                  _tmpIndex = 0;
               }
            }

            // Handles the remainder after the last full chunk. When nothing is left over, no extra
            // query is run.
            if (_tmpIndex > 0) {
               this.loadSurpriseDrafts(_tmpInnerMap);
               _map.putAll((Map) _tmpInnerMap);
            }

         } else {
            StringBuilder _stringBuilder = new StringBuilder();
            // In this table the embedded song columns join the song_data prefix to the field name
            // without an underscore, for example song_datasongUrl, unlike record_video_draft's
            // song_data_songUrl. The index lookups below use the same spelling.
            _stringBuilder.append("SELECT `id`,`record_session_id`,`video_uri`,`cover_uri`,`frame_position`,`message`,`private_mode`,`can_comment`,`save_to_device`,`share_provider`,`receiver_data`,`prize_selector`,`coupon_code`,`payment_token`,`is_processing`,`is_for_you_page`,`forward_video_id`,`video_sender_id`,`use_video_id`,`mentions`,`apply_music`,`is_premium`,`video_volume`,`effect_data`,`song_datasongUrl`,`song_datasongName`,`song_datasongId`,`song_dataauthor`,`song_dataimageUrl`,`song_datasongDuration`,`song_datastartPlayPosition`,`song_dataendPlayPosition`,`song_dataaudioVolume`,`song_datafromMusicSelected` FROM `surprise_draft` WHERE `id` IN (");
            int _inputSize = _keySet.size();
            // One placeholder per key, so the number of binds below must equal _inputSize.
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            String _sql = _stringBuilder.toString();
            int _argCount = 0 + _inputSize;
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
            int _argIndex = 1;
            Iterator<String> _iterator = _keySet.iterator();

            // Keys are bound in key-set order starting at position 1, with null keys bound as
            // NULL.
            while(_iterator.hasNext()) {
               String _item = _iterator.next();
               if (_item == null) {
                  _stmt.bindNull(_argIndex);
               } else {
                  _stmt.bindString(_argIndex, _item);
               }

               ++_argIndex;
            }

            Cursor _cursor = DBUtil.query(this.database, _stmt, false, (CancellationSignal)null);

            try {
               int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
               // Without an id column nothing can be matched to a key, so every key keeps its
               // placeholder.
               if (_itemKeyIndex != -1) {
                  int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                  int _cursorIndexOfRecordSessionId = CursorUtil.getColumnIndex(_cursor, "record_session_id");
                  int _cursorIndexOfVideoUri = CursorUtil.getColumnIndex(_cursor, "video_uri");
                  int _cursorIndexOfCoverUri = CursorUtil.getColumnIndex(_cursor, "cover_uri");
                  int _cursorIndexOfFramePosition = CursorUtil.getColumnIndex(_cursor, "frame_position");
                  int _cursorIndexOfMessage = CursorUtil.getColumnIndex(_cursor, "message");
                  int _cursorIndexOfPrivateMode = CursorUtil.getColumnIndex(_cursor, "private_mode");
                  int _cursorIndexOfCanComment = CursorUtil.getColumnIndex(_cursor, "can_comment");
                  int _cursorIndexOfSaveToDevice = CursorUtil.getColumnIndex(_cursor, "save_to_device");
                  int _cursorIndexOfShareProvider = CursorUtil.getColumnIndex(_cursor, "share_provider");
                  int _cursorIndexOfReceiverData = CursorUtil.getColumnIndex(_cursor, "receiver_data");
                  int _cursorIndexOfPrizeSelector = CursorUtil.getColumnIndex(_cursor, "prize_selector");
                  int _cursorIndexOfCouponCode = CursorUtil.getColumnIndex(_cursor, "coupon_code");
                  int _cursorIndexOfPaymentToken = CursorUtil.getColumnIndex(_cursor, "payment_token");
                  int _cursorIndexOfIsProcessing = CursorUtil.getColumnIndex(_cursor, "is_processing");
                  int _cursorIndexOfIsForYouPage = CursorUtil.getColumnIndex(_cursor, "is_for_you_page");
                  int _cursorIndexOfForwardVideoId = CursorUtil.getColumnIndex(_cursor, "forward_video_id");
                  int _cursorIndexOfVideoSenderId = CursorUtil.getColumnIndex(_cursor, "video_sender_id");
                  int _cursorIndexOfUseVideoId = CursorUtil.getColumnIndex(_cursor, "use_video_id");
                  int _cursorIndexOfMentions = CursorUtil.getColumnIndex(_cursor, "mentions");
                  int _cursorIndexOfApplyMusic = CursorUtil.getColumnIndex(_cursor, "apply_music");
                  int _cursorIndexOfIsPremium = CursorUtil.getColumnIndex(_cursor, "is_premium");
                  int _cursorIndexOfVideoVolume = CursorUtil.getColumnIndex(_cursor, "video_volume");
                  int _cursorIndexOfEffect = CursorUtil.getColumnIndex(_cursor, "effect_data");
                  int _cursorIndexOfSongDataSongUrl = CursorUtil.getColumnIndex(_cursor, "song_datasongUrl");
                  int _cursorIndexOfSongDataSongName = CursorUtil.getColumnIndex(_cursor, "song_datasongName");
                  int _cursorIndexOfSongDataSongId = CursorUtil.getColumnIndex(_cursor, "song_datasongId");
                  int _cursorIndexOfSongDataSongAuthor = CursorUtil.getColumnIndex(_cursor, "song_dataauthor");
                  int _cursorIndexOfSongDataImageUrl = CursorUtil.getColumnIndex(_cursor, "song_dataimageUrl");
                  int _cursorIndexOfSongDataSongDuration = CursorUtil.getColumnIndex(_cursor, "song_datasongDuration");
                  int _cursorIndexOfSongDataStartPlayPosition = CursorUtil.getColumnIndex(_cursor, "song_datastartPlayPosition");
                  int _cursorIndexOfSongDataEndPlayPosition = CursorUtil.getColumnIndex(_cursor, "song_dataendPlayPosition");
                  int _cursorIndexOfSongDataAudioVolume = CursorUtil.getColumnIndex(_cursor, "song_dataaudioVolume");
                  int _cursorIndexOfSongDataFromMusicSelected = CursorUtil.getColumnIndex(_cursor, "song_datafromMusicSelected");

                  while(_cursor.moveToNext()) {
                     String _tmpKey = _cursor.getString(_itemKeyIndex);
                     // Rows whose id is not a requested key are skipped. A matching row's value
                     // replaces the key's placeholder.
                     if (_map.containsKey(_tmpKey)) {
                        String _tmpId;
                        if (_cursorIndexOfId == -1) {
                           _tmpId = null;
                        } else {
                           _tmpId = _cursor.getString(_cursorIndexOfId);
                        }

                        String _tmpRecordSessionId;
                        if (_cursorIndexOfRecordSessionId == -1) {
                           _tmpRecordSessionId = null;
                        } else {
                           _tmpRecordSessionId = _cursor.getString(_cursorIndexOfRecordSessionId);
                        }

                        String _tmpVideoUri;
                        if (_cursorIndexOfVideoUri == -1) {
                           _tmpVideoUri = null;
                        } else {
                           _tmpVideoUri = _cursor.getString(_cursorIndexOfVideoUri);
                        }

                        String _tmpCoverUri;
                        if (_cursorIndexOfCoverUri == -1) {
                           _tmpCoverUri = null;
                        } else {
                           _tmpCoverUri = _cursor.getString(_cursorIndexOfCoverUri);
                        }

                        long _tmpFramePosition;
                        if (_cursorIndexOfFramePosition == -1) {
                           _tmpFramePosition = 0L;
                        } else {
                           _tmpFramePosition = _cursor.getLong(_cursorIndexOfFramePosition);
                        }

                        String _tmpMessage;
                        if (_cursorIndexOfMessage == -1) {
                           _tmpMessage = null;
                        } else {
                           _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                        }

                        // private_mode is kept as a plain int, not turned into a boolean or enum,
                        // so any stored number passes through unchanged.
                        int _tmpPrivateMode;
                        if (_cursorIndexOfPrivateMode == -1) {
                           _tmpPrivateMode = 0;
                        } else {
                           _tmpPrivateMode = _cursor.getInt(_cursorIndexOfPrivateMode);
                        }

                        boolean _tmpCanComment;
                        if (_cursorIndexOfCanComment == -1) {
                           _tmpCanComment = false;
                        } else {
                           _tmpCanComment = _cursor.getInt(_cursorIndexOfCanComment) != 0;
                        }

                        boolean _tmpSaveToDevice;
                        if (_cursorIndexOfSaveToDevice == -1) {
                           _tmpSaveToDevice = false;
                        } else {
                           _tmpSaveToDevice = _cursor.getInt(_cursorIndexOfSaveToDevice) != 0;
                        }

                        String _tmpShareProvider;
                        if (_cursorIndexOfShareProvider == -1) {
                           _tmpShareProvider = null;
                        } else {
                           _tmpShareProvider = _cursor.getString(_cursorIndexOfShareProvider);
                        }

                        ReceiverData _tmpReceiverData;
                        if (_cursorIndexOfReceiverData == -1) {
                           _tmpReceiverData = null;
                        } else {
                           String _tmp = _cursor.getString(_cursorIndexOfReceiverData);
                           // The converter alone decides what a NULL or unexpected receiver_data
                           // string yields.
                           _tmpReceiverData = this.receiverDataConverter.parseReceiverData(_tmp);
                        }

                        PrizeSelector _tmpPrizeSelector;
                        if (_cursorIndexOfPrizeSelector == -1) {
                           _tmpPrizeSelector = null;
                        } else {
                           String _tmp_1 = _cursor.getString(_cursorIndexOfPrizeSelector);
                           // prize_selector text goes through the same converter-only path, with
                           // no checks here.
                           _tmpPrizeSelector = this.prizeSelectorConverter.parseItem(_tmp_1);
                        }

                        String _tmpCouponCode;
                        if (_cursorIndexOfCouponCode == -1) {
                           _tmpCouponCode = null;
                        } else {
                           _tmpCouponCode = _cursor.getString(_cursorIndexOfCouponCode);
                        }

                        String _tmpPaymentToken;
                        if (_cursorIndexOfPaymentToken == -1) {
                           _tmpPaymentToken = null;
                        } else {
                           _tmpPaymentToken = _cursor.getString(_cursorIndexOfPaymentToken);
                        }

                        boolean _tmpIsProcessing;
                        if (_cursorIndexOfIsProcessing == -1) {
                           _tmpIsProcessing = false;
                        } else {
                           _tmpIsProcessing = _cursor.getInt(_cursorIndexOfIsProcessing) != 0;
                        }

                        boolean _tmpIsForYouPage;
                        if (_cursorIndexOfIsForYouPage == -1) {
                           _tmpIsForYouPage = false;
                        } else {
                           _tmpIsForYouPage = _cursor.getInt(_cursorIndexOfIsForYouPage) != 0;
                        }

                        // An absent forward_video_id or video_sender_id column defaults to 0.
                        int _tmpForwardVideoId;
                        if (_cursorIndexOfForwardVideoId == -1) {
                           _tmpForwardVideoId = 0;
                        } else {
                           _tmpForwardVideoId = _cursor.getInt(_cursorIndexOfForwardVideoId);
                        }

                        int _tmpVideoSenderId;
                        if (_cursorIndexOfVideoSenderId == -1) {
                           _tmpVideoSenderId = 0;
                        } else {
                           _tmpVideoSenderId = _cursor.getInt(_cursorIndexOfVideoSenderId);
                        }

                        int _tmpUseVideoId;
                        if (_cursorIndexOfUseVideoId == -1) {
                           _tmpUseVideoId = 0;
                        } else {
                           _tmpUseVideoId = _cursor.getInt(_cursorIndexOfUseVideoId);
                        }

                        List<MentionModel> _tmpMentions;
                        if (_cursorIndexOfMentions == -1) {
                           _tmpMentions = null;
                        } else {
                           String _tmp_2 = _cursor.getString(_cursorIndexOfMentions);
                           // mentions text becomes a List of MentionModel through the mentions
                           // converter.
                           _tmpMentions = this.mentionsConverter.parseMentions(_tmp_2);
                        }

                        boolean _tmpApplyMusic;
                        if (_cursorIndexOfApplyMusic == -1) {
                           _tmpApplyMusic = false;
                        } else {
                           _tmpApplyMusic = _cursor.getInt(_cursorIndexOfApplyMusic) != 0;
                        }

                        boolean _tmpIsPremium;
                        if (_cursorIndexOfIsPremium == -1) {
                           _tmpIsPremium = false;
                        } else {
                           _tmpIsPremium = _cursor.getInt(_cursorIndexOfIsPremium) != 0;
                        }

                        float _tmpVideoVolume;
                        if (_cursorIndexOfVideoVolume == -1) {
                           _tmpVideoVolume = 0.0F;
                        } else {
                           _tmpVideoVolume = _cursor.getFloat(_cursorIndexOfVideoVolume);
                        }

                        List<EffectData> _tmpEffect;
                        if (_cursorIndexOfEffect == -1) {
                           _tmpEffect = null;
                        } else {
                           String _tmp_3 = _cursor.getString(_cursorIndexOfEffect);
                           _tmpEffect = this.effectDataConverter.parseEffects(_tmp_3);
                        }

                        // The embedded song data stays null only when every one of its columns is missing or null.
                        SongDraftInfo _tmpSongData;
                        if ((_cursorIndexOfSongDataSongUrl != -1 && !_cursor.isNull(_cursorIndexOfSongDataSongUrl)) || (_cursorIndexOfSongDataSongName != -1 && !_cursor.isNull(_cursorIndexOfSongDataSongName)) || (_cursorIndexOfSongDataSongId != -1 && !_cursor.isNull(_cursorIndexOfSongDataSongId)) || (_cursorIndexOfSongDataSongAuthor != -1 && !_cursor.isNull(_cursorIndexOfSongDataSongAuthor)) || (_cursorIndexOfSongDataImageUrl != -1 && !_cursor.isNull(_cursorIndexOfSongDataImageUrl)) || (_cursorIndexOfSongDataSongDuration != -1 && !_cursor.isNull(_cursorIndexOfSongDataSongDuration)) || (_cursorIndexOfSongDataStartPlayPosition != -1 && !_cursor.isNull(_cursorIndexOfSongDataStartPlayPosition)) || (_cursorIndexOfSongDataEndPlayPosition != -1 && !_cursor.isNull(_cursorIndexOfSongDataEndPlayPosition)) || (_cursorIndexOfSongDataAudioVolume != -1 && !_cursor.isNull(_cursorIndexOfSongDataAudioVolume)) || (_cursorIndexOfSongDataFromMusicSelected != -1 && !_cursor.isNull(_cursorIndexOfSongDataFromMusicSelected))) {
                           // As in the video loader, a row with even one non-NULL song cell yields
                           // a SongDraftInfo, and missing columns default to null, 0L or 0.0F.
                           String _tmpSongUrl;
                           if (_cursorIndexOfSongDataSongUrl == -1) {
                              _tmpSongUrl = null;
                           } else {
                              _tmpSongUrl = _cursor.getString(_cursorIndexOfSongDataSongUrl);
                           }

                           String _tmpSongName;
                           if (_cursorIndexOfSongDataSongName == -1) {
                              _tmpSongName = null;
                           } else {
                              _tmpSongName = _cursor.getString(_cursorIndexOfSongDataSongName);
                           }

                           String _tmpSongId;
                           if (_cursorIndexOfSongDataSongId == -1) {
                              _tmpSongId = null;
                           } else {
                              _tmpSongId = _cursor.getString(_cursorIndexOfSongDataSongId);
                           }

                           String _tmpSongAuthor;
                           if (_cursorIndexOfSongDataSongAuthor == -1) {
                              _tmpSongAuthor = null;
                           } else {
                              _tmpSongAuthor = _cursor.getString(_cursorIndexOfSongDataSongAuthor);
                           }

                           String _tmpSongImageUrl;
                           if (_cursorIndexOfSongDataImageUrl == -1) {
                              _tmpSongImageUrl = null;
                           } else {
                              _tmpSongImageUrl = _cursor.getString(_cursorIndexOfSongDataImageUrl);
                           }

                           long _tmpSongDuration;
                           if (_cursorIndexOfSongDataSongDuration == -1) {
                              _tmpSongDuration = 0L;
                           } else {
                              _tmpSongDuration = _cursor.getLong(_cursorIndexOfSongDataSongDuration);
                           }

                           long _tmpStartPlayPosition;
                           if (_cursorIndexOfSongDataStartPlayPosition == -1) {
                              _tmpStartPlayPosition = 0L;
                           } else {
                              _tmpStartPlayPosition = _cursor.getLong(_cursorIndexOfSongDataStartPlayPosition);
                           }

                           long _tmpEndPlayPosition;
                           if (_cursorIndexOfSongDataEndPlayPosition == -1) {
                              _tmpEndPlayPosition = 0L;
                           } else {
                              _tmpEndPlayPosition = _cursor.getLong(_cursorIndexOfSongDataEndPlayPosition);
                           }

                           float _tmpAudioVolume;
                           if (_cursorIndexOfSongDataAudioVolume == -1) {
                              _tmpAudioVolume = 0.0F;
                           } else {
                              _tmpAudioVolume = _cursor.getFloat(_cursorIndexOfSongDataAudioVolume);
                           }

                           String _tmpFromMusicSelected;
                           if (_cursorIndexOfSongDataFromMusicSelected == -1) {
                              _tmpFromMusicSelected = null;
                           } else {
                              _tmpFromMusicSelected = _cursor.getString(_cursorIndexOfSongDataFromMusicSelected);
                           }

                           _tmpSongData = new SongDraftInfo(_tmpSongUrl, _tmpSongName, _tmpSongId, _tmpSongAuthor, _tmpSongImageUrl, _tmpSongDuration, _tmpStartPlayPosition, _tmpEndPlayPosition, _tmpAudioVolume, _tmpFromMusicSelected);
                        } else {
                           _tmpSongData = null;
                        }

                        // The constructor places song data after apply_music and before
                        // is_premium, not in SELECT order. Keep the argument order in step with
                        // SurpriseDraft when columns change.
                        SurpriseDraft _tmpSurpriseDraft = new SurpriseDraft(_tmpId, _tmpRecordSessionId, _tmpVideoUri, _tmpCoverUri, _tmpFramePosition, _tmpMessage, _tmpPrivateMode, _tmpCanComment, _tmpSaveToDevice, _tmpShareProvider, _tmpReceiverData, _tmpPrizeSelector, _tmpCouponCode, _tmpPaymentToken, _tmpIsProcessing, _tmpIsForYouPage, _tmpForwardVideoId, _tmpVideoSenderId, _tmpUseVideoId, _tmpMentions, _tmpApplyMusic, _tmpSongData, _tmpIsPremium, _tmpVideoVolume, _tmpEffect);
                        // Replaces this key's placeholder, and a later row with the same id would
                        // overwrite it.
                        _map.put(_tmpKey, _tmpSurpriseDraft);
                     }
                  }

               }
            } finally {
               // The cursor is closed in finally, so a converter that throws still frees it.
               _cursor.close();
            }

         }
      }
   }
}
