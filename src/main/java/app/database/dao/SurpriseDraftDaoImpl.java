/*
 * Persists SurpriseDraft records in the SQLite table surprise_draft through Room and rebuilds them
 * from rows. Writes go through two statement adapters built in the constructor. One inserts a
 * draft and skips a row whose key already exists; the other rewrites all 34 columns of the row
 * matched by id. Both share four converter fields that turn receiver data, the prize selector,
 * mentions and effects into text. The nested song info is flattened into ten columns prefixed
 * song_data and reads back as null when all ten are null. Reads by id either run once as a suspend
 * call or repeat as a Flow that Room re-runs when the table changes.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.common.AppExtensionsKt;
import app.database.converters.EffectListConverter;
import app.database.converters.ItemConverter;
import app.database.converters.MentionConverter;
import app.database.converters.ReceiverDataConverter;
import app.draft.SongDraftInfo;
import app.draft.SurpriseDraft;
import app.surprise.price.PrizeSelector;
import app.surprise.price.ReceiverData;

import com.quaralio.consumer.io.model.MentionModel;
import com.quaralio.consumer.ui.video.record.EffectData;

import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabaseKt;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function1;

/**
 * Implements DraftSessionDao against one RoomDatabase. The adapters and converters are created per
 * instance, so two instances over the same database each hold their own adapters and converter
 * objects.
 */
public final class SurpriseDraftDaoImpl implements DraftSessionDao {
    /**
     * The database the adapters compile their statements on and that the reads query.
     * updateSession also opens and closes its transaction directly on this object.
     */
    public final RoomDatabase db;
    /**
     * Holds the INSERT OR IGNORE statement built in the constructor. Its bind method fills 34
     * placeholders in the same order as the column list in createQuery.
     */
    public final EntityInsertionAdapter<SurpriseDraft> insertionAdapter;
    /**
     * Holds the UPDATE OR ABORT statement. It writes all 34 columns and then binds the id a second
     * time for the WHERE clause, 35 arguments in all.
     */
    public final EntityDeletionOrUpdateAdapter<SurpriseDraft> updateAdapter;
    /**
     * Turns a ReceiverData into the text stored in receiver_data and back. The same instance
     * serves the insert, the update and both reads, so one format covers writing and reading.
     */
    public final ReceiverDataConverter receiverDataConverter = new ReceiverDataConverter();
    /**
     * An ItemConverter used for the prize_selector column through serializeItem on write and
     * parseItem on read.
     */
    public final ItemConverter prizeSelectorConverter = new ItemConverter();
    /**
     * Maps the List<MentionModel> of a draft to the text of the mentions column and back.
     */
    public final MentionConverter mentionListConverter = new MentionConverter();
    /**
     * Maps the List<EffectData> of a draft to and from the text of the effect_data column.
     */
    public final EffectListConverter effectDataConverter = new EffectListConverter();

