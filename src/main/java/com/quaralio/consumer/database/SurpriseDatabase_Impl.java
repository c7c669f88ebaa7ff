/*
 * Keeps a local SQLite store, opened through Room at schema version 18, with eight tables:
 * comments with a link table and a per-feed-instance counter, user profiles, three kinds of drafts
 * and a gold balance. createOpenHelper builds a RoomOpenHelper whose delegate creates, drops,
 * validates and opens that schema; on open it switches on foreign keys and starts the invalidation
 * tracker. createInvalidationTracker names the same eight tables so observers hear about writes,
 * and clearAllTables deletes every row from them in one transaction. Six getters each build one
 * DAO on first call, under a lock on the database, and return that same object afterward.
 */
package com.quaralio.consumer.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.dao.CommentDao;
import app.database.dao.CommentDaoImpl;
import app.database.dao.DraftDaoImpl;
import app.database.dao.DraftSessionDao;
import app.database.dao.GoldBalanceDao;
import app.database.dao.GoldBalanceDaoImpl;
import app.database.dao.ItemDao;
import app.database.dao.ProfileDao;
import app.database.dao.SurpriseDraftDaoImpl;
import app.database.dao.UserDao;
import app.database.dao.UserProfileDao;
import app.database.dao.VideoDraftDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Concrete subclass of SurpriseDatabase that supplies the schema callbacks, the invalidation
 * tracker and the DAOs. The eight table names appear in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables, and must stay identical in all
 * five places.
 */
public final class SurpriseDatabase_Impl extends SurpriseDatabase {
    /**
     * Cache for commentsDao, null until its first call. Being volatile, a thread that reads it as
     * non-null also sees a fully built CommentDaoImpl. The field is public and non-final, so
     * whatever non-null value it holds is what the getter returns.
     */
    public volatile CommentDao _commentDao;

    /**
     * Cache filled only by surpriseDraftDao, which stores a SurpriseDraftDaoImpl here; it stays
     * null until that getter runs.
     */
    public volatile DraftSessionDao _draftSessionDao;

    /**
     * Cache filled only by goldBalanceDao, which stores a GoldBalanceDaoImpl here.
     */
    public volatile GoldBalanceDao _goldBalanceDao;

    /**
     * Cache filled only by draftDao, which stores a DraftDaoImpl here.
     */
    public volatile ItemDao _itemDao;

    /**
     * Cache filled only by profilesDao, which stores a UserProfileDao here.
     */
    public volatile UserDao _userDao;

    /**
     * Cache filled only by recordVideoDraftDao, which stores a VideoDraftDaoImpl here.
     */
    public volatile ProfileDao _videoDraftDao;

