/*
 * Maps RecordVideoDraft objects to rows of the record_video_draft table and back through Room. The
 * optional song info is flattened into ten song_data_* columns; the clip, sticker and effect lists
 * are serialised to strings by converters; and the share type is kept as a number. An INSERT OR
 * REPLACE adapter and an UPDATE keyed by id bind the same thirty values in the same order, and
 * loadProfile reverses that mapping for one row. Writes run inside transactions, and
 * InsertDraftCallable reaches into the public database and insertAdapter fields to do its own
 * transactional insert.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.common.AppExtensionsKt;
import app.database.converters.DataListConverter;
import app.database.converters.EffectListConverter;
import app.database.converters.SelectorConverter;
import app.database.converters.ConverterPlaceholder;
import app.draft.RecordVideoDraft;
import app.draft.SongDraftInfo;
import app.video.clip.VideoClip;
import app.video.preview.StickerMetaData;

import com.quaralio.consumer.io.model.ShareType;
import com.quaralio.consumer.ui.video.record.EffectData;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every read and write here goes through the one RoomDatabase passed to the constructor, and the
 * three ProfileDao methods all suspend and return their result through a Continuation.
 */
public final class VideoDraftDaoImpl implements ProfileDao {
    /**
     * Used by every query, adapter and transaction in this class; InsertDraftCallable also opens
     * its transaction on this instance.
     */
    public final RoomDatabase database;
    /**
     * Writes a whole draft with INSERT OR REPLACE; InsertDraftCallable calls insertAndReturnId on
     * it directly rather than going through a method of this class.
     */
    public final EntityInsertionAdapter<RecordVideoDraft> insertAdapter;
    /**
     * Rewrites all thirty columns of the row whose id equals the draft's id; updateProfile calls
     * it.
     */
    public final EntityDeletionOrUpdateAdapter<RecordVideoDraft> updateAdapter;
    /**
     * Turns the clip list into the single string stored in video_clips and back; the insert
     * binder, the update binder and loadProfile all use this one instance, so the stored format
     * stays consistent.
     */
    public final DataListConverter clipsConverter = new DataListConverter();
    /**
     * Same round trip for the sticker list stored in stickers_info.
     */
    public final SelectorConverter stickersConverter = new SelectorConverter();
    public final ConverterPlaceholder shareTypeConverter = new ConverterPlaceholder();
    /**
     * Same round trip for the effect list stored in effect_data.
     */
    public final EffectListConverter effectDataConverter = new EffectListConverter();