    /**
     * Builds both adapters over the given database. The anonymous adapters read the converter
     * fields only when bind runs. Those fields are assigned by their initializers before this
     * constructor body starts, so they are set before any statement can be bound.
     */
    public SurpriseDraftDaoImpl(RoomDatabase db) {
        this.db = db;
        // A raw EntityInsertionAdapter: bind receives an Object and casts it. Passing anything
        // other than a SurpriseDraft fails with a ClassCastException when the statement is bound,
        // not when it is handed in.
        insertionAdapter = new EntityInsertionAdapter(db) {
            @Override
            public String createQuery() {
                // The column order here fixes the placeholder numbers used in bind. id is 1; the
                // boolean flags sit at 8, 9, 15, 16, 21 and 22; the four converted columns are at
                // 11, 12, 20 and 24; the song columns run from 25 to 34. Adding a column in the
                // middle shifts every bind index after it.
                return "INSERT OR IGNORE INTO `surprise_draft` (`id`,`record_session_id`,`video_uri`,`cover_uri`,`frame_position`,`message`,`private_mode`,`can_comment`,`save_to_device`,`share_provider`,`receiver_data`,`prize_selector`,`coupon_code`,`payment_token`,`is_processing`,`is_for_you_page`,`forward_video_id`,`video_sender_id`,`use_video_id`,`mentions`,`apply_music`,`is_premium`,`video_volume`,`effect_data`,`song_datasongUrl`,`song_datasongName`,`song_datasongId`,`song_dataauthor`,`song_dataimageUrl`,`song_datasongDuration`,`song_datastartPlayPosition`,`song_dataendPlayPosition`,`song_dataaudioVolume`,`song_datafromMusicSelected`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills the 34 placeholders from one entity. Nullable strings get bindNull or
            // bindString, primitive fields are bound directly, and the four converted fields are
            // bound as the text their converter returns.
            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                // The cast is unchecked at compile time because the adapter type is raw.
                SurpriseDraft entity = (SurpriseDraft) o;
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.id);
                }
                if (entity.recordSessionId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.recordSessionId);
                }
                if (entity.videoUri == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.videoUri);
                }
                if (entity.coverUri == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.coverUri);
                }
                // framePosition is stored as an integer in column 5. The readers take it back with
                // getLong, so the full long range survives the round trip.
                statement.bindLong(5, entity.framePosition);
                if (entity.message == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.message);
                }
                // privateMode is an int, not a boolean. It is stored as the number itself, and the
                // readers use getInt with no comparison to zero, so values other than 0 and 1 come
                // back unchanged.
                statement.bindLong(7, entity.privateMode);
                // Booleans are stored as 1 or 0. The readers treat any nonzero value as true, so a
                // row edited by hand to hold 2 in can_comment still reads as true.
                statement.bindLong(8, entity.canComment ? 1L : 0L);
                statement.bindLong(9, entity.saveToDevice ? 1L : 0L);
                if (entity.shareProvider == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.shareProvider);
                }
                // Unlike the plain string columns, this value has no null branch. The text
                // returned by serializeReceiverData is bound directly as column 11.
                String _tmp = receiverDataConverter.serializeReceiverData(entity.receiverData);
                statement.bindString(11, _tmp);
                // prizeSelector goes through the ItemConverter field and lands in column 12. The
                // readers parse the same column with parseItem.
                String _tmp_1 = prizeSelectorConverter.serializeItem(entity.prizeSelector);
                statement.bindString(12, _tmp_1);
                if (entity.couponCode == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.couponCode);
                }
                if (entity.paymentToken == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.paymentToken);
                }
                // Columns 15 and 16 use the same 1/0 encoding as can_comment and save_to_device.
                statement.bindLong(15, entity.isProcessing ? 1L : 0L);
                statement.bindLong(16, entity.isForYouPage ? 1L : 0L);
                // The three video id fields are bound with bindLong at 17 to 19. The readers take
                // them back with getInt, so values bound from ints return unchanged.
                statement.bindLong(17, entity.forwardVideoId);
                statement.bindLong(18, entity.videoSenderId);
                statement.bindLong(19, entity.useVideoId);
                // Mentions are stored as one text value in column 20, not as separate rows.
                // Changing a single mention therefore rewrites the whole column.
                String _tmp_2 = mentionListConverter.serializeMentions(entity.mentions);
                statement.bindString(20, _tmp_2);
                statement.bindLong(21, entity.applyMusic ? 1L : 0L);
                statement.bindLong(22, entity.isPremium ? 1L : 0L);
                // videoVolume is bound as a double, and the readers narrow it back with getFloat.
                // Widening a float to double is exact, so 0.75f is stored as 0.75 and reads back
                // as 0.75f.
                statement.bindDouble(23, entity.videoVolume);
                String _tmp_3 = effectDataConverter.serializeEffects(entity.effectData);
                statement.bindString(24, _tmp_3);
                // The song info is flattened into ten columns instead of one text value. Reading
                // the field once into a local keeps the null check and the ten reads on the same
                // object.
                final SongDraftInfo _tmpSoundDraftInfo = entity.songData;
                // When song info is present, its fields fill 25 to 34 in column order. The longs
                // at 30 to 32 and the volume at 33 have no null branch. A SongDraftInfo whose
                // string fields are all null still writes numbers there, so the readers rebuild a
                // SongDraftInfo instead of returning null.
                if (_tmpSoundDraftInfo != null) {
                    if (_tmpSoundDraftInfo.songUrl == null) {
                        statement.bindNull(25);
                    } else {
                        statement.bindString(25, _tmpSoundDraftInfo.songUrl);
                    }
                    if (_tmpSoundDraftInfo.songName == null) {
                        statement.bindNull(26);
                    } else {
                        statement.bindString(26, _tmpSoundDraftInfo.songName);
                    }
                    if (_tmpSoundDraftInfo.songId == null) {
                        statement.bindNull(27);
                    } else {
                        statement.bindString(27, _tmpSoundDraftInfo.songId);
                    }
                    if (_tmpSoundDraftInfo.author == null) {
                        statement.bindNull(28);
                    } else {
                        statement.bindString(28, _tmpSoundDraftInfo.author);
                    }
                    if (_tmpSoundDraftInfo.imageUrl == null) {
                        statement.bindNull(29);
                    } else {
                        statement.bindString(29, _tmpSoundDraftInfo.imageUrl);
                    }
                    // Duration and the two play positions are plain integers in columns 30 to 32.
                    // The readers get them back with getLong in the same order.
                    statement.bindLong(30, _tmpSoundDraftInfo.songDuration);
                    statement.bindLong(31, _tmpSoundDraftInfo.startPlayPosition);
                    statement.bindLong(32, _tmpSoundDraftInfo.endPlayPosition);
                    // audioVolume goes in as a double and the readers narrow it with getFloat, the
                    // same round trip as videoVolume.
                    statement.bindDouble(33, _tmpSoundDraftInfo.audioVolume);
                    if (_tmpSoundDraftInfo.fromMusicSelected == null) {
                        statement.bindNull(34);
                    } else {
                        statement.bindString(34, _tmpSoundDraftInfo.fromMusicSelected);
                    }
                } else {
                    // With no song info, all ten song columns are set to NULL. The readers return
                    // songData as null only when every one of those columns is null, so none of
                    // these ten calls may be dropped.
                    statement.bindNull(25);
                    statement.bindNull(26);
                    statement.bindNull(27);
                    statement.bindNull(28);
                    statement.bindNull(29);
                    statement.bindNull(30);
                    statement.bindNull(31);
                    statement.bindNull(32);
                    statement.bindNull(33);
                    statement.bindNull(34);
                }
            }
        };
        // A raw EntityDeletionOrUpdateAdapter. Like the insert adapter, bind casts its Object
        // argument to SurpriseDraft.
        updateAdapter = new EntityDeletionOrUpdateAdapter(db) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT: if the new values break a constraint, SQLite stops this
                // statement, undoes its changes and reports an error, which updateSession lets
                // escape. SET id = ? receives the same id that the WHERE clause matches, so the
                // key itself never changes. A draft whose id has no row updates nothing and raises
                // no error.
                return "UPDATE OR ABORT `surprise_draft` SET `id` = ?,`record_session_id` = ?,`video_uri` = ?,`cover_uri` = ?,`frame_position` = ?,`message` = ?,`private_mode` = ?,`can_comment` = ?,`save_to_device` = ?,`share_provider` = ?,`receiver_data` = ?,`prize_selector` = ?,`coupon_code` = ?,`payment_token` = ?,`is_processing` = ?,`is_for_you_page` = ?,`forward_video_id` = ?,`video_sender_id` = ?,`use_video_id` = ?,`mentions` = ?,`apply_music` = ?,`is_premium` = ?,`video_volume` = ?,`effect_data` = ?,`song_datasongUrl` = ?,`song_datasongName` = ?,`song_datasongId` = ?,`song_dataauthor` = ?,`song_dataimageUrl` = ?,`song_datasongDuration` = ?,`song_datastartPlayPosition` = ?,`song_dataendPlayPosition` = ?,`song_dataaudioVolume` = ?,`song_datafromMusicSelected` = ? WHERE `id` = ?";
            }

            // Binds slots 1 to 34 exactly as the insert adapter does, then binds slot 35 for the
            // WHERE clause. Each bind body has to stay in step with its own column list when
            // either list changes.
            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                SurpriseDraft entity = (SurpriseDraft) o;
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.id);
                }
                if (entity.recordSessionId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.recordSessionId);
                }
                if (entity.videoUri == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.videoUri);
                }
                if (entity.coverUri == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.coverUri);
                }
                statement.bindLong(5, entity.framePosition);
                if (entity.message == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.message);
                }
                statement.bindLong(7, entity.privateMode);
                statement.bindLong(8, entity.canComment ? 1L : 0L);
                statement.bindLong(9, entity.saveToDevice ? 1L : 0L);
                if (entity.shareProvider == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.shareProvider);
                }
                // These are the same converter calls as on the insert path, so a draft turns into
                // the same text whether it is inserted or updated.
                String _tmp = receiverDataConverter.serializeReceiverData(entity.receiverData);
                statement.bindString(11, _tmp);
                String _tmp_1 = prizeSelectorConverter.serializeItem(entity.prizeSelector);
                statement.bindString(12, _tmp_1);
                if (entity.couponCode == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.couponCode);
                }
                if (entity.paymentToken == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.paymentToken);
                }
                statement.bindLong(15, entity.isProcessing ? 1L : 0L);
                statement.bindLong(16, entity.isForYouPage ? 1L : 0L);
                statement.bindLong(17, entity.forwardVideoId);
                statement.bindLong(18, entity.videoSenderId);
                statement.bindLong(19, entity.useVideoId);
                String _tmp_2 = mentionListConverter.serializeMentions(entity.mentions);
                statement.bindString(20, _tmp_2);
                statement.bindLong(21, entity.applyMusic ? 1L : 0L);
                statement.bindLong(22, entity.isPremium ? 1L : 0L);
                statement.bindDouble(23, entity.videoVolume);
                String _tmp_3 = effectDataConverter.serializeEffects(entity.effectData);
                statement.bindString(24, _tmp_3);
                // The song info is flattened here the same way as on insert. An update therefore
                // replaces all ten song columns, whatever they held before.
                final SongDraftInfo _tmpSoundDraftInfo = entity.songData;
                if (_tmpSoundDraftInfo != null) {
                    if (_tmpSoundDraftInfo.songUrl == null) {
                        statement.bindNull(25);
                    } else {
                        statement.bindString(25, _tmpSoundDraftInfo.songUrl);
                    }
                    if (_tmpSoundDraftInfo.songName == null) {
                        statement.bindNull(26);
                    } else {
                        statement.bindString(26, _tmpSoundDraftInfo.songName);
                    }
                    if (_tmpSoundDraftInfo.songId == null) {
                        statement.bindNull(27);
                    } else {
                        statement.bindString(27, _tmpSoundDraftInfo.songId);
                    }
                    if (_tmpSoundDraftInfo.author == null) {
                        statement.bindNull(28);
                    } else {
                        statement.bindString(28, _tmpSoundDraftInfo.author);
                    }
                    if (_tmpSoundDraftInfo.imageUrl == null) {
                        statement.bindNull(29);
                    } else {
                        statement.bindString(29, _tmpSoundDraftInfo.imageUrl);
                    }
                    statement.bindLong(30, _tmpSoundDraftInfo.songDuration);
                    statement.bindLong(31, _tmpSoundDraftInfo.startPlayPosition);
                    statement.bindLong(32, _tmpSoundDraftInfo.endPlayPosition);
                    statement.bindDouble(33, _tmpSoundDraftInfo.audioVolume);
                    if (_tmpSoundDraftInfo.fromMusicSelected == null) {
                        statement.bindNull(34);
                    } else {
                        statement.bindString(34, _tmpSoundDraftInfo.fromMusicSelected);
                    }
                } else {
                    // A draft whose song info was set to null clears all ten columns. The next
                    // read then returns songData as null instead of the old song.
                    statement.bindNull(25);
                    statement.bindNull(26);
                    statement.bindNull(27);
                    statement.bindNull(28);
                    statement.bindNull(29);
                    statement.bindNull(30);
                    statement.bindNull(31);
                    statement.bindNull(32);
                    statement.bindNull(33);
                    statement.bindNull(34);
                }
                // Slot 35 is the WHERE key. A null id binds NULL, and id = NULL is never true in
                // SQL, so such an update matches no row.
                if (entity.id == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, entity.id);
                }
            }
        };
    }

    /**
     * The insert adapter skips rows whose id already exists, so writing a new or changed draft
     * goes through AppExtensionsKt.insertOrUpdate, which receives this DAO, the session and
     * the continuation.
     */
    @Override
    public Object insertSession(final SurpriseDraft session,
                                 Continuation<? super Unit> $completion) {
        // Runs the upsert inside a database transaction
        return RoomDatabaseKt.withTransaction(db, (Function1) continuation -> AppExtensionsKt.insertOrUpdate(this, session, (Continuation) continuation), $completion);
    }

    /**
     * Runs the update adapter through Room's coroutine support and suspends until it finishes. The
     * true argument marks the call as one that runs inside a transaction, and the callable opens
     * that transaction itself with beginTransaction.
     */
    @Override
    public Object updateSession(final SurpriseDraft session,
                                 Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Java's finally guarantees endTransaction runs whether handle returns or throws.
                // setTransactionSuccessful is reached only when the update returns without throwing.
                db.beginTransaction();
                // handle binds the draft into the update statement and executes it. A constraint
                // failure from UPDATE OR ABORT surfaces as an exception at this point.
                try {
                    updateAdapter.handle(session);
                    // Without this mark, endTransaction discards the update. It must therefore
                    // stay after handle and before the finally block.
                    db.setTransactionSuccessful();
                    // The Callable's result is the fixed Unit.INSTANCE value, so callers get no count of
                    // updated rows back.
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction commits when success was marked and rolls back otherwise. In
                    // either case it closes the transaction opened above.
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Returns the draft with the given id, or null when no row matches. The query is built and
     * bound on the calling thread before the suspend call. The callable runs it once and then
     * releases it.
     */
    @Override
    public Object getSessionById(String sessionId,
                                  Continuation<? super SurpriseDraft> $completion) {
        // The song columns come first, and the table columns are aliased to their own names. The
        // code below looks up each column by name, so reordering this list leaves the mapping
        // intact, but renaming an alias breaks it.
        final String _sql =
                "SELECT `song_datasongUrl`, `song_datasongName`, `song_datasongId`, `song_dataauthor`, `song_dataimageUrl`, `song_datasongDuration`, `song_datastartPlayPosition`, `song_dataendPlayPosition`, `song_dataaudioVolume`, `song_datafromMusicSelected`, `surprise_draft`.`id` AS `id`, `surprise_draft`.`record_session_id` AS `record_session_id`, `surprise_draft`.`video_uri` AS `video_uri`, `surprise_draft`.`cover_uri` AS `cover_uri`, `surprise_draft`.`frame_position` AS `frame_position`, `surprise_draft`.`message` AS `message`, `surprise_draft`.`private_mode` AS `private_mode`, `surprise_draft`.`can_comment` AS `can_comment`, `surprise_draft`.`save_to_device` AS `save_to_device`, `surprise_draft`.`share_provider` AS `share_provider`, `surprise_draft`.`receiver_data` AS `receiver_data`, `surprise_draft`.`prize_selector` AS `prize_selector`, `surprise_draft`.`coupon_code` AS `coupon_code`, `surprise_draft`.`payment_token` AS `payment_token`, `surprise_draft`.`is_processing` AS `is_processing`, `surprise_draft`.`is_for_you_page` AS `is_for_you_page`, `surprise_draft`.`forward_video_id` AS `forward_video_id`, `surprise_draft`.`video_sender_id` AS `video_sender_id`, `surprise_draft`.`use_video_id` AS `use_video_id`, `surprise_draft`.`mentions` AS `mentions`, `surprise_draft`.`apply_music` AS `apply_music`, `surprise_draft`.`is_premium` AS `is_premium`, `surprise_draft`.`video_volume` AS `video_volume`, `surprise_draft`.`effect_data` AS `effect_data` FROM surprise_draft WHERE id=?";
        // Takes a pooled query sized for one argument. The release call in the finally block below
        // returns it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null sessionId binds NULL. Since id = NULL never matches, the result is null rather
        // than an error.
        if (sessionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sessionId);
        }
        // The false argument makes this a plain read that does not run as a transaction.
        return CoroutinesRoom.execute(db, false, new Callable<SurpriseDraft>() {
            @Override
            public SurpriseDraft call() {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Indexes are resolved by column name once per run. getColumnIndexOrThrow
                    // throws if a name is missing, so a schema without one of these columns fails
                    // here before any value is read.
                    final int _cursorIndexOfSongUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "song_datasongUrl");
                    final int _cursorIndexOfSongName = CursorUtil.getColumnIndexOrThrow(_cursor, "song_datasongName");
                    final int _cursorIndexOfSongId = CursorUtil.getColumnIndexOrThrow(_cursor, "song_datasongId");
                    final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "song_dataauthor");
                    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "song_dataimageUrl");
                    final int _cursorIndexOfSongDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "song_datasongDuration");
                    final int _cursorIndexOfStartPlayPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "song_datastartPlayPosition");
                    final int _cursorIndexOfEndPlayPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "song_dataendPlayPosition");
                    final int _cursorIndexOfAudioVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "song_dataaudioVolume");
                    final int _cursorIndexOfFromMusicSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "song_datafromMusicSelected");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfRecordSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_session_id");
                    final int _cursorIndexOfVideoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "video_uri");
                    final int _cursorIndexOfCoverUri = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_uri");
                    final int _cursorIndexOfFramePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_position");
                    final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                    final int _cursorIndexOfPrivateMode = CursorUtil.getColumnIndexOrThrow(_cursor, "private_mode");
                    final int _cursorIndexOfCanComment = CursorUtil.getColumnIndexOrThrow(_cursor, "can_comment");
                    final int _cursorIndexOfSaveToDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "save_to_device");
                    final int _cursorIndexOfShareProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "share_provider");
                    final int _cursorIndexOfReceiverData = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_data");
                    final int _cursorIndexOfPrizeSelector = CursorUtil.getColumnIndexOrThrow(_cursor, "prize_selector");
                    final int _cursorIndexOfCouponCode = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_code");
                    final int _cursorIndexOfPaymentToken = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_token");
                    final int _cursorIndexOfIsProcessing = CursorUtil.getColumnIndexOrThrow(_cursor, "is_processing");
                    final int _cursorIndexOfIsForYouPage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_for_you_page");
                    final int _cursorIndexOfForwardVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "forward_video_id");
                    final int _cursorIndexOfVideoSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_sender_id");
                    final int _cursorIndexOfUseVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "use_video_id");
                    final int _cursorIndexOfMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "mentions");
                    final int _cursorIndexOfApplyMusic = CursorUtil.getColumnIndexOrThrow(_cursor, "apply_music");
                    final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "is_premium");
                    final int _cursorIndexOfVideoVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "video_volume");
                    final int _cursorIndexOfEffectData = CursorUtil.getColumnIndexOrThrow(_cursor, "effect_data");
                    final SurpriseDraft _result;
                    // Only the first row is mapped; any further rows are left unread. An empty
                    // result gives null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpRecordSessionId;
                        _tmpRecordSessionId = _cursor.getString(_cursorIndexOfRecordSessionId);
                        final String _tmpVideoUri;
                        _tmpVideoUri = _cursor.getString(_cursorIndexOfVideoUri);
                        final String _tmpCoverUri;
                        _tmpCoverUri = _cursor.getString(_cursorIndexOfCoverUri);
                        final long _tmpFramePosition;
                        _tmpFramePosition = _cursor.getLong(_cursorIndexOfFramePosition);
                        final String _tmpMessage;
                        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                        final int _tmpPrivateMode;
                        _tmpPrivateMode = _cursor.getInt(_cursorIndexOfPrivateMode);
                        final boolean _tmpCanComment;
                        final int _tmp;
                        // SQLite has no boolean type, so the flag is read as an int and compared
                        // with zero.
                        _tmp = _cursor.getInt(_cursorIndexOfCanComment);
                        _tmpCanComment = _tmp != 0;
                        final boolean _tmpSaveToDevice;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfSaveToDevice);
                        _tmpSaveToDevice = _tmp_1 != 0;
                        final String _tmpShareProviderId;
                        _tmpShareProviderId = _cursor.getString(_cursorIndexOfShareProviderId);
                        final ReceiverData _tmpReceiverData;
                        final String _tmp_2;
                        // Converted columns are read as text and parsed by the same converter
                        // instance that wrote them, so both directions depend on one format.
                        _tmp_2 = _cursor.getString(_cursorIndexOfReceiverData);
                        _tmpReceiverData = receiverDataConverter.parseReceiverData(_tmp_2);
                        final PrizeSelector _tmpPrizeSelector;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfPrizeSelector);
                        _tmpPrizeSelector = prizeSelectorConverter.parseItem(_tmp_3);
                        final String _tmpCouponCode;
                        _tmpCouponCode = _cursor.getString(_cursorIndexOfCouponCode);
                        final String _tmpPaymentToken;
                        _tmpPaymentToken = _cursor.getString(_cursorIndexOfPaymentToken);
                        final boolean _tmpIsProcessing;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsProcessing);
                        _tmpIsProcessing = _tmp_4 != 0;
                        final boolean _tmpIsForYouPage;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsForYouPage);
                        _tmpIsForYouPage = _tmp_5 != 0;
                        final int _tmpForwardVideoId;
                        // Read with getInt although written with bindLong. This matches the three
                        // video id fields being ints on the entity.
                        _tmpForwardVideoId = _cursor.getInt(_cursorIndexOfForwardVideoId);
                        final int _tmpVideoSenderId;
                        _tmpVideoSenderId = _cursor.getInt(_cursorIndexOfVideoSenderId);
                        final int _tmpUseVideoId;
                        _tmpUseVideoId = _cursor.getInt(_cursorIndexOfUseVideoId);
                        final List<MentionModel> _tmpMentions;
                        final String _tmp_6;
                        _tmp_6 = _cursor.getString(_cursorIndexOfMentions);
                        _tmpMentions = mentionListConverter.parseMentions(_tmp_6);
                        final boolean _tmpApplyMusic;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfApplyMusic);
                        _tmpApplyMusic = _tmp_7 != 0;
                        final boolean _tmpIsPremium;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfIsPremium);
                        _tmpIsPremium = _tmp_8 != 0;
                        final float _tmpVideoVolume;
                        // The double stored by bindDouble is narrowed back to float here.
                        _tmpVideoVolume = _cursor.getFloat(_cursorIndexOfVideoVolume);
                        final List<EffectData> _tmpEffectData;
                        final String _tmp_9;
                        _tmp_9 = _cursor.getString(_cursorIndexOfEffectData);
                        _tmpEffectData = effectDataConverter.parseEffects(_tmp_9);
                        final SongDraftInfo _tmpSoundDraftInfo;
                        // The embedded song data is absent only when all of its columns are null
                        if (!(_cursor.isNull(_cursorIndexOfSongUrl) && _cursor.isNull(_cursorIndexOfSongName) && _cursor.isNull(_cursorIndexOfSongId) && _cursor.isNull(_cursorIndexOfAuthor) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfSongDuration) && _cursor.isNull(_cursorIndexOfStartPlayPosition) && _cursor.isNull(_cursorIndexOfEndPlayPosition) && _cursor.isNull(_cursorIndexOfAudioVolume) && _cursor.isNull(_cursorIndexOfFromMusicSelected))) {
                            final String _tmpSongUrl;
                            _tmpSongUrl = _cursor.getString(_cursorIndexOfSongUrl);
                            final String _tmpSongName;
                            _tmpSongName = _cursor.getString(_cursorIndexOfSongName);
                            final String _tmpSongId;
                            _tmpSongId = _cursor.getString(_cursorIndexOfSongId);
                            final String _tmpAuthor;
                            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                            final String _tmpImageUrl;
                            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                            final long _tmpSongDuration;
                            _tmpSongDuration = _cursor.getLong(_cursorIndexOfSongDuration);
                            final long _tmpStartPlayPosition;
                            _tmpStartPlayPosition = _cursor.getLong(_cursorIndexOfStartPlayPosition);
                            final long _tmpEndPlayPosition;
                            _tmpEndPlayPosition = _cursor.getLong(_cursorIndexOfEndPlayPosition);
                            final float _tmpAudioVolume;
                            _tmpAudioVolume = _cursor.getFloat(_cursorIndexOfAudioVolume);
                            final String _tmpFromMusicSelected;
                            _tmpFromMusicSelected = _cursor.getString(_cursorIndexOfFromMusicSelected);
                            // The arguments follow the SongDraftInfo constructor, which uses the
                            // same order as columns 25 to 34 in the writers.
                            _tmpSoundDraftInfo = new SongDraftInfo(_tmpSongUrl,_tmpSongName,_tmpSongId,_tmpAuthor,_tmpImageUrl,_tmpSongDuration,_tmpStartPlayPosition,_tmpEndPlayPosition,_tmpAudioVolume,_tmpFromMusicSelected);
                        } else {
                            _tmpSoundDraftInfo = null;
                        }
                        // The SurpriseDraft constructor order differs from the column order. Here
                        // songData sits between applyMusic and isPremium, while its columns come
                        // last in the table.
                        _result = new SurpriseDraft(_tmpId,_tmpRecordSessionId,_tmpVideoUri,_tmpCoverUri,_tmpFramePosition,_tmpMessage,_tmpPrivateMode,_tmpCanComment,_tmpSaveToDevice,_tmpShareProviderId,_tmpReceiverData,_tmpPrizeSelector,_tmpCouponCode,_tmpPaymentToken,_tmpIsProcessing,_tmpIsForYouPage,_tmpForwardVideoId,_tmpVideoSenderId,_tmpUseVideoId,_tmpMentions,_tmpApplyMusic,_tmpSoundDraftInfo,_tmpIsPremium,_tmpVideoVolume,_tmpEffectData);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the pooled query released even if mapping throws,
                    // so a failed read holds neither.
                    _cursor.close();
                    // After release the query object goes back to the pool and cannot be used
                    // again. That is why this method builds and binds a new one on every call.
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Runs the same query as getSessionById and maps the row the same way. Unlike that method, it
     * returns a Flow built from a Callable that is handed the table name surprise_draft.
     */
    @Override
    public Flow<SurpriseDraft> observeSessionById(String sessionId) {
        // Identical to the query in getSessionById, and the mapping below repeats that method's
        // mapping. The two stay consistent only if both are edited together.
        final String _sql =
                "SELECT `song_datasongUrl`, `song_datasongName`, `song_datasongId`, `song_dataauthor`, `song_dataimageUrl`, `song_datasongDuration`, `song_datastartPlayPosition`, `song_dataendPlayPosition`, `song_dataaudioVolume`, `song_datafromMusicSelected`, `surprise_draft`.`id` AS `id`, `surprise_draft`.`record_session_id` AS `record_session_id`, `surprise_draft`.`video_uri` AS `video_uri`, `surprise_draft`.`cover_uri` AS `cover_uri`, `surprise_draft`.`frame_position` AS `frame_position`, `surprise_draft`.`message` AS `message`, `surprise_draft`.`private_mode` AS `private_mode`, `surprise_draft`.`can_comment` AS `can_comment`, `surprise_draft`.`save_to_device` AS `save_to_device`, `surprise_draft`.`share_provider` AS `share_provider`, `surprise_draft`.`receiver_data` AS `receiver_data`, `surprise_draft`.`prize_selector` AS `prize_selector`, `surprise_draft`.`coupon_code` AS `coupon_code`, `surprise_draft`.`payment_token` AS `payment_token`, `surprise_draft`.`is_processing` AS `is_processing`, `surprise_draft`.`is_for_you_page` AS `is_for_you_page`, `surprise_draft`.`forward_video_id` AS `forward_video_id`, `surprise_draft`.`video_sender_id` AS `video_sender_id`, `surprise_draft`.`use_video_id` AS `use_video_id`, `surprise_draft`.`mentions` AS `mentions`, `surprise_draft`.`apply_music` AS `apply_music`, `surprise_draft`.`is_premium` AS `is_premium`, `surprise_draft`.`video_volume` AS `video_volume`, `surprise_draft`.`effect_data` AS `effect_data` FROM surprise_draft WHERE id=?";
        // The query is bound once here and shared by every run of the Flow's callable, so
        // sessionId is fixed for the life of the Flow.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (sessionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sessionId);
        }
        // Room watches the listed table and re-runs call whenever surprise_draft changes, emitting
        // either the new draft or null. The false argument makes each run a plain read.
        return CoroutinesRoom.createFlow(db, false, new String[] {"surprise_draft"}, new Callable<SurpriseDraft>() {
            @Override
            public SurpriseDraft call() {
                // Each run opens a fresh cursor over the same shared statement and closes it
                // before returning.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Column indexes are looked up again on every run, because each run gets a new
                    // cursor.
                    final int _cursorIndexOfSongUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "song_datasongUrl");
                    final int _cursorIndexOfSongName = CursorUtil.getColumnIndexOrThrow(_cursor, "song_datasongName");
                    final int _cursorIndexOfSongId = CursorUtil.getColumnIndexOrThrow(_cursor, "song_datasongId");
                    final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "song_dataauthor");
                    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "song_dataimageUrl");
                    final int _cursorIndexOfSongDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "song_datasongDuration");
                    final int _cursorIndexOfStartPlayPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "song_datastartPlayPosition");
                    final int _cursorIndexOfEndPlayPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "song_dataendPlayPosition");
                    final int _cursorIndexOfAudioVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "song_dataaudioVolume");
                    final int _cursorIndexOfFromMusicSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "song_datafromMusicSelected");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfRecordSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_session_id");
                    final int _cursorIndexOfVideoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "video_uri");
                    final int _cursorIndexOfCoverUri = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_uri");
                    final int _cursorIndexOfFramePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_position");
                    final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                    final int _cursorIndexOfPrivateMode = CursorUtil.getColumnIndexOrThrow(_cursor, "private_mode");
                    final int _cursorIndexOfCanComment = CursorUtil.getColumnIndexOrThrow(_cursor, "can_comment");
                    final int _cursorIndexOfSaveToDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "save_to_device");
                    final int _cursorIndexOfShareProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "share_provider");
                    final int _cursorIndexOfReceiverData = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_data");
                    final int _cursorIndexOfPrizeSelector = CursorUtil.getColumnIndexOrThrow(_cursor, "prize_selector");
                    final int _cursorIndexOfCouponCode = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_code");
                    final int _cursorIndexOfPaymentToken = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_token");
                    final int _cursorIndexOfIsProcessing = CursorUtil.getColumnIndexOrThrow(_cursor, "is_processing");
                    final int _cursorIndexOfIsForYouPage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_for_you_page");
                    final int _cursorIndexOfForwardVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "forward_video_id");
                    final int _cursorIndexOfVideoSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_sender_id");
                    final int _cursorIndexOfUseVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "use_video_id");
                    final int _cursorIndexOfMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "mentions");
                    final int _cursorIndexOfApplyMusic = CursorUtil.getColumnIndexOrThrow(_cursor, "apply_music");
                    final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "is_premium");
                    final int _cursorIndexOfVideoVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "video_volume");
                    final int _cursorIndexOfEffectData = CursorUtil.getColumnIndexOrThrow(_cursor, "effect_data");
                    final SurpriseDraft _result;
                    // If the draft is deleted, moveToFirst fails and the Flow emits null for that
                    // run instead of ending.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpRecordSessionId;
                        _tmpRecordSessionId = _cursor.getString(_cursorIndexOfRecordSessionId);
                        final String _tmpVideoUri;
                        _tmpVideoUri = _cursor.getString(_cursorIndexOfVideoUri);
                        final String _tmpCoverUri;
                        _tmpCoverUri = _cursor.getString(_cursorIndexOfCoverUri);
                        final long _tmpFramePosition;
                        _tmpFramePosition = _cursor.getLong(_cursorIndexOfFramePosition);
                        final String _tmpMessage;
                        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                        final int _tmpPrivateMode;
                        _tmpPrivateMode = _cursor.getInt(_cursorIndexOfPrivateMode);
                        final boolean _tmpCanComment;
                        final int _tmp;
                        // The same 1/0 flag decoding as in getSessionById: any nonzero stored
                        // value reads as true.
                        _tmp = _cursor.getInt(_cursorIndexOfCanComment);
                        _tmpCanComment = _tmp != 0;
                        final boolean _tmpSaveToDevice;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfSaveToDevice);
                        _tmpSaveToDevice = _tmp_1 != 0;
                        final String _tmpShareProviderId;
                        _tmpShareProviderId = _cursor.getString(_cursorIndexOfShareProviderId);
                        final ReceiverData _tmpReceiverData;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfReceiverData);
                        // ReceiverData and PrizeSelector are parsed anew on every emission, so
                        // each emitted draft carries its own parsed objects.
                        _tmpReceiverData = receiverDataConverter.parseReceiverData(_tmp_2);
                        final PrizeSelector _tmpPrizeSelector;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfPrizeSelector);
                        _tmpPrizeSelector = prizeSelectorConverter.parseItem(_tmp_3);
                        final String _tmpCouponCode;
                        _tmpCouponCode = _cursor.getString(_cursorIndexOfCouponCode);
                        final String _tmpPaymentToken;
                        _tmpPaymentToken = _cursor.getString(_cursorIndexOfPaymentToken);
                        final boolean _tmpIsProcessing;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsProcessing);
                        _tmpIsProcessing = _tmp_4 != 0;
                        final boolean _tmpIsForYouPage;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsForYouPage);
                        _tmpIsForYouPage = _tmp_5 != 0;
                        final int _tmpForwardVideoId;
                        // Written with bindLong and read with getInt, the same as in
                        // getSessionById.
                        _tmpForwardVideoId = _cursor.getInt(_cursorIndexOfForwardVideoId);
                        final int _tmpVideoSenderId;
                        _tmpVideoSenderId = _cursor.getInt(_cursorIndexOfVideoSenderId);
                        final int _tmpUseVideoId;
                        _tmpUseVideoId = _cursor.getInt(_cursorIndexOfUseVideoId);
                        final List<MentionModel> _tmpMentions;
                        final String _tmp_6;
                        _tmp_6 = _cursor.getString(_cursorIndexOfMentions);
                        _tmpMentions = mentionListConverter.parseMentions(_tmp_6);
                        final boolean _tmpApplyMusic;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfApplyMusic);
                        _tmpApplyMusic = _tmp_7 != 0;
                        final boolean _tmpIsPremium;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfIsPremium);
                        _tmpIsPremium = _tmp_8 != 0;
                        final float _tmpVideoVolume;
                        // The stored double is narrowed back to float, the same as in the
                        // single-shot read.
                        _tmpVideoVolume = _cursor.getFloat(_cursorIndexOfVideoVolume);
                        final List<EffectData> _tmpEffectData;
                        final String _tmp_9;
                        _tmp_9 = _cursor.getString(_cursorIndexOfEffectData);
                        _tmpEffectData = effectDataConverter.parseEffects(_tmp_9);
                        final SongDraftInfo _tmpSoundDraftInfo;
                        // The embedded song data is absent only when all of its columns are null
                        if (!(_cursor.isNull(_cursorIndexOfSongUrl) && _cursor.isNull(_cursorIndexOfSongName) && _cursor.isNull(_cursorIndexOfSongId) && _cursor.isNull(_cursorIndexOfAuthor) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfSongDuration) && _cursor.isNull(_cursorIndexOfStartPlayPosition) && _cursor.isNull(_cursorIndexOfEndPlayPosition) && _cursor.isNull(_cursorIndexOfAudioVolume) && _cursor.isNull(_cursorIndexOfFromMusicSelected))) {
                            // Reached when at least one song column is non-null. All ten are then
                            // read into a new SongDraftInfo.
                            final String _tmpSongUrl;
                            _tmpSongUrl = _cursor.getString(_cursorIndexOfSongUrl);
                            final String _tmpSongName;
                            _tmpSongName = _cursor.getString(_cursorIndexOfSongName);
                            final String _tmpSongId;
                            _tmpSongId = _cursor.getString(_cursorIndexOfSongId);
                            final String _tmpAuthor;
                            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                            final String _tmpImageUrl;
                            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                            final long _tmpSongDuration;
                            _tmpSongDuration = _cursor.getLong(_cursorIndexOfSongDuration);
                            final long _tmpStartPlayPosition;
                            _tmpStartPlayPosition = _cursor.getLong(_cursorIndexOfStartPlayPosition);
                            final long _tmpEndPlayPosition;
                            _tmpEndPlayPosition = _cursor.getLong(_cursorIndexOfEndPlayPosition);
                            final float _tmpAudioVolume;
                            _tmpAudioVolume = _cursor.getFloat(_cursorIndexOfAudioVolume);
                            final String _tmpFromMusicSelected;
                            _tmpFromMusicSelected = _cursor.getString(_cursorIndexOfFromMusicSelected);
                            // The arguments are in the same order as columns 25 to 34, as in
                            // getSessionById.
                            _tmpSoundDraftInfo = new SongDraftInfo(_tmpSongUrl,_tmpSongName,_tmpSongId,_tmpAuthor,_tmpImageUrl,_tmpSongDuration,_tmpStartPlayPosition,_tmpEndPlayPosition,_tmpAudioVolume,_tmpFromMusicSelected);
                        } else {
                            _tmpSoundDraftInfo = null;
                        }
                        // A new SurpriseDraft is built on every run, so each emission is a
                        // separate object even when the row has not changed.
                        _result = new SurpriseDraft(_tmpId,_tmpRecordSessionId,_tmpVideoUri,_tmpCoverUri,_tmpFramePosition,_tmpMessage,_tmpPrivateMode,_tmpCanComment,_tmpSaveToDevice,_tmpShareProviderId,_tmpReceiverData,_tmpPrizeSelector,_tmpCouponCode,_tmpPaymentToken,_tmpIsProcessing,_tmpIsForYouPage,_tmpForwardVideoId,_tmpVideoSenderId,_tmpUseVideoId,_tmpMentions,_tmpApplyMusic,_tmpSoundDraftInfo,_tmpIsPremium,_tmpVideoVolume,_tmpEffectData);
                    } else {
                        // No matching row gives a null emission. The Flow keeps running and can
                        // emit a draft again once a row with this id appears.
                        _result = null;
                    }
                    // The returned value becomes the next emission of the Flow returned by
                    // observeSessionById.
                    return _result;
                } finally {
                    // Only the cursor is closed here. _statement.release() is left to finalize, so
                    // repeated runs of call() keep using the same bound statement.
                    _cursor.close();
                }
            }

            // The garbage collector calls this once the Callable is no longer reachable. At that
            // point the shared query goes back to the pool, not after any single run.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