    /**
     * Builds the helper for the file named in configuration, but does not open it. The
     * RoomOpenHelper made first carries the schema callbacks. It becomes the callback of a
     * SupportSQLiteOpenHelper.Configuration, which the configured factory turns into the returned
     * helper. The delegate methods below run later, on the first getWritableDatabase or
     * getReadableDatabase, not while this method runs.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 18 goes to RoomOpenHelper with the identity hash and a second hash. Any
        // change to a CREATE statement, or to the matching checks in onValidateSchema, needs a new version, new
        // hashes, and the same change on both sides.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(18) {
            // RoomOpenHelper runs this when it finds a file with no schema, and again after
            // dropAllTables when a destructive fallback rebuilds the file. Each statement uses IF
            // NOT EXISTS, so a table that is already present is left untouched even if its columns
            // differ. Such a difference only comes to light in onValidateSchema.
            @Override
            protected void createAllTables(final SupportSQLiteDatabase db) {
                // Link table keyed on both columns together, so a given feed instance and comment
                // can be paired once, while one comment may be paired with several feed instances.
                // ON DELETE CASCADE means deleting comment 7 also removes the pairs (3, 7) and (5,
                // 7), but only on a connection where foreign keys are on, as onOpen arranges.
                // SQLite accepts this reference even though comments is created on the next line.
                db.execSQL("CREATE TABLE IF NOT EXISTS `feed_instance_comments_ref` (`feed_instance_id` INTEGER NOT NULL, `comment_id` INTEGER NOT NULL, PRIMARY KEY(`feed_instance_id`, `comment_id`), FOREIGN KEY(`comment_id`) REFERENCES `comments`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // 65 columns: twelve for the comment itself, where only parent_comment_id accepts
                // null, then 53 author_ columns that repeat every profiles column under that
                // prefix, with the same types and nullability. The author copy is stored inline.
                // No foreign key ties author_id to profiles, so changing a profile row leaves
                // existing comment rows as they were. No index is declared besides the primary
                // key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `comments` (`mentions` TEXT NOT NULL, `id` INTEGER NOT NULL, `message` TEXT NOT NULL, `replies_count` INTEGER NOT NULL, `likes_count` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `parent_comment_id` INTEGER, `by_creator` INTEGER NOT NULL, `by_current_user` INTEGER NOT NULL, `liked_by_current_user` INTEGER NOT NULL, `liked_by_creator` INTEGER NOT NULL, `author_id` INTEGER NOT NULL, `author_email` TEXT NOT NULL, `author_phone` TEXT, `author_firstName` TEXT, `author_lastName` TEXT, `author_fullName` TEXT, `author_city` TEXT, `author_country` TEXT, `author_longitude` REAL, `author_latitude` REAL, `author_username` TEXT, `author_bio` TEXT, `author_profilePhotoUrl` TEXT, `author_profileVideoUrl` TEXT, `author_followersCount` INTEGER NOT NULL, `author_followingsCount` INTEGER NOT NULL, `author_sentFeedInstancesCount` INTEGER NOT NULL, `author_receivedFeedInstancesCount` INTEGER NOT NULL, `author_receivedLikesCount` INTEGER NOT NULL, `author_followedByCurrentUser` INTEGER NOT NULL, `author_registered` INTEGER NOT NULL, `author_oneTimeGiftAvailable` INTEGER NOT NULL, `author_isVerified` INTEGER NOT NULL, `author_solterex_gender` INTEGER, `author_solterex_skinTone` INTEGER, `author_solterex_beard` INTEGER, `author_solterex_beardTone` INTEGER, `author_solterex_hair` INTEGER, `author_solterex_hairTone` INTEGER, `author_solterex_hairTreatmentTone` INTEGER, `author_solterex_eye` INTEGER, `author_solterex_eyeDetails` INTEGER, `author_solterex_pupilTone` INTEGER, `author_solterex_eyeSize` INTEGER, `author_solterex_eyeSpacing` INTEGER, `author_solterex_eyelash` INTEGER, `author_solterex_eyeshadowTone` INTEGER, `author_solterex_brow` INTEGER, `author_solterex_browTone` INTEGER, `author_solterex_cheekDetails` INTEGER, `author_solterex_ear` INTEGER, `author_solterex_mouth` INTEGER, `author_solterex_nose` INTEGER, `author_solterex_jaw` INTEGER, `author_solterex_faceLines` INTEGER, `author_solterex_faceProportion` INTEGER, `author_solterex_glasses` INTEGER, `author_solterex_hat` INTEGER, `author_solterex_body` INTEGER, `author_solterex_blushTone` INTEGER, `author_solterex_lipstickTone` INTEGER, `author_solterex_breast` INTEGER, `author_solterex_outfit` INTEGER, PRIMARY KEY(`id`))");
                // One counter row per feed_instance_id. Nothing in the schema ties it to
                // feed_instance_comments_ref or comments, so deletes there, cascaded or not, leave
                // counter unchanged. Keeping it in step is up to the code that writes it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `feed_instance_comment_counter` (`feed_instance_id` INTEGER NOT NULL, `counter` INTEGER NOT NULL, PRIMARY KEY(`feed_instance_id`))");
                // Holds the same 53 columns that comments repeats with the author_ prefix, here
                // without the prefix and keyed on id alone.
                db.execSQL("CREATE TABLE IF NOT EXISTS `profiles` (`id` INTEGER NOT NULL, `email` TEXT NOT NULL, `phone` TEXT, `firstName` TEXT, `lastName` TEXT, `fullName` TEXT, `city` TEXT, `country` TEXT, `longitude` REAL, `latitude` REAL, `username` TEXT, `bio` TEXT, `profilePhotoUrl` TEXT, `profileVideoUrl` TEXT, `followersCount` INTEGER NOT NULL, `followingsCount` INTEGER NOT NULL, `sentFeedInstancesCount` INTEGER NOT NULL, `receivedFeedInstancesCount` INTEGER NOT NULL, `receivedLikesCount` INTEGER NOT NULL, `followedByCurrentUser` INTEGER NOT NULL, `registered` INTEGER NOT NULL, `oneTimeGiftAvailable` INTEGER NOT NULL, `isVerified` INTEGER NOT NULL, `solterex_gender` INTEGER, `solterex_skinTone` INTEGER, `solterex_beard` INTEGER, `solterex_beardTone` INTEGER, `solterex_hair` INTEGER, `solterex_hairTone` INTEGER, `solterex_hairTreatmentTone` INTEGER, `solterex_eye` INTEGER, `solterex_eyeDetails` INTEGER, `solterex_pupilTone` INTEGER, `solterex_eyeSize` INTEGER, `solterex_eyeSpacing` INTEGER, `solterex_eyelash` INTEGER, `solterex_eyeshadowTone` INTEGER, `solterex_brow` INTEGER, `solterex_browTone` INTEGER, `solterex_cheekDetails` INTEGER, `solterex_ear` INTEGER, `solterex_mouth` INTEGER, `solterex_nose` INTEGER, `solterex_jaw` INTEGER, `solterex_faceLines` INTEGER, `solterex_faceProportion` INTEGER, `solterex_glasses` INTEGER, `solterex_hat` INTEGER, `solterex_body` INTEGER, `solterex_blushTone` INTEGER, `solterex_lipstickTone` INTEGER, `solterex_breast` INTEGER, `solterex_outfit` INTEGER, PRIMARY KEY(`id`))");
                // Draft rows keyed by a TEXT id. The song columns use the prefix song_data with no
                // separator, as in song_datasongUrl, while record_video_draft spells them
                // song_data_songUrl. A query or migration on either table must use that table's
                // own spelling. video_volume and song_dataaudioVolume are REAL NOT NULL, so every
                // row needs a number in both.
                db.execSQL("CREATE TABLE IF NOT EXISTS `surprise_draft` (`id` TEXT NOT NULL, `record_session_id` TEXT, `video_uri` TEXT NOT NULL, `cover_uri` TEXT NOT NULL, `frame_position` INTEGER NOT NULL, `message` TEXT NOT NULL, `private_mode` INTEGER NOT NULL, `can_comment` INTEGER NOT NULL, `save_to_device` INTEGER NOT NULL, `share_provider` TEXT NOT NULL, `receiver_data` TEXT NOT NULL, `prize_selector` TEXT NOT NULL, `coupon_code` TEXT NOT NULL, `payment_token` TEXT, `is_processing` INTEGER NOT NULL, `is_for_you_page` INTEGER NOT NULL, `forward_video_id` INTEGER NOT NULL, `video_sender_id` INTEGER NOT NULL, `use_video_id` INTEGER NOT NULL, `mentions` TEXT, `apply_music` INTEGER NOT NULL, `is_premium` INTEGER NOT NULL, `video_volume` REAL NOT NULL, `effect_data` TEXT NOT NULL, `song_datasongUrl` TEXT NOT NULL, `song_datasongName` TEXT NOT NULL, `song_datasongId` TEXT NOT NULL, `song_dataauthor` TEXT NOT NULL, `song_dataimageUrl` TEXT NOT NULL, `song_datasongDuration` INTEGER NOT NULL, `song_datastartPlayPosition` INTEGER NOT NULL, `song_dataendPlayPosition` INTEGER NOT NULL, `song_dataaudioVolume` REAL NOT NULL, `song_datafromMusicSelected` TEXT, PRIMARY KEY(`id`))");
                // Also keyed by a TEXT id. surprise_id is a nullable INTEGER with no foreign key,
                // so it may hold a value that matches no row in this database. record_session_id
                // appears here and in surprise_draft, nullable in both, with no constraint between
                // the two tables.
                db.execSQL("CREATE TABLE IF NOT EXISTS `record_video_draft` (`id` TEXT NOT NULL, `record_session_id` TEXT, `merged_file_path` TEXT, `max_time` INTEGER NOT NULL, `is_front` INTEGER NOT NULL, `video_clips` TEXT NOT NULL, `stickers_info` TEXT NOT NULL, `final_video_path` TEXT, `user_icon_url` TEXT, `user_full_name` TEXT, `user_initials` TEXT, `surprise_id` INTEGER, `share_type` INTEGER NOT NULL, `is_processing` INTEGER NOT NULL, `video_cover` TEXT, `use_video_id` INTEGER NOT NULL, `apply_music` INTEGER NOT NULL, `video_volume` REAL NOT NULL, `hashtag` TEXT, `effect_data` TEXT NOT NULL, `song_data_songUrl` TEXT NOT NULL, `song_data_songName` TEXT NOT NULL, `song_data_songId` TEXT NOT NULL, `song_data_author` TEXT NOT NULL, `song_data_imageUrl` TEXT NOT NULL, `song_data_songDuration` INTEGER NOT NULL, `song_data_startPlayPosition` INTEGER NOT NULL, `song_data_endPlayPosition` INTEGER NOT NULL, `song_data_audioVolume` REAL NOT NULL, `song_data_fromMusicSelected` TEXT, PRIMARY KEY(`id`))");
                // Seven NOT NULL columns under a TEXT id. Unlike the two wider draft tables, it
                // carries no media, effect or song data.
                db.execSQL("CREATE TABLE IF NOT EXISTS `drafts` (`id` TEXT NOT NULL, `userId` INTEGER NOT NULL, `isForward` INTEGER NOT NULL, `isReaction` INTEGER NOT NULL, `showInDraft` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `isInProcessing` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Two INTEGER columns, both NOT NULL. Each id holds at most one balance row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `gold_balance` (`id` INTEGER NOT NULL, `balance` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Room's bookkeeping table. It is not dropped in dropAllTables, not emptied in
                // clearAllTables and not watched by the tracker, so the stored hash survives all
                // three.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE leaves a single row under that id even when createAllTables
                // runs again. The stored string must equal the first hash given to RoomOpenHelper.
                // RoomOpenHelper reads it back when the file opens and rejects a file whose stored
                // hash matches neither of the two hashes it was given.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '08d37e35e868fe7deffa571af3d53dee')");
            }

            // RoomOpenHelper uses this when it falls back to discarding the data; it calls
            // createAllTables straight after. Every DROP uses IF EXISTS, so a table that is
            // already missing raises no error.
            @Override
            protected void dropAllTables(final SupportSQLiteDatabase db) {
                // The link table is dropped before comments, the table its foreign key points at.
                db.execSQL("DROP TABLE IF EXISTS `feed_instance_comments_ref`");
                db.execSQL("DROP TABLE IF EXISTS `comments`");
                db.execSQL("DROP TABLE IF EXISTS `feed_instance_comment_counter`");
                db.execSQL("DROP TABLE IF EXISTS `profiles`");
                db.execSQL("DROP TABLE IF EXISTS `surprise_draft`");
                db.execSQL("DROP TABLE IF EXISTS `record_video_draft`");
                db.execSQL("DROP TABLE IF EXISTS `drafts`");
                db.execSQL("DROP TABLE IF EXISTS `gold_balance`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            protected void onCreate(final SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            // Runs each time a connection to the file is opened, after any create or upgrade step
            // has finished.
            @Override
            protected void onOpen(final SupportSQLiteDatabase db) {
                mDatabase = db;
                db.execSQL("PRAGMA foreign_keys = ON");
                // Prepares the tracker returned by createInvalidationTracker on this connection,
                // so that later writes to the eight listed tables can be reported to observers.
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            protected void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            // DBUtil.dropFtsSyncTriggers removes full-text sync triggers left in the file. The
            // shadow-table map in createInvalidationTracker is empty, so no table in this schema relies on them.
            @Override
            protected void onPreMigrate(final SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Compares the schema found in the file with the one this code expects, one table at a
            // time in the same order as createAllTables. RoomOpenHelper calls it after migrations
            // run and turns a false result into an exception carrying the message. The first
            // mismatch returns at once, so later tables are not checked and the message names only
            // that table.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // Expected columns for the link table. In each TableInfo.Column the boolean means
                // NOT NULL, and the following number is the column's 1-based position in the
                // primary key, or 0 when the column is outside the key.
                final HashMap<String, TableInfo.Column> _columnsFeedInstanceCommentsRef = new HashMap<String, TableInfo.Column>(2);
                // Position 1 puts feed_instance_id first in the composite key, as in PRIMARY
                // KEY(feed_instance_id, comment_id). Swapping the two positions here would no
                // longer match the table.
                _columnsFeedInstanceCommentsRef.put("feed_instance_id", new TableInfo.Column("feed_instance_id", "INTEGER", true, 1, null, 1));
                _columnsFeedInstanceCommentsRef.put("comment_id", new TableInfo.Column("comment_id", "INTEGER", true, 2, null, 1));
                // Expected foreign keys. An extra or missing key in the file fails the comparison,
                // just as a column difference does.
                final HashSet<TableInfo.ForeignKey> _foreignKeysFeedInstanceCommentsRef = new HashSet<TableInfo.ForeignKey>(1);
                // The arguments are the referenced table, the ON DELETE action, the ON UPDATE
                // action, the local columns and the referenced columns. They mirror REFERENCES
                // comments(id) ON UPDATE NO ACTION ON DELETE CASCADE in createAllTables. Changing
                // the action in only one of the two places makes validation fail.
                _foreignKeysFeedInstanceCommentsRef.add(new TableInfo.ForeignKey("comments", "CASCADE", "NO ACTION", Arrays.<String>asList("comment_id"), Arrays.<String>asList("id")));
                // No table in this schema declares an index, so every expected index set is empty.
                final HashSet<TableInfo.Index> _indicesFeedInstanceCommentsRef = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFeedInstanceCommentsRef = new TableInfo("feed_instance_comments_ref", _columnsFeedInstanceCommentsRef, _foreignKeysFeedInstanceCommentsRef, _indicesFeedInstanceCommentsRef);
                final TableInfo _existingFeedInstanceCommentsRef = TableInfo.read(db, "feed_instance_comments_ref");
                // TableInfo.equals compares the table name, columns, foreign keys and indices as
                // one description.
                if (!_infoFeedInstanceCommentsRef.equals(_existingFeedInstanceCommentsRef)) {
                    // The message gives the table name and its entity class in parentheses, then
                    // the expected and found descriptions, so a mismatch can be traced column by
                    // column.
                    return new RoomOpenHelper.ValidationResult(false, "feed_instance_comments_ref(com.quaralio.consumer.ui.video.comments.FeedInstanceWithComment).\n"
                            + " Expected:\n" + _infoFeedInstanceCommentsRef + "\n"
                            + " Found:\n" + _existingFeedInstanceCommentsRef);
                }
                // Capacity 65 equals the column count: 12 comment columns, 23 author_ scalar
                // columns and 30 author_solterex_ columns.
                final HashMap<String, TableInfo.Column> _columnsComments = new HashMap<String, TableInfo.Column>(65);
                _columnsComments.put("mentions", new TableInfo.Column("mentions", "TEXT", true, 0, null, 1));
                // id is the only column of the comments primary key, so its position is 1 and
                // every other column here has 0.
                _columnsComments.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsComments.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
                _columnsComments.put("replies_count", new TableInfo.Column("replies_count", "INTEGER", true, 0, null, 1));
                _columnsComments.put("likes_count", new TableInfo.Column("likes_count", "INTEGER", true, 0, null, 1));
                _columnsComments.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
                _columnsComments.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
                // false here: parent_comment_id must accept null, matching the CREATE statement,
                // where it alone among the first twelve columns lacks NOT NULL.
                _columnsComments.put("parent_comment_id", new TableInfo.Column("parent_comment_id", "INTEGER", false, 0, null, 1));
                _columnsComments.put("by_creator", new TableInfo.Column("by_creator", "INTEGER", true, 0, null, 1));
                _columnsComments.put("by_current_user", new TableInfo.Column("by_current_user", "INTEGER", true, 0, null, 1));
                _columnsComments.put("liked_by_current_user", new TableInfo.Column("liked_by_current_user", "INTEGER", true, 0, null, 1));
                _columnsComments.put("liked_by_creator", new TableInfo.Column("liked_by_creator", "INTEGER", true, 0, null, 1));
                // From here on, the author_ entries list the same names, types and null rules as
                // the profiles checks further down, with the author_ prefix added to each name.
                _columnsComments.put("author_id", new TableInfo.Column("author_id", "INTEGER", true, 0, null, 1));
                _columnsComments.put("author_email", new TableInfo.Column("author_email", "TEXT", true, 0, null, 1));
                _columnsComments.put("author_phone", new TableInfo.Column("author_phone", "TEXT", false, 0, null, 1));
                _columnsComments.put("author_firstName", new TableInfo.Column("author_firstName", "TEXT", false, 0, null, 1));
                _columnsComments.put("author_lastName", new TableInfo.Column("author_lastName", "TEXT", false, 0, null, 1));
                _columnsComments.put("author_fullName", new TableInfo.Column("author_fullName", "TEXT", false, 0, null, 1));
                _columnsComments.put("author_city", new TableInfo.Column("author_city", "TEXT", false, 0, null, 1));
                _columnsComments.put("author_country", new TableInfo.Column("author_country", "TEXT", false, 0, null, 1));
                _columnsComments.put("author_longitude", new TableInfo.Column("author_longitude", "REAL", false, 0, null, 1));
                _columnsComments.put("author_latitude", new TableInfo.Column("author_latitude", "REAL", false, 0, null, 1));
                _columnsComments.put("author_username", new TableInfo.Column("author_username", "TEXT", false, 0, null, 1));
                _columnsComments.put("author_bio", new TableInfo.Column("author_bio", "TEXT", false, 0, null, 1));
                _columnsComments.put("author_profilePhotoUrl", new TableInfo.Column("author_profilePhotoUrl", "TEXT", false, 0, null, 1));
                _columnsComments.put("author_profileVideoUrl", new TableInfo.Column("author_profileVideoUrl", "TEXT", false, 0, null, 1));
                _columnsComments.put("author_followersCount", new TableInfo.Column("author_followersCount", "INTEGER", true, 0, null, 1));
                _columnsComments.put("author_followingsCount", new TableInfo.Column("author_followingsCount", "INTEGER", true, 0, null, 1));
                _columnsComments.put("author_sentFeedInstancesCount", new TableInfo.Column("author_sentFeedInstancesCount", "INTEGER", true, 0, null, 1));
                _columnsComments.put("author_receivedFeedInstancesCount", new TableInfo.Column("author_receivedFeedInstancesCount", "INTEGER", true, 0, null, 1));
                _columnsComments.put("author_receivedLikesCount", new TableInfo.Column("author_receivedLikesCount", "INTEGER", true, 0, null, 1));
                _columnsComments.put("author_followedByCurrentUser", new TableInfo.Column("author_followedByCurrentUser", "INTEGER", true, 0, null, 1));
                _columnsComments.put("author_registered", new TableInfo.Column("author_registered", "INTEGER", true, 0, null, 1));
                _columnsComments.put("author_oneTimeGiftAvailable", new TableInfo.Column("author_oneTimeGiftAvailable", "INTEGER", true, 0, null, 1));
                _columnsComments.put("author_isVerified", new TableInfo.Column("author_isVerified", "INTEGER", true, 0, null, 1));
                // All 30 author_solterex_ columns are nullable INTEGER, like the solterex_ columns
                // of profiles.
                _columnsComments.put("author_solterex_gender", new TableInfo.Column("author_solterex_gender", "INTEGER", false, 0, null, 1));
                _columnsComments.put("author_solterex_skinTone", new TableInfo.Column("author_solterex_skinTone", "INTEGER", false, 0, null, 1));
                _columnsComments.put("author_solterex_beard", new TableInfo.Column("author_solterex_beard", "INTEGER", false, 0, null, 1));
                _columnsComments.put("author_solterex_beardTone", new TableInfo.Column("author_solterex_beardTone", "INTEGER", false, 0, null, 1));
                _columnsComments.put("author_solterex_hair", new TableInfo.Column("author_solterex_hair", "INTEGER", false, 0, null, 1));
                _columnsComments.put("author_solterex_hairTone", new TableInfo.Column("author_solterex_hairTone", "INTEGER", false, 0, null, 1));
                _columnsComments.put("author_solterex_hairTreatmentTone", new TableInfo.Column("author_solterex_hairTreatmentTone", "INTEGER", false, 0, null, 1));
                _columnsComments.put("author_solterex_eye", new TableInfo.Column("author_solterex_eye", "INTEGER", false, 0, null, 1));
                _columnsComments.put("author_solterex_eyeDetails", new TableInfo.Column("author_solterex_eyeDetails", "INTEGER", false, 0, null, 1));
                _columnsComments.put("author_solterex_pupilTone", new TableInfo.Column("author_solterex_pupilTone", "INTEGER", false, 0, null, 1));
                _columnsComments.put("author_solterex_eyeSize", new TableInfo.Column("author_solterex_eyeSize", "INTEGER", false, 0, null, 1));
                _columnsComments.put("author_solterex_eyeSpacing", new TableInfo.Column("author_solterex_eyeSpacing", "INTEGER", false, 0, null, 1));
                _columnsComments.put("author_solterex_eyelash", new TableInfo.Column("author_solterex_eyelash", "INTEGER", false, 0, null, 1));
                _columnsComments.put("author_solterex_eyeshadowTone", new TableInfo.Column("author_solterex_eyeshadowTone", "INTEGER", false, 0, null, 1));
                _columnsComments.put("author_solterex_brow", new TableInfo.Column("author_solterex_brow", "INTEGER", false, 0, null, 1));
                _columnsComments.put("author_solterex_browTone", new TableInfo.Column("author_solterex_browTone", "INTEGER", false, 0, null, 1));
                _columnsComments.put("author_solterex_cheekDetails", new TableInfo.Column("author_solterex_cheekDetails", "INTEGER", false, 0, null, 1));
                _columnsComments.put("author_solterex_ear", new TableInfo.Column("author_solterex_ear", "INTEGER", false, 0, null, 1));
                _columnsComments.put("author_solterex_mouth", new TableInfo.Column("author_solterex_mouth", "INTEGER", false, 0, null, 1));
                _columnsComments.put("author_solterex_nose", new TableInfo.Column("author_solterex_nose", "INTEGER", false, 0, null, 1));
                _columnsComments.put("author_solterex_jaw", new TableInfo.Column("author_solterex_jaw", "INTEGER", false, 0, null, 1));
                _columnsComments.put("author_solterex_faceLines", new TableInfo.Column("author_solterex_faceLines", "INTEGER", false, 0, null, 1));
                _columnsComments.put("author_solterex_faceProportion", new TableInfo.Column("author_solterex_faceProportion", "INTEGER", false, 0, null, 1));
                _columnsComments.put("author_solterex_glasses", new TableInfo.Column("author_solterex_glasses", "INTEGER", false, 0, null, 1));
                _columnsComments.put("author_solterex_hat", new TableInfo.Column("author_solterex_hat", "INTEGER", false, 0, null, 1));
                _columnsComments.put("author_solterex_body", new TableInfo.Column("author_solterex_body", "INTEGER", false, 0, null, 1));
                _columnsComments.put("author_solterex_blushTone", new TableInfo.Column("author_solterex_blushTone", "INTEGER", false, 0, null, 1));
                _columnsComments.put("author_solterex_lipstickTone", new TableInfo.Column("author_solterex_lipstickTone", "INTEGER", false, 0, null, 1));
                _columnsComments.put("author_solterex_breast", new TableInfo.Column("author_solterex_breast", "INTEGER", false, 0, null, 1));
                _columnsComments.put("author_solterex_outfit", new TableInfo.Column("author_solterex_outfit", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysComments = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesComments = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoComments = new TableInfo("comments", _columnsComments, _foreignKeysComments, _indicesComments);
                // Read and compared the same way as the link table. comments has no foreign keys
                // of its own, so the set read from the file must be empty as well.
                final TableInfo _existingComments = TableInfo.read(db, "comments");
                if (!_infoComments.equals(_existingComments)) {
                    return new RoomOpenHelper.ValidationResult(false, "comments(com.quaralio.consumer.ui.video.comments.Comment).\n"
                            + " Expected:\n" + _infoComments + "\n"
                            + " Found:\n" + _existingComments);
                }
                // feed_instance_id is the whole primary key of the counter table (position 1), and
                // counter is a plain NOT NULL INTEGER.
                final HashMap<String, TableInfo.Column> _columnsFeedInstanceCommentCounter = new HashMap<String, TableInfo.Column>(2);
                _columnsFeedInstanceCommentCounter.put("feed_instance_id", new TableInfo.Column("feed_instance_id", "INTEGER", true, 1, null, 1));
                _columnsFeedInstanceCommentCounter.put("counter", new TableInfo.Column("counter", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFeedInstanceCommentCounter = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFeedInstanceCommentCounter = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFeedInstanceCommentCounter = new TableInfo("feed_instance_comment_counter", _columnsFeedInstanceCommentCounter, _foreignKeysFeedInstanceCommentCounter, _indicesFeedInstanceCommentCounter);
                final TableInfo _existingFeedInstanceCommentCounter = TableInfo.read(db, "feed_instance_comment_counter");
                if (!_infoFeedInstanceCommentCounter.equals(_existingFeedInstanceCommentCounter)) {
                    return new RoomOpenHelper.ValidationResult(false, "feed_instance_comment_counter(com.quaralio.consumer.ui.video.comments.CommentsCounter).\n"
                            + " Expected:\n" + _infoFeedInstanceCommentCounter + "\n"
                            + " Found:\n" + _existingFeedInstanceCommentCounter);
                }
                // 53 columns. Only id, email and the count and flag columns are NOT NULL; the
                // name, location, media and solterex columns accept null.
                final HashMap<String, TableInfo.Column> _columnsProfiles = new HashMap<String, TableInfo.Column>(53);
                _columnsProfiles.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsProfiles.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
                _columnsProfiles.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
                _columnsProfiles.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
                _columnsProfiles.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
                _columnsProfiles.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, 1));
                _columnsProfiles.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
                _columnsProfiles.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
                _columnsProfiles.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
                _columnsProfiles.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
                _columnsProfiles.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
                _columnsProfiles.put("bio", new TableInfo.Column("bio", "TEXT", false, 0, null, 1));
                _columnsProfiles.put("profilePhotoUrl", new TableInfo.Column("profilePhotoUrl", "TEXT", false, 0, null, 1));
                _columnsProfiles.put("profileVideoUrl", new TableInfo.Column("profileVideoUrl", "TEXT", false, 0, null, 1));
                _columnsProfiles.put("followersCount", new TableInfo.Column("followersCount", "INTEGER", true, 0, null, 1));
                _columnsProfiles.put("followingsCount", new TableInfo.Column("followingsCount", "INTEGER", true, 0, null, 1));
                _columnsProfiles.put("sentFeedInstancesCount", new TableInfo.Column("sentFeedInstancesCount", "INTEGER", true, 0, null, 1));
                _columnsProfiles.put("receivedFeedInstancesCount", new TableInfo.Column("receivedFeedInstancesCount", "INTEGER", true, 0, null, 1));
                _columnsProfiles.put("receivedLikesCount", new TableInfo.Column("receivedLikesCount", "INTEGER", true, 0, null, 1));
                _columnsProfiles.put("followedByCurrentUser", new TableInfo.Column("followedByCurrentUser", "INTEGER", true, 0, null, 1));
                _columnsProfiles.put("registered", new TableInfo.Column("registered", "INTEGER", true, 0, null, 1));
                _columnsProfiles.put("oneTimeGiftAvailable", new TableInfo.Column("oneTimeGiftAvailable", "INTEGER", true, 0, null, 1));
                _columnsProfiles.put("isVerified", new TableInfo.Column("isVerified", "INTEGER", true, 0, null, 1));
                _columnsProfiles.put("solterex_gender", new TableInfo.Column("solterex_gender", "INTEGER", false, 0, null, 1));
                _columnsProfiles.put("solterex_skinTone", new TableInfo.Column("solterex_skinTone", "INTEGER", false, 0, null, 1));
                _columnsProfiles.put("solterex_beard", new TableInfo.Column("solterex_beard", "INTEGER", false, 0, null, 1));
                _columnsProfiles.put("solterex_beardTone", new TableInfo.Column("solterex_beardTone", "INTEGER", false, 0, null, 1));
                _columnsProfiles.put("solterex_hair", new TableInfo.Column("solterex_hair", "INTEGER", false, 0, null, 1));
                _columnsProfiles.put("solterex_hairTone", new TableInfo.Column("solterex_hairTone", "INTEGER", false, 0, null, 1));
                _columnsProfiles.put("solterex_hairTreatmentTone", new TableInfo.Column("solterex_hairTreatmentTone", "INTEGER", false, 0, null, 1));
                _columnsProfiles.put("solterex_eye", new TableInfo.Column("solterex_eye", "INTEGER", false, 0, null, 1));
                _columnsProfiles.put("solterex_eyeDetails", new TableInfo.Column("solterex_eyeDetails", "INTEGER", false, 0, null, 1));
                _columnsProfiles.put("solterex_pupilTone", new TableInfo.Column("solterex_pupilTone", "INTEGER", false, 0, null, 1));
                _columnsProfiles.put("solterex_eyeSize", new TableInfo.Column("solterex_eyeSize", "INTEGER", false, 0, null, 1));
                _columnsProfiles.put("solterex_eyeSpacing", new TableInfo.Column("solterex_eyeSpacing", "INTEGER", false, 0, null, 1));
                _columnsProfiles.put("solterex_eyelash", new TableInfo.Column("solterex_eyelash", "INTEGER", false, 0, null, 1));
                _columnsProfiles.put("solterex_eyeshadowTone", new TableInfo.Column("solterex_eyeshadowTone", "INTEGER", false, 0, null, 1));
                _columnsProfiles.put("solterex_brow", new TableInfo.Column("solterex_brow", "INTEGER", false, 0, null, 1));
                _columnsProfiles.put("solterex_browTone", new TableInfo.Column("solterex_browTone", "INTEGER", false, 0, null, 1));
                _columnsProfiles.put("solterex_cheekDetails", new TableInfo.Column("solterex_cheekDetails", "INTEGER", false, 0, null, 1));
                _columnsProfiles.put("solterex_ear", new TableInfo.Column("solterex_ear", "INTEGER", false, 0, null, 1));
                _columnsProfiles.put("solterex_mouth", new TableInfo.Column("solterex_mouth", "INTEGER", false, 0, null, 1));
                _columnsProfiles.put("solterex_nose", new TableInfo.Column("solterex_nose", "INTEGER", false, 0, null, 1));
                _columnsProfiles.put("solterex_jaw", new TableInfo.Column("solterex_jaw", "INTEGER", false, 0, null, 1));
                _columnsProfiles.put("solterex_faceLines", new TableInfo.Column("solterex_faceLines", "INTEGER", false, 0, null, 1));
                _columnsProfiles.put("solterex_faceProportion", new TableInfo.Column("solterex_faceProportion", "INTEGER", false, 0, null, 1));
                _columnsProfiles.put("solterex_glasses", new TableInfo.Column("solterex_glasses", "INTEGER", false, 0, null, 1));
                _columnsProfiles.put("solterex_hat", new TableInfo.Column("solterex_hat", "INTEGER", false, 0, null, 1));
                _columnsProfiles.put("solterex_body", new TableInfo.Column("solterex_body", "INTEGER", false, 0, null, 1));
                _columnsProfiles.put("solterex_blushTone", new TableInfo.Column("solterex_blushTone", "INTEGER", false, 0, null, 1));
                _columnsProfiles.put("solterex_lipstickTone", new TableInfo.Column("solterex_lipstickTone", "INTEGER", false, 0, null, 1));
                _columnsProfiles.put("solterex_breast", new TableInfo.Column("solterex_breast", "INTEGER", false, 0, null, 1));
                _columnsProfiles.put("solterex_outfit", new TableInfo.Column("solterex_outfit", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProfiles = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProfiles = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProfiles = new TableInfo("profiles", _columnsProfiles, _foreignKeysProfiles, _indicesProfiles);
                final TableInfo _existingProfiles = TableInfo.read(db, "profiles");
                if (!_infoProfiles.equals(_existingProfiles)) {
                    return new RoomOpenHelper.ValidationResult(false, "profiles(com.quaralio.consumer.io.model.User).\n"
                            + " Expected:\n" + _infoProfiles + "\n"
                            + " Found:\n" + _existingProfiles);
                }
                // Capacity 34 matches the columns of surprise_draft. Only four accept null:
                // record_session_id, payment_token, mentions and song_datafromMusicSelected.
                final HashMap<String, TableInfo.Column> _columnsSurpriseDraft = new HashMap<String, TableInfo.Column>(34);
                // TEXT primary key at position 1. For a primary key that is not INTEGER, SQLite
                // blocks null only because the column declares NOT NULL, and this check expects
                // that declaration.
                _columnsSurpriseDraft.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsSurpriseDraft.put("record_session_id", new TableInfo.Column("record_session_id", "TEXT", false, 0, null, 1));
                _columnsSurpriseDraft.put("video_uri", new TableInfo.Column("video_uri", "TEXT", true, 0, null, 1));
                _columnsSurpriseDraft.put("cover_uri", new TableInfo.Column("cover_uri", "TEXT", true, 0, null, 1));
                _columnsSurpriseDraft.put("frame_position", new TableInfo.Column("frame_position", "INTEGER", true, 0, null, 1));
                _columnsSurpriseDraft.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
                _columnsSurpriseDraft.put("private_mode", new TableInfo.Column("private_mode", "INTEGER", true, 0, null, 1));
                _columnsSurpriseDraft.put("can_comment", new TableInfo.Column("can_comment", "INTEGER", true, 0, null, 1));
                _columnsSurpriseDraft.put("save_to_device", new TableInfo.Column("save_to_device", "INTEGER", true, 0, null, 1));
                _columnsSurpriseDraft.put("share_provider", new TableInfo.Column("share_provider", "TEXT", true, 0, null, 1));
                _columnsSurpriseDraft.put("receiver_data", new TableInfo.Column("receiver_data", "TEXT", true, 0, null, 1));
                _columnsSurpriseDraft.put("prize_selector", new TableInfo.Column("prize_selector", "TEXT", true, 0, null, 1));
                _columnsSurpriseDraft.put("coupon_code", new TableInfo.Column("coupon_code", "TEXT", true, 0, null, 1));
                // One of the four nullable columns, so a draft can be stored without a payment
                // token.
                _columnsSurpriseDraft.put("payment_token", new TableInfo.Column("payment_token", "TEXT", false, 0, null, 1));
                _columnsSurpriseDraft.put("is_processing", new TableInfo.Column("is_processing", "INTEGER", true, 0, null, 1));
                _columnsSurpriseDraft.put("is_for_you_page", new TableInfo.Column("is_for_you_page", "INTEGER", true, 0, null, 1));
                _columnsSurpriseDraft.put("forward_video_id", new TableInfo.Column("forward_video_id", "INTEGER", true, 0, null, 1));
                _columnsSurpriseDraft.put("video_sender_id", new TableInfo.Column("video_sender_id", "INTEGER", true, 0, null, 1));
                _columnsSurpriseDraft.put("use_video_id", new TableInfo.Column("use_video_id", "INTEGER", true, 0, null, 1));
                _columnsSurpriseDraft.put("mentions", new TableInfo.Column("mentions", "TEXT", false, 0, null, 1));
                _columnsSurpriseDraft.put("apply_music", new TableInfo.Column("apply_music", "INTEGER", true, 0, null, 1));
                _columnsSurpriseDraft.put("is_premium", new TableInfo.Column("is_premium", "INTEGER", true, 0, null, 1));
                _columnsSurpriseDraft.put("video_volume", new TableInfo.Column("video_volume", "REAL", true, 0, null, 1));
                _columnsSurpriseDraft.put("effect_data", new TableInfo.Column("effect_data", "TEXT", true, 0, null, 1));
                // The song_data prefix with no separator must match createAllTables exactly. Names
                // are compared as strings, so song_data_songUrl would count as a different column
                // here.
                _columnsSurpriseDraft.put("song_datasongUrl", new TableInfo.Column("song_datasongUrl", "TEXT", true, 0, null, 1));
                _columnsSurpriseDraft.put("song_datasongName", new TableInfo.Column("song_datasongName", "TEXT", true, 0, null, 1));
                _columnsSurpriseDraft.put("song_datasongId", new TableInfo.Column("song_datasongId", "TEXT", true, 0, null, 1));
                _columnsSurpriseDraft.put("song_dataauthor", new TableInfo.Column("song_dataauthor", "TEXT", true, 0, null, 1));
                _columnsSurpriseDraft.put("song_dataimageUrl", new TableInfo.Column("song_dataimageUrl", "TEXT", true, 0, null, 1));
                _columnsSurpriseDraft.put("song_datasongDuration", new TableInfo.Column("song_datasongDuration", "INTEGER", true, 0, null, 1));
                _columnsSurpriseDraft.put("song_datastartPlayPosition", new TableInfo.Column("song_datastartPlayPosition", "INTEGER", true, 0, null, 1));
                _columnsSurpriseDraft.put("song_dataendPlayPosition", new TableInfo.Column("song_dataendPlayPosition", "INTEGER", true, 0, null, 1));
                _columnsSurpriseDraft.put("song_dataaudioVolume", new TableInfo.Column("song_dataaudioVolume", "REAL", true, 0, null, 1));
                _columnsSurpriseDraft.put("song_datafromMusicSelected", new TableInfo.Column("song_datafromMusicSelected", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSurpriseDraft = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSurpriseDraft = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSurpriseDraft = new TableInfo("surprise_draft", _columnsSurpriseDraft, _foreignKeysSurpriseDraft, _indicesSurpriseDraft);
                final TableInfo _existingSurpriseDraft = TableInfo.read(db, "surprise_draft");
                if (!_infoSurpriseDraft.equals(_existingSurpriseDraft)) {
                    return new RoomOpenHelper.ValidationResult(false, "surprise_draft(com.quaralio.consumer.database.model.SurpriseDraft).\n"
                            + " Expected:\n" + _infoSurpriseDraft + "\n"
                            + " Found:\n" + _existingSurpriseDraft);
                }
                // Capacity 30 for record_video_draft. Ten columns accept null: record_session_id,
                // merged_file_path, final_video_path, user_icon_url, user_full_name,
                // user_initials, surprise_id, video_cover, hashtag and
                // song_data_fromMusicSelected. The other twenty are NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsRecordVideoDraft = new HashMap<String, TableInfo.Column>(30);
                _columnsRecordVideoDraft.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsRecordVideoDraft.put("record_session_id", new TableInfo.Column("record_session_id", "TEXT", false, 0, null, 1));
                _columnsRecordVideoDraft.put("merged_file_path", new TableInfo.Column("merged_file_path", "TEXT", false, 0, null, 1));
                _columnsRecordVideoDraft.put("max_time", new TableInfo.Column("max_time", "INTEGER", true, 0, null, 1));
                _columnsRecordVideoDraft.put("is_front", new TableInfo.Column("is_front", "INTEGER", true, 0, null, 1));
                _columnsRecordVideoDraft.put("video_clips", new TableInfo.Column("video_clips", "TEXT", true, 0, null, 1));
                _columnsRecordVideoDraft.put("stickers_info", new TableInfo.Column("stickers_info", "TEXT", true, 0, null, 1));
                _columnsRecordVideoDraft.put("final_video_path", new TableInfo.Column("final_video_path", "TEXT", false, 0, null, 1));
                _columnsRecordVideoDraft.put("user_icon_url", new TableInfo.Column("user_icon_url", "TEXT", false, 0, null, 1));
                _columnsRecordVideoDraft.put("user_full_name", new TableInfo.Column("user_full_name", "TEXT", false, 0, null, 1));
                _columnsRecordVideoDraft.put("user_initials", new TableInfo.Column("user_initials", "TEXT", false, 0, null, 1));
                // surprise_id is checked only as a nullable INTEGER. The empty foreign-key set
                // below confirms that no link to another table is expected.
                _columnsRecordVideoDraft.put("surprise_id", new TableInfo.Column("surprise_id", "INTEGER", false, 0, null, 1));
                _columnsRecordVideoDraft.put("share_type", new TableInfo.Column("share_type", "INTEGER", true, 0, null, 1));
                _columnsRecordVideoDraft.put("is_processing", new TableInfo.Column("is_processing", "INTEGER", true, 0, null, 1));
                _columnsRecordVideoDraft.put("video_cover", new TableInfo.Column("video_cover", "TEXT", false, 0, null, 1));
                _columnsRecordVideoDraft.put("use_video_id", new TableInfo.Column("use_video_id", "INTEGER", true, 0, null, 1));
                _columnsRecordVideoDraft.put("apply_music", new TableInfo.Column("apply_music", "INTEGER", true, 0, null, 1));
                _columnsRecordVideoDraft.put("video_volume", new TableInfo.Column("video_volume", "REAL", true, 0, null, 1));
                _columnsRecordVideoDraft.put("hashtag", new TableInfo.Column("hashtag", "TEXT", false, 0, null, 1));
                _columnsRecordVideoDraft.put("effect_data", new TableInfo.Column("effect_data", "TEXT", true, 0, null, 1));
                _columnsRecordVideoDraft.put("song_data_songUrl", new TableInfo.Column("song_data_songUrl", "TEXT", true, 0, null, 1));
                _columnsRecordVideoDraft.put("song_data_songName", new TableInfo.Column("song_data_songName", "TEXT", true, 0, null, 1));
                _columnsRecordVideoDraft.put("song_data_songId", new TableInfo.Column("song_data_songId", "TEXT", true, 0, null, 1));
                _columnsRecordVideoDraft.put("song_data_author", new TableInfo.Column("song_data_author", "TEXT", true, 0, null, 1));
                _columnsRecordVideoDraft.put("song_data_imageUrl", new TableInfo.Column("song_data_imageUrl", "TEXT", true, 0, null, 1));
                _columnsRecordVideoDraft.put("song_data_songDuration", new TableInfo.Column("song_data_songDuration", "INTEGER", true, 0, null, 1));
                _columnsRecordVideoDraft.put("song_data_startPlayPosition", new TableInfo.Column("song_data_startPlayPosition", "INTEGER", true, 0, null, 1));
                _columnsRecordVideoDraft.put("song_data_endPlayPosition", new TableInfo.Column("song_data_endPlayPosition", "INTEGER", true, 0, null, 1));
                _columnsRecordVideoDraft.put("song_data_audioVolume", new TableInfo.Column("song_data_audioVolume", "REAL", true, 0, null, 1));
                _columnsRecordVideoDraft.put("song_data_fromMusicSelected", new TableInfo.Column("song_data_fromMusicSelected", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecordVideoDraft = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecordVideoDraft = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecordVideoDraft = new TableInfo("record_video_draft", _columnsRecordVideoDraft, _foreignKeysRecordVideoDraft, _indicesRecordVideoDraft);
                final TableInfo _existingRecordVideoDraft = TableInfo.read(db, "record_video_draft");
                if (!_infoRecordVideoDraft.equals(_existingRecordVideoDraft)) {
                    return new RoomOpenHelper.ValidationResult(false, "record_video_draft(com.quaralio.consumer.database.model.RecordVideoDraft).\n"
                            + " Expected:\n" + _infoRecordVideoDraft + "\n"
                            + " Found:\n" + _existingRecordVideoDraft);
                }
                // All seven columns of drafts are NOT NULL, with the TEXT id as the key. SQLite
                // rejects an insert that leaves any of them null.
                final HashMap<String, TableInfo.Column> _columnsDrafts = new HashMap<String, TableInfo.Column>(7);
                _columnsDrafts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsDrafts.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                _columnsDrafts.put("isForward", new TableInfo.Column("isForward", "INTEGER", true, 0, null, 1));
                _columnsDrafts.put("isReaction", new TableInfo.Column("isReaction", "INTEGER", true, 0, null, 1));
                _columnsDrafts.put("showInDraft", new TableInfo.Column("showInDraft", "INTEGER", true, 0, null, 1));
                _columnsDrafts.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
                _columnsDrafts.put("isInProcessing", new TableInfo.Column("isInProcessing", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDrafts = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDrafts = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDrafts = new TableInfo("drafts", _columnsDrafts, _foreignKeysDrafts, _indicesDrafts);
                final TableInfo _existingDrafts = TableInfo.read(db, "drafts");
                if (!_infoDrafts.equals(_existingDrafts)) {
                    return new RoomOpenHelper.ValidationResult(false, "drafts(com.quaralio.consumer.database.model.Draft).\n"
                            + " Expected:\n" + _infoDrafts + "\n"
                            + " Found:\n" + _existingDrafts);
                }
                // Expects id as an INTEGER key at position 1 and balance as an INTEGER, both NOT
                // NULL.
                final HashMap<String, TableInfo.Column> _columnsGoldBalance = new HashMap<String, TableInfo.Column>(2);
                _columnsGoldBalance.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsGoldBalance.put("balance", new TableInfo.Column("balance", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGoldBalance = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGoldBalance = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGoldBalance = new TableInfo("gold_balance", _columnsGoldBalance, _foreignKeysGoldBalance, _indicesGoldBalance);
                final TableInfo _existingGoldBalance = TableInfo.read(db, "gold_balance");
                if (!_infoGoldBalance.equals(_existingGoldBalance)) {
                    return new RoomOpenHelper.ValidationResult(false, "gold_balance(com.quaralio.consumer.io.response.GoldBalance).\n"
                            + " Expected:\n" + _infoGoldBalance + "\n"
                            + " Found:\n" + _existingGoldBalance);
                }
                // Reached only when all eight tables matched; a valid result needs no message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "08d37e35e868fe7deffa571af3d53dee", "3e18883cce3b2fdb06296391c7710571");
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // The check comes after the delegate is built, so a missing context fails here before any
        // helper is created.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // _name may be null. With the framework open helper, a null name gives an in-memory
        // database that is lost when it closes.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
        // The factory taken from the configuration decides which SQLite implementation backs the
        // helper. This method returns the factory's result unchanged.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    /**
     * Every table that observers can watch must appear in this list. The eight names match the
     * tables created in createAllTables; a table left out would not notify observers when its rows change. No
     * view or FTS shadow table exists, so both maps are empty.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These names must match the CREATE statements exactly. room_master_table is left out, so
        // writes to it reach no observer.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "feed_instance_comments_ref","comments","feed_instance_comment_counter","profiles","surprise_draft","record_video_draft","drafts","gold_balance");
    }

    /**
     * Empties all eight tables in one transaction. The foreign key from feed_instance_comments_ref
     * into comments is checked only at commit, when both are empty.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the database was built to allow main-thread
        // queries, because deleting eight tables can block.
        super.assertNotMainThread();
        // Getting the writable database opens the file if it is not open yet. That runs the onOpen
        // steps above, foreign keys included, before any delete.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Begins the transaction through RoomDatabase rather than on _db directly, so the
            // invalidation tracker can bring its triggers up to date first.
            super.beginTransaction();
            // Applies only to the current transaction; SQLite resets it at commit or rollback.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // The link table is emptied before comments, the same order used in the other table
            // lists. With checks deferred, either order would commit.
            for (String _table : new String[]{"feed_instance_comments_ref", "comments", "feed_instance_comment_counter", "profiles", "surprise_draft", "record_video_draft", "drafts", "gold_balance"}) {
                // The names come from the fixed array above. DELETE with no WHERE clause removes
                // every row of each table.
                _db.execSQL("DELETE FROM `" + _table + "`");
            }
            // Without this call, endTransaction rolls everything back. An exception thrown by any
            // DELETE therefore leaves all eight tables as they were.
            super.setTransactionSuccessful();
        } finally {
            // Runs on success and on failure alike. On the success path it commits, and the
            // deferred foreign-key checks take place at that moment.
            super.endTransaction();
        }
    }

    /**
     * Double-checked creation. The first read skips the lock once the field is set; otherwise the
     * lock on this database lets only one thread build the DAO. Example: two threads arrive while
     * _commentDao is null. One builds it, and the other, entering the block next, finds it
     * non-null and returns the same object.
     */
    @Override
    public CommentDao commentsDao() {
        // Lock-free fast path; the volatile read means the object seen here is fully constructed.
        if (_commentDao != null) {
            return _commentDao;
        } else {
            // The monitor is the database object itself, shared by all six getters. Building one
            // DAO briefly blocks threads asking for another.
            synchronized(this) {
                // Second check inside the lock. Without it, a thread that had waited on the lock
                // would build a second CommentDaoImpl and overwrite the first.
                if(_commentDao == null) {
                    // The DAO receives this database object, through which it reaches the shared
                    // open helper and transactions.
                    _commentDao = new CommentDaoImpl(this);
                }
                return _commentDao;
            }
        }
    }