    /**
     * Builds both adapters against the given database. Each bind method fills placeholders by
     * position in the order its own SQL text lists the columns, so a column added, removed or
     * moved must change the query text and both binders together.
     */
    public VideoDraftDaoImpl(final RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new EntityInsertionAdapter<RecordVideoDraft>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, RecordVideoDraft recordVideoDraft) {
                if (recordVideoDraft.id == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, recordVideoDraft.id);
                }
                if (recordVideoDraft.recordSessionId == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, recordVideoDraft.recordSessionId);
                }
                if (recordVideoDraft.mergedVideoPath == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, recordVideoDraft.mergedVideoPath);
                }
                // maxTime is a primitive long, so it is bound without a null check and never
                // stored as NULL.
                supportSQLiteStatement.bindLong(4, recordVideoDraft.maxTime);
                supportSQLiteStatement.bindLong(5, recordVideoDraft.isFront ? 1L : 0L);
                // The clip list becomes one text column; loadProfile turns it back into a list
                // with parseDataList of the same converter.
                String serializedClips = VideoDraftDaoImpl.this.clipsConverter.serializeDataList(recordVideoDraft.videoClips);
                supportSQLiteStatement.bindString(6, serializedClips);
                String serializedStickers = VideoDraftDaoImpl.this.stickersConverter.serializeSelectors(recordVideoDraft.stickersInfo);
                supportSQLiteStatement.bindString(7, serializedStickers);
                if (recordVideoDraft.finalVideoPath == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, recordVideoDraft.finalVideoPath);
                }
                if (recordVideoDraft.userIconUrl == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, recordVideoDraft.userIconUrl);
                }
                if (recordVideoDraft.userFullName == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, recordVideoDraft.userFullName);
                }
                if (recordVideoDraft.userInitials == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, recordVideoDraft.userInitials);
                }
                if (recordVideoDraft.surpriseId == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    // A present surpriseId is widened to a long for binding, e.g. 42 binds as 42L;
                    // loadProfile reads it back with getInt unless the column is NULL.
                    supportSQLiteStatement.bindLong(12, recordVideoDraft.surpriseId.intValue());
                }
                // the share type is stored by its ordinal
                ConverterPlaceholder converter = VideoDraftDaoImpl.this.shareTypeConverter;
                ShareType shareType = recordVideoDraft.shareType;
                Objects.requireNonNull(converter);
                // A null shareType throws here, so the statement is never executed and nothing is
                // written.
                Intrinsics.checkNotNullParameter(shareType, "value");
                // The stored number depends on the enum's declaration order: moving or inserting a
                // ShareType constant changes which value already saved rows map back to in
                // loadProfile.
                supportSQLiteStatement.bindLong(13, shareType.ordinal());
                supportSQLiteStatement.bindLong(14, recordVideoDraft.isProcessing ? 1L : 0L);
                if (recordVideoDraft.videoCover == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, recordVideoDraft.videoCover);
                }
                // useVideoId is an int widened to long; loadProfile reads it back with getInt.
                supportSQLiteStatement.bindLong(16, recordVideoDraft.useVideoId);
                supportSQLiteStatement.bindLong(17, recordVideoDraft.applyMusic ? 1L : 0L);
                // The float volume is stored as a double; loadProfile reads it back with getFloat.
                supportSQLiteStatement.bindDouble(18, recordVideoDraft.videoVolume);
                if (recordVideoDraft.hashtag == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindString(19, recordVideoDraft.hashtag);
                }
                // Effects are serialised like the clips and stickers, into a single string column.
                String serializedEffects = VideoDraftDaoImpl.this.effectDataConverter.serializeEffects(recordVideoDraft.effectData);
                supportSQLiteStatement.bindString(20, serializedEffects);
                // The song info is stored in the draft's own row as columns 21 to 30. A null
                // soundDraftInfo leaves all ten as NULL, which is exactly the pattern loadProfile
                // uses to recognise a draft without a song.
                final SongDraftInfo songDraftInfo = recordVideoDraft.soundDraftInfo;
                if (songDraftInfo != null) {
                    if (songDraftInfo.songUrl == null) {
                        supportSQLiteStatement.bindNull(21);
                    } else {
                        supportSQLiteStatement.bindString(21, songDraftInfo.songUrl);
                    }
                    if (songDraftInfo.songName == null) {
                        supportSQLiteStatement.bindNull(22);
                    } else {
                        supportSQLiteStatement.bindString(22, songDraftInfo.songName);
                    }
                    if (songDraftInfo.songId == null) {
                        supportSQLiteStatement.bindNull(23);
                    } else {
                        supportSQLiteStatement.bindString(23, songDraftInfo.songId);
                    }
                    if (songDraftInfo.author == null) {
                        supportSQLiteStatement.bindNull(24);
                    } else {
                        supportSQLiteStatement.bindString(24, songDraftInfo.author);
                    }
                    if (songDraftInfo.imageUrl == null) {
                        supportSQLiteStatement.bindNull(25);
                    } else {
                        supportSQLiteStatement.bindString(25, songDraftInfo.imageUrl);
                    }
                    // Duration and play positions are primitives, so a present song always writes
                    // non-NULL values into columns 26 to 29; loadProfile therefore rebuilds the
                    // song even if every one of its string fields is null.
                    supportSQLiteStatement.bindLong(26, songDraftInfo.songDuration);
                    supportSQLiteStatement.bindLong(27, songDraftInfo.startPlayPosition);
                    supportSQLiteStatement.bindLong(28, songDraftInfo.endPlayPosition);
                    supportSQLiteStatement.bindDouble(29, songDraftInfo.audioVolume);
                    if (songDraftInfo.fromMusicSelected == null) {
                        supportSQLiteStatement.bindNull(30);
                        // Returning here skips the block below that nulls columns 21 to 30; the
                        // INSERT has no placeholder after 30, so nothing is left to bind.
                        return;
                    } else {
                        supportSQLiteStatement.bindString(30, songDraftInfo.fromMusicSelected);
                        return;
                    }
                }
                // Reached only when soundDraftInfo is null; all ten song columns are bound as
                // NULL.
                supportSQLiteStatement.bindNull(21);
                supportSQLiteStatement.bindNull(22);
                supportSQLiteStatement.bindNull(23);
                supportSQLiteStatement.bindNull(24);
                supportSQLiteStatement.bindNull(25);
                supportSQLiteStatement.bindNull(26);
                supportSQLiteStatement.bindNull(27);
                supportSQLiteStatement.bindNull(28);
                supportSQLiteStatement.bindNull(29);
                supportSQLiteStatement.bindNull(30);
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // With INSERT OR REPLACE, a row that would break a uniqueness constraint is
                // deleted and this one written in its place, so inserting an already stored draft
                // overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `record_video_draft` (`id`,`record_session_id`,`merged_file_path`,`max_time`,`is_front`,`video_clips`,`stickers_info`,`final_video_path`,`user_icon_url`,`user_full_name`,`user_initials`,`surprise_id`,`share_type`,`is_processing`,`video_cover`,`use_video_id`,`apply_music`,`video_volume`,`hashtag`,`effect_data`,`song_data_songUrl`,`song_data_songName`,`song_data_songId`,`song_data_author`,`song_data_imageUrl`,`song_data_songDuration`,`song_data_startPlayPosition`,`song_data_endPlayPosition`,`song_data_audioVolume`,`song_data_fromMusicSelected`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<RecordVideoDraft>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, RecordVideoDraft recordVideoDraft) {
                if (recordVideoDraft.id == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, recordVideoDraft.id);
                }
                if (recordVideoDraft.recordSessionId == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, recordVideoDraft.recordSessionId);
                }
                if (recordVideoDraft.mergedVideoPath == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, recordVideoDraft.mergedVideoPath);
                }
                supportSQLiteStatement.bindLong(4, recordVideoDraft.maxTime);
                supportSQLiteStatement.bindLong(5, recordVideoDraft.isFront ? 1L : 0L);
                String serializedClips = VideoDraftDaoImpl.this.clipsConverter.serializeDataList(recordVideoDraft.videoClips);
                supportSQLiteStatement.bindString(6, serializedClips);
                String serializedStickers = VideoDraftDaoImpl.this.stickersConverter.serializeSelectors(recordVideoDraft.stickersInfo);
                supportSQLiteStatement.bindString(7, serializedStickers);
                if (recordVideoDraft.finalVideoPath == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, recordVideoDraft.finalVideoPath);
                }
                if (recordVideoDraft.userIconUrl == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, recordVideoDraft.userIconUrl);
                }
                if (recordVideoDraft.userFullName == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, recordVideoDraft.userFullName);
                }
                if (recordVideoDraft.userInitials == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, recordVideoDraft.userInitials);
                }
                if (recordVideoDraft.surpriseId == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindLong(12, recordVideoDraft.surpriseId.intValue());
                }
                // the share type is stored by its ordinal
                ConverterPlaceholder converter = VideoDraftDaoImpl.this.shareTypeConverter;
                ShareType shareType = recordVideoDraft.shareType;
                Objects.requireNonNull(converter);
                Intrinsics.checkNotNullParameter(shareType, "value");
                supportSQLiteStatement.bindLong(13, shareType.ordinal());
                supportSQLiteStatement.bindLong(14, recordVideoDraft.isProcessing ? 1L : 0L);
                if (recordVideoDraft.videoCover == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, recordVideoDraft.videoCover);
                }
                supportSQLiteStatement.bindLong(16, recordVideoDraft.useVideoId);
                supportSQLiteStatement.bindLong(17, recordVideoDraft.applyMusic ? 1L : 0L);
                supportSQLiteStatement.bindDouble(18, recordVideoDraft.videoVolume);
                if (recordVideoDraft.hashtag == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindString(19, recordVideoDraft.hashtag);
                }
                String serializedEffects = VideoDraftDaoImpl.this.effectDataConverter.serializeEffects(recordVideoDraft.effectData);
                supportSQLiteStatement.bindString(20, serializedEffects);
                SongDraftInfo songDraftInfo = recordVideoDraft.soundDraftInfo;
                // Unlike the insert binder this branch does not return early, because parameter 31
                // still has to be bound after the song columns.
                if (songDraftInfo != null) {
                    if (songDraftInfo.songUrl == null) {
                        supportSQLiteStatement.bindNull(21);
                    } else {
                        supportSQLiteStatement.bindString(21, songDraftInfo.songUrl);
                    }
                    if (songDraftInfo.songName == null) {
                        supportSQLiteStatement.bindNull(22);
                    } else {
                        supportSQLiteStatement.bindString(22, songDraftInfo.songName);
                    }
                    if (songDraftInfo.songId == null) {
                        supportSQLiteStatement.bindNull(23);
                    } else {
                        supportSQLiteStatement.bindString(23, songDraftInfo.songId);
                    }
                    if (songDraftInfo.author == null) {
                        supportSQLiteStatement.bindNull(24);
                    } else {
                        supportSQLiteStatement.bindString(24, songDraftInfo.author);
                    }
                    if (songDraftInfo.imageUrl == null) {
                        supportSQLiteStatement.bindNull(25);
                    } else {
                        supportSQLiteStatement.bindString(25, songDraftInfo.imageUrl);
                    }
                    supportSQLiteStatement.bindLong(26, songDraftInfo.songDuration);
                    supportSQLiteStatement.bindLong(27, songDraftInfo.startPlayPosition);
                    supportSQLiteStatement.bindLong(28, songDraftInfo.endPlayPosition);
                    supportSQLiteStatement.bindDouble(29, songDraftInfo.audioVolume);
                    if (songDraftInfo.fromMusicSelected == null) {
                        supportSQLiteStatement.bindNull(30);
                    } else {
                        supportSQLiteStatement.bindString(30, songDraftInfo.fromMusicSelected);
                    }
                } else {
                    supportSQLiteStatement.bindNull(21);
                    supportSQLiteStatement.bindNull(22);
                    supportSQLiteStatement.bindNull(23);
                    supportSQLiteStatement.bindNull(24);
                    supportSQLiteStatement.bindNull(25);
                    supportSQLiteStatement.bindNull(26);
                    supportSQLiteStatement.bindNull(27);
                    supportSQLiteStatement.bindNull(28);
                    supportSQLiteStatement.bindNull(29);
                    supportSQLiteStatement.bindNull(30);
                }
                // A null id binds NULL here; since `id` = NULL is never true in SQL, such a draft
                // updates no row.
                if (recordVideoDraft.id == null) {
                    supportSQLiteStatement.bindNull(31);
                } else {
                    supportSQLiteStatement.bindString(31, recordVideoDraft.id);
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // `id` is set to the same value it is matched on, so the key is unchanged. UPDATE
                // OR ABORT makes a constraint failure stop this statement, undo its own changes
                // and raise an exception.
                return "UPDATE OR ABORT `record_video_draft` SET `id` = ?,`record_session_id` = ?,`merged_file_path` = ?,`max_time` = ?,`is_front` = ?,`video_clips` = ?,`stickers_info` = ?,`final_video_path` = ?,`user_icon_url` = ?,`user_full_name` = ?,`user_initials` = ?,`surprise_id` = ?,`share_type` = ?,`is_processing` = ?,`video_cover` = ?,`use_video_id` = ?,`apply_music` = ?,`video_volume` = ?,`hashtag` = ?,`effect_data` = ?,`song_data_songUrl` = ?,`song_data_songName` = ?,`song_data_songId` = ?,`song_data_author` = ?,`song_data_imageUrl` = ?,`song_data_songDuration` = ?,`song_data_startPlayPosition` = ?,`song_data_endPlayPosition` = ?,`song_data_audioVolume` = ?,`song_data_fromMusicSelected` = ? WHERE `id` = ?";
            }
        };
    }

    @Override // app.database.dao.ProfileDao
    public Object loadProfile(final String id, Continuation<? super RecordVideoDraft> continuation) {
        // The song columns come first in the select list, but every value is later found by column
        // name, so their position in this text does not matter. The 1 is the number of bind
        // arguments.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT `song_data_songUrl`, `song_data_songName`, `song_data_songId`, `song_data_author`, `song_data_imageUrl`, `song_data_songDuration`, `song_data_startPlayPosition`, `song_data_endPlayPosition`, `song_data_audioVolume`, `song_data_fromMusicSelected`, `record_video_draft`.`id` AS `id`, `record_video_draft`.`record_session_id` AS `record_session_id`, `record_video_draft`.`merged_file_path` AS `merged_file_path`, `record_video_draft`.`max_time` AS `max_time`, `record_video_draft`.`is_front` AS `is_front`, `record_video_draft`.`video_clips` AS `video_clips`, `record_video_draft`.`stickers_info` AS `stickers_info`, `record_video_draft`.`final_video_path` AS `final_video_path`, `record_video_draft`.`user_icon_url` AS `user_icon_url`, `record_video_draft`.`user_full_name` AS `user_full_name`, `record_video_draft`.`user_initials` AS `user_initials`, `record_video_draft`.`surprise_id` AS `surprise_id`, `record_video_draft`.`share_type` AS `share_type`, `record_video_draft`.`is_processing` AS `is_processing`, `record_video_draft`.`video_cover` AS `video_cover`, `record_video_draft`.`use_video_id` AS `use_video_id`, `record_video_draft`.`apply_music` AS `apply_music`, `record_video_draft`.`video_volume` AS `video_volume`, `record_video_draft`.`hashtag` AS `hashtag`, `record_video_draft`.`effect_data` AS `effect_data` FROM record_video_draft WHERE id=?", 1);
        // A null id binds NULL, and id=NULL matches no row, so the result is null.
        if (id == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, id);
        }
        return CoroutinesRoom.execute(this.database, false, new Callable<RecordVideoDraft>() {
            @Override // java.util.concurrent.Callable
            public RecordVideoDraft call() {
                SongDraftInfo songDraftInfo;
                RecordVideoDraft recordVideoDraft;
                // The cursor is closed and the pooled query released in the finally block below,
                // whether the mapping succeeds or throws.
                Cursor cursor = DBUtil.query(VideoDraftDaoImpl.this.database, acquire, false, null);
                try {
                    // Each index is looked up by name and throws if the column is missing from the
                    // result, so a renamed column fails at once instead of reading the wrong data.
                    int songUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "song_data_songUrl");
                    int songNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "song_data_songName");
                    int songIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "song_data_songId");
                    int authorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "song_data_author");
                    int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "song_data_imageUrl");
                    int songDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "song_data_songDuration");
                    int startPlayPositionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "song_data_startPlayPosition");
                    int endPlayPositionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "song_data_endPlayPosition");
                    int audioVolumeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "song_data_audioVolume");
                    int fromMusicSelectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "song_data_fromMusicSelected");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int recordSessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "record_session_id");
                    int mergedFilePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "merged_file_path");
                    int maxTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "max_time");
                    int isFrontIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_front");
                    int videoClipsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "video_clips");
                    int stickersInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stickers_info");
                    int finalVideoPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "final_video_path");
                    int userIconUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_icon_url");
                    int userFullNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_full_name");
                    int userInitialsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_initials");
                    int surpriseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "surprise_id");
                    int shareTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "share_type");
                    int isProcessingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_processing");
                    int videoCoverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "video_cover");
                    int useVideoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "use_video_id");
                    int applyMusicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "apply_music");
                    int videoVolumeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "video_volume");
                    int hashtagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hashtag");
                    int effectDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "effect_data");
                    // Only the first row is mapped; an empty result yields null, and any further
                    // row with the same id is ignored.
                    if (cursor.moveToFirst()) {
                        String draftId = cursor.getString(idIndex);
                        String recordSessionId = cursor.getString(recordSessionIdIndex);
                        String mergedVideoPath = cursor.getString(mergedFilePathIndex);
                        long maxTime = cursor.getLong(maxTimeIndex);
                        // Booleans come back from the 1 or 0 the binders wrote: any non-zero value
                        // counts as true.
                        boolean isFront = cursor.getInt(isFrontIndex) != 0;
                        String videoClipsValue = cursor.getString(videoClipsIndex);
                        // The stored string is handed to the same converter that produced it,
                        // giving the clip list back.
                        List<VideoClip> parseDataList = VideoDraftDaoImpl.this.clipsConverter.parseDataList(videoClipsValue);
                        List<StickerMetaData> parseSelectors = VideoDraftDaoImpl.this.stickersConverter.parseSelectors(cursor.getString(stickersInfoIndex));
                        String finalVideoPath = cursor.getString(finalVideoPathIndex);
                        String userIconUrl = cursor.getString(userIconUrlIndex);
                        String userFullName = cursor.getString(userFullNameIndex);
                        String userInitials = cursor.getString(userInitialsIndex);
                        // isNull is checked first so that a NULL surprise_id becomes null rather
                        // than a number; e.g. a stored 42 becomes Integer 42.
                        Integer surpriseId = cursor.isNull(surpriseIdIndex) ? null : Integer.valueOf(cursor.getInt(surpriseIdIndex));
                        // the share type is stored by its ordinal
                        int shareTypeOrdinal = cursor.getInt(shareTypeIndex);
                        Objects.requireNonNull(VideoDraftDaoImpl.this.shareTypeConverter);
                        // The number indexes the enum's current constants: 1 selects the second
                        // declared ShareType, and a number outside the range throws
                        // ArrayIndexOutOfBoundsException.
                        ShareType shareType = ShareType.values()[shareTypeOrdinal];
                        boolean isProcessing = cursor.getInt(isProcessingIndex) != 0;
                        String videoCover = cursor.getString(videoCoverIndex);
                        int useVideoId = cursor.getInt(useVideoIdIndex);
                        boolean applyMusic = cursor.getInt(applyMusicIndex) != 0;
                        // Read back as a float, matching the draft's field, though it was bound as
                        // a double.
                        float videoVolume = cursor.getFloat(videoVolumeIndex);
                        String hashtag = cursor.getString(hashtagIndex);
                        List<EffectData> parseEffects = VideoDraftDaoImpl.this.effectDataConverter.parseEffects(cursor.getString(effectDataIndex));
                        // The song is rebuilt only if at least one of the ten song columns is
                        // non-NULL. A draft saved with no song has all ten NULL, so soundDraftInfo
                        // stays null and the draft comes back without one.
                        if (cursor.isNull(songUrlIndex) && cursor.isNull(songNameIndex) && cursor.isNull(songIdIndex) && cursor.isNull(authorIndex) && cursor.isNull(imageUrlIndex) && cursor.isNull(songDurationIndex) && cursor.isNull(startPlayPositionIndex) && cursor.isNull(endPlayPositionIndex) && cursor.isNull(audioVolumeIndex) && cursor.isNull(fromMusicSelectedIndex)) {
                            songDraftInfo = null;
                            recordVideoDraft = new RecordVideoDraft(draftId, recordSessionId, mergedVideoPath, maxTime, isFront, parseDataList, parseSelectors, finalVideoPath, userIconUrl, userFullName, userInitials, surpriseId, shareType, isProcessing, videoCover, useVideoId, applyMusic, songDraftInfo, videoVolume, hashtag, parseEffects);
                        } else {
                            // Values are read in the order of SongDraftInfo's constructor: URL,
                            // name, id, author, image URL, duration, start and end play positions,
                            // audio volume, then fromMusicSelected.
                            songDraftInfo = new SongDraftInfo(cursor.getString(songUrlIndex), cursor.getString(songNameIndex), cursor.getString(songIdIndex), cursor.getString(authorIndex), cursor.getString(imageUrlIndex), cursor.getLong(songDurationIndex), cursor.getLong(startPlayPositionIndex), cursor.getLong(endPlayPositionIndex), cursor.getFloat(audioVolumeIndex), cursor.getString(fromMusicSelectedIndex));
                            recordVideoDraft = new RecordVideoDraft(draftId, recordSessionId, mergedVideoPath, maxTime, isFront, parseDataList, parseSelectors, finalVideoPath, userIconUrl, userFullName, userInitials, surpriseId, shareType, isProcessing, videoCover, useVideoId, applyMusic, songDraftInfo, videoVolume, hashtag, parseEffects);
                        }
                    } else {
                        recordVideoDraft = null;
                    }
                    return recordVideoDraft;
                } finally {
                    // The cursor is closed before the query is released, so the pooled
                    // RoomSQLiteQuery goes back only once nothing reads from it.
                    cursor.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override // app.database.dao.ProfileDao
    public Object insertProfile(final RecordVideoDraft recordVideoDraft, Continuation<? super Unit> continuation) {
        // the save logic runs inside a database transaction
        return RoomDatabaseKt.withTransaction(this.database, new Function1<Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(Continuation<? super Unit> transactionContinuation) {
                // The helper gets the transaction's continuation, not the caller's, so it runs
                // within the transaction's scope.
                return AppExtensionsKt.insertOrUpdate(VideoDraftDaoImpl.this, recordVideoDraft, transactionContinuation);
            }
        }, continuation);
    }

    @Override // app.database.dao.ProfileDao
    public Object updateProfile(final RecordVideoDraft recordVideoDraft, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                // setTransactionSuccessful is reached only if handle returns, so an aborted UPDATE
                // leaves the transaction unmarked and endTransaction rolls it back.
                VideoDraftDaoImpl.this.database.beginTransaction();
                try {
                    VideoDraftDaoImpl.this.updateAdapter.handle(recordVideoDraft);
                    VideoDraftDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    VideoDraftDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