    /**
     * Same pattern as commentsDao; the ItemDao returned is a DraftDaoImpl kept in _itemDao.
     */
    @Override
    public ItemDao draftDao() {
        if (_itemDao != null) {
            return _itemDao;
        } else {
            synchronized(this) {
                if(_itemDao == null) {
                    _itemDao = new DraftDaoImpl(this);
                }
                return _itemDao;
            }
        }
    }

    /**
     * Same pattern; one GoldBalanceDaoImpl per database object, kept in _goldBalanceDao.
     */
    @Override
    public GoldBalanceDao goldBalanceDao() {
        if (_goldBalanceDao != null) {
            return _goldBalanceDao;
        } else {
            synchronized(this) {
                if(_goldBalanceDao == null) {
                    _goldBalanceDao = new GoldBalanceDaoImpl(this);
                }
                return _goldBalanceDao;
            }
        }
    }

    /**
     * Same pattern; the UserDao returned is a UserProfileDao kept in _userDao.
     */
    @Override
    public UserDao profilesDao() {
        if (_userDao != null) {
            return _userDao;
        } else {
            synchronized(this) {
                if(_userDao == null) {
                    _userDao = new UserProfileDao(this);
                }
                return _userDao;
            }
        }
    }

    /**
     * Same pattern; the ProfileDao returned is a VideoDraftDaoImpl kept in _videoDraftDao.
     */
    @Override
    public ProfileDao recordVideoDraftDao() {
        if (_videoDraftDao != null) {
            return _videoDraftDao;
        } else {
            synchronized(this) {
                if(_videoDraftDao == null) {
                    _videoDraftDao = new VideoDraftDaoImpl(this);
                }
                return _videoDraftDao;
            }
        }
    }

    /**
     * Same pattern; the DraftSessionDao returned is a SurpriseDraftDaoImpl kept in
     * _draftSessionDao. Like the others, it is built from this database object and never replaced
     * once set.
     */
    @Override
    public DraftSessionDao surpriseDraftDao() {
        if (_draftSessionDao != null) {
            return _draftSessionDao;
        } else {
            synchronized(this) {
                if(_draftSessionDao == null) {
                    _draftSessionDao = new SurpriseDraftDaoImpl(this);
                }
                return _draftSessionDao;
            }
        }
    }
}
