/*
 * Backs the LiteDatabase type with a SQLite schema of thirteen tables and hands out one DAO object
 * per DAO type. createOpenHelper wraps a RoomOpenHelper delegate that creates, drops and validates
 * those tables, and passes it as the callback to the configuration's open-helper factory, so the
 * database itself opens later, on first use. When it opens, the delegate stores it in mDatabase
 * and starts the invalidation tracker that createInvalidationTracker built over the same thirteen
 * table names. clearAllTables empties every table in one transaction, then checkpoints and
 * vacuums. Each DAO accessor builds its implementation once under a shared lock and caches it in a
 * volatile field.
 */
package com.quaralio.lite_android.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.dao.CreatedNominationDao;
import app.db.dao.CreatedNominationDaoImpl;
import app.db.dao.CreatedPostDao;
import app.db.dao.CreatedPostDaoImpl;
import app.db.dao.CreatedReactionDao;
import app.db.dao.CreatedReactionDaoImpl;
import app.db.dao.HabitDaoImpl;
import app.db.dao.SurpriseBoxDao;
import app.db.dao.SurpriseBoxDaoImpl;
import app.db.dao.NotificationDao;
import app.db.dao.NotificationDaoImpl;
import app.db.dao.EntityDao;
import app.db.dao.OtherUserDaoImpl;
import app.db.dao.PostAttachmentDao;
import app.db.dao.PostAttachmentDaoImpl;
import app.db.dao.ProfileDao;
import app.db.dao.ProfileDaoImpl;
import app.db.dao.ItemDao;
import app.db.dao.VideoDraftDaoImpl;
import app.db.dao.ReviewDao;
import app.db.dao.ReviewDaoImpl;
import app.db.dao.ShownNominationDao;
import app.db.dao.ShownNominationDaoImpl;
import app.db.dao.TeamMemberDaoImpl;

import com.quaralio.lite_android.database.dao.HabitDao;
import com.quaralio.lite_android.database.dao.TeamMemberDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Implements the abstract hooks of LiteDatabase. The table list appears in five places:
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables.
 * Adding, renaming or removing a table means changing all five together and raising the version
 * passed to the delegate. If createAllTables and onValidateSchema disagree, the first open of a
 * fresh database fails validation. If the tracker list is out of step, observers of the missing
 * table are never notified. If clearAllTables is out of step, data survives a clear.
 */
public final class LiteDatabase_Impl extends LiteDatabase {
  /**
   * Each DAO field below starts as null and is filled at most once by its accessor; the accessor
   * methods are the intended way to read them. Every field is volatile so that a thread taking the
   * unlocked fast path in an accessor sees a fully constructed implementation written by another
   * thread inside the synchronized block. This cached instance is filled by profilesDao.
   */
  public volatile ProfileDao _profileDao;

  /**
   * Filled by notificationDao with a CreatedPostDaoImpl.
   */
  public volatile CreatedPostDao _createdPostDao;

  /**
   * Filled by reviewsDao with a ReviewDaoImpl.
   */
  public volatile ReviewDao _reviewDao;

  /**
   * Filled by recordVideoDraftDao with a VideoDraftDaoImpl, typed here as ItemDao.
   */
  public volatile ItemDao _itemDao;

  /**
   * Filled by memberDao with a PostAttachmentDaoImpl.
   */
  public volatile PostAttachmentDao _postAttachmentDao;

  /**
   * Filled by settingsDao with a CreatedNominationDaoImpl.
   */
  public volatile CreatedNominationDao _createdNominationDao;

  /**
   * Filled by mediaDao with a CreatedReactionDaoImpl.
   */
  public volatile CreatedReactionDao _createdReactionDao;

  /**
   * Filled by tagDao with a ShownNominationDaoImpl.
   */
  public volatile ShownNominationDao _shownNominationDao;

  /**
   * Filled by teamMemberDao with a TeamMemberDaoImpl.
   */
  public volatile TeamMemberDao _teamMemberDao;

  /**
   * Filled by habitDao with a HabitDaoImpl.
   */
  public volatile HabitDao _habitDao;

  /**
   * Filled by progressDao with an OtherUserDaoImpl, typed here as EntityDao.
   */
  public volatile EntityDao _entityDao;

  /**
   * Filled by challengeDao with a NotificationDaoImpl.
   */
  public volatile NotificationDao _notificationDao;

  /**
   * Filled by teamDao with a SurpriseBoxDaoImpl.
   */
  public volatile SurpriseBoxDao _surpriseBoxDao;

  /**
   * Builds the SupportSQLiteOpenHelper the database runs on. It is called with the builder's
   * configuration and does not open the file itself. The anonymous delegate carries the whole
   * schema, and RoomOpenHelper decides which of its hooks run: a new file gets createAllTables
   * then onCreate, and a file at an older version gets the configured migrations bracketed by
   * onPreMigrate and onPostMigrate. Every open ends with onValidateSchema and onOpen.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // The 20 given to the delegate is the schema version. RoomOpenHelper compares it with the
    // file's stored version to choose between creating, migrating or opening as is. The two hash
    // strings after the delegate are checked against the row kept in room_master_table when the
    // file opens. A file whose stored hash differs is rejected, so any schema change here needs a
    // new version and a matching hash.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(20) {
      // Runs only on a file that has no schema yet, or after dropAllTables during a destructive
      // rebuild. IF NOT EXISTS makes each statement a no-op for a table already present, so a
      // stale table with the same name keeps its old shape and is then caught by onValidateSchema.
      // Column types, NOT NULL flags and key clauses written here must match the TableInfo entries
      // built in onValidateSchema.
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // Profile takes its id from the caller: the key is a plain INTEGER NOT NULL with no
        // AUTOINCREMENT, so a second insert with the same id conflicts on the key. The thirty
        // solterex_ columns are all nullable INTEGERs. Twenty other columns plus those thirty give
        // the fifty that the validation map is sized for.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Profile` (`id` INTEGER NOT NULL, `teamId` INTEGER NOT NULL, `department` TEXT NOT NULL, `position` TEXT NOT NULL, `email` TEXT NOT NULL, `fullName` TEXT NOT NULL, `profileImageUrl` TEXT NOT NULL, `initials` TEXT NOT NULL, `userRole` TEXT NOT NULL, `about` TEXT NOT NULL, `address` TEXT, `city` TEXT, `country` TEXT, `latitude` REAL, `longitude` REAL, `accountRoleRaw` TEXT, `premium` INTEGER NOT NULL, `phoneNumber` TEXT, `phoneNumberVerified` INTEGER, `onboardingCompleted` INTEGER, `solterex_gender` INTEGER, `solterex_skinTone` INTEGER, `solterex_beard` INTEGER, `solterex_beardTone` INTEGER, `solterex_hair` INTEGER, `solterex_hairTone` INTEGER, `solterex_hairTreatmentTone` INTEGER, `solterex_eye` INTEGER, `solterex_eyeDetails` INTEGER, `solterex_pupilTone` INTEGER, `solterex_eyeSize` INTEGER, `solterex_eyeSpacing` INTEGER, `solterex_eyelash` INTEGER, `solterex_eyeshadowTone` INTEGER, `solterex_brow` INTEGER, `solterex_browTone` INTEGER, `solterex_cheekDetails` INTEGER, `solterex_ear` INTEGER, `solterex_mouth` INTEGER, `solterex_nose` INTEGER, `solterex_jaw` INTEGER, `solterex_faceLines` INTEGER, `solterex_faceProportion` INTEGER, `solterex_glasses` INTEGER, `solterex_hat` INTEGER, `solterex_body` INTEGER, `solterex_blushTone` INTEGER, `solterex_lipstickTone` INTEGER, `solterex_breast` INTEGER, `solterex_outfit` INTEGER, PRIMARY KEY(`id`))");
        // created_post uses AUTOINCREMENT, so SQLite assigns ids that never reuse a value from a
        // deleted row while sqlite_sequence keeps its counter. Every column is NOT NULL, including
        // the list-like TEXT columns such as gallery_items and mentions, so an empty list still
        // has to be written as some text value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `created_post` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message` TEXT NOT NULL, `messageInput` TEXT NOT NULL, `location_name` TEXT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `employees` TEXT NOT NULL, `gallery_items` TEXT NOT NULL, `mentions_input` TEXT NOT NULL, `mentions` TEXT NOT NULL, `createdTime` INTEGER NOT NULL, `loadingProgress` INTEGER NOT NULL, `isLoading` INTEGER NOT NULL)");
        // The id here is AUTOINCREMENT but, unlike created_post, carries no NOT NULL. The
        // validation entry for this id therefore says notNull false. Adding NOT NULL to only one
        // of the two places fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `post_attachments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `fileDataEntity` TEXT NOT NULL, `uri` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)");
        // record_video_draft keys on a caller-supplied id. The paths, user fields, surprise_id and
        // video_cover may be null, while the clip and sticker TEXT columns and the flags must
        // always be present.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `record_video_draft` (`id` INTEGER NOT NULL, `merged_file_path` TEXT, `max_time` INTEGER NOT NULL, `is_front` INTEGER NOT NULL, `video_clips` TEXT NOT NULL, `stickers_info` TEXT NOT NULL, `final_video_path` TEXT, `user_icon_url` TEXT, `user_full_name` TEXT, `user_initials` TEXT, `surprise_id` INTEGER, `share_type` INTEGER NOT NULL, `is_processing` INTEGER NOT NULL, `video_cover` TEXT, `use_video_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // review stores rating as REAL; the other five columns are NOT NULL, with id as a
        // caller-supplied key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `review` (`id` INTEGER NOT NULL, `sub_category_name` TEXT NOT NULL, `sub_category_id` INTEGER NOT NULL, `rating` REAL NOT NULL, `measure_success_type` TEXT NOT NULL, `target_user` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // created_nomination mirrors created_post, with an AUTOINCREMENT id and progress flags,
        // but its message may be null. It also adds prize, video and sub_Categories columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `created_nomination` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message` TEXT, `employees` TEXT NOT NULL, `gallery_items` TEXT NOT NULL, `mentions_input` TEXT NOT NULL, `mentions` TEXT NOT NULL, `createdTime` INTEGER NOT NULL, `guaranteedSurprise` INTEGER NOT NULL, `prize_value` INTEGER NOT NULL, `video` TEXT, `sub_Categories` TEXT NOT NULL, `loadingProgress` INTEGER NOT NULL, `isLoading` INTEGER NOT NULL)");
        // created_reaction keeps only message, gallery items, time, video and the two loading
        // columns; message and video are nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `created_reaction` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message` TEXT, `gallery_items` TEXT NOT NULL, `createdTime` INTEGER NOT NULL, `video` TEXT, `loadingProgress` INTEGER NOT NULL, `isLoading` INTEGER NOT NULL)");
        // shown_nomination holds nothing but ids, so a row's presence is its whole meaning. The
        // primary key means each id can be stored once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shown_nomination` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // team_member_table keys on member_id, and every profile-like column is nullable. The two
        // page_info columns are NOT NULL, so each stored member row also carries paging data.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `team_member_table` (`member_id` INTEGER NOT NULL, `member_team_id` INTEGER, `full_name` TEXT, `email` TEXT, `cover_image` TEXT, `position` TEXT, `profile_image` TEXT, `is_manager` INTEGER, `city` TEXT, `state` TEXT, `address` TEXT, `initials` TEXT, `slug` TEXT, `solterex_gender` INTEGER, `solterex_skinTone` INTEGER, `solterex_beard` INTEGER, `solterex_beardTone` INTEGER, `solterex_hair` INTEGER, `solterex_hairTone` INTEGER, `solterex_hairTreatmentTone` INTEGER, `solterex_eye` INTEGER, `solterex_eyeDetails` INTEGER, `solterex_pupilTone` INTEGER, `solterex_eyeSize` INTEGER, `solterex_eyeSpacing` INTEGER, `solterex_eyelash` INTEGER, `solterex_eyeshadowTone` INTEGER, `solterex_brow` INTEGER, `solterex_browTone` INTEGER, `solterex_cheekDetails` INTEGER, `solterex_ear` INTEGER, `solterex_mouth` INTEGER, `solterex_nose` INTEGER, `solterex_jaw` INTEGER, `solterex_faceLines` INTEGER, `solterex_faceProportion` INTEGER, `solterex_glasses` INTEGER, `solterex_hat` INTEGER, `solterex_body` INTEGER, `solterex_blushTone` INTEGER, `solterex_lipstickTone` INTEGER, `solterex_breast` INTEGER, `solterex_outfit` INTEGER, `page_info_has_more_page` INTEGER NOT NULL, `page_info_total_count` INTEGER NOT NULL, PRIMARY KEY(`member_id`))");
        // habit_table keys on three columns together. The same habit_id may appear once per
        // team_id and member_id pair. For example (7, 1, 2) and (7, 1, 3) are two distinct rows,
        // while a second (7, 1, 2) conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `habit_table` (`habit_id` INTEGER NOT NULL, `team_id` INTEGER NOT NULL, `member_id` INTEGER NOT NULL, `description` TEXT, `icon_url` TEXT, `active` INTEGER, `name` TEXT, `page_info_has_more_page` INTEGER NOT NULL, `page_info_total_count` INTEGER NOT NULL, PRIMARY KEY(`habit_id`, `team_id`, `member_id`))");
        // Column names in other_users_table, including the highlihgts prefix and locationlatitude,
        // must stay spelled exactly as here. Validation looks them up by these exact strings.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `other_users_table` (`user_id` INTEGER NOT NULL, `full_name` TEXT NOT NULL, `initials` TEXT NOT NULL, `position` TEXT, `address` TEXT, `city` TEXT, `country` TEXT, `solterex_url` TEXT NOT NULL, `department` TEXT, `about` TEXT, `profile_image_url` TEXT, `surprise_day_prize_items` TEXT NOT NULL, `locationlatitude` REAL, `locationlongitude` REAL, `highlihgtscompany_name` TEXT NOT NULL, `highlihgtscompany_image_url` TEXT NOT NULL, `highlihgtscompany_amount` TEXT NOT NULL, `highlihgtscompany_measure_type` INTEGER NOT NULL, `highlihgtscheers_count` INTEGER NOT NULL, `highlihgtssurprises_count` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
        // manager_surprise_boxes keys on a caller-supplied id; only nominator_profile_image_url
        // may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `manager_surprise_boxes` (`id` INTEGER NOT NULL, `candidate_full_name` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `nominator_profile_image_url` TEXT, `nominator_full_name` TEXT NOT NULL, `nominator_id` INTEGER NOT NULL, `sub_category_name` TEXT NOT NULL, `add_premium` INTEGER NOT NULL, `prize_amounts` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // notifications keys on a caller-supplied id. The sender columns may be null, while body,
        // event_id, created_at and notification_type are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER NOT NULL, `body` TEXT NOT NULL, `event_id` INTEGER NOT NULL, `sender_profile_image_src` TEXT, `sender_id` INTEGER, `sender_name` TEXT, `created_at` INTEGER NOT NULL, `notification_type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table is the bookkeeping table RoomOpenHelper reads on open to find the
        // schema hash stored in this file.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row always uses id 42, and INSERT OR REPLACE overwrites it on each rebuild rather
        // than adding a second row. The hash written here is the same string passed as the
        // identity hash to the RoomOpenHelper constructor below. Editing one without the other
        // makes every later open fail the hash check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e15e2eb5fab4230c5935ce566abf48da')");
      }

      // Used when RoomOpenHelper rebuilds a file destructively, after which createAllTables runs
      // again. It drops the same thirteen tables as createAllTables creates. It leaves
      // room_master_table in place, and the later INSERT OR REPLACE overwrites its row. IF EXISTS
      // lets the drop succeed on a file where some of these tables were never created.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Profile`");
        _db.execSQL("DROP TABLE IF EXISTS `created_post`");
        _db.execSQL("DROP TABLE IF EXISTS `post_attachments`");
        _db.execSQL("DROP TABLE IF EXISTS `record_video_draft`");
        _db.execSQL("DROP TABLE IF EXISTS `review`");
        _db.execSQL("DROP TABLE IF EXISTS `created_nomination`");
        _db.execSQL("DROP TABLE IF EXISTS `created_reaction`");
        _db.execSQL("DROP TABLE IF EXISTS `shown_nomination`");
        _db.execSQL("DROP TABLE IF EXISTS `team_member_table`");
        _db.execSQL("DROP TABLE IF EXISTS `habit_table`");
        _db.execSQL("DROP TABLE IF EXISTS `other_users_table`");
        _db.execSQL("DROP TABLE IF EXISTS `manager_surprise_boxes`");
        _db.execSQL("DROP TABLE IF EXISTS `notifications`");
        // mCallbacks is the superclass list of registered database callbacks and is null when none
        // were added. The loop reads the size once before iterating.
        if(mCallbacks!= null) {
          for(int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // The registered callbacks do no work here; each one is only checked to be non-null.
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      // Runs once, right after createAllTables on a newly created file, and never on later opens
      // of an existing file.
      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        if(mCallbacks!= null) {
          for(int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // The registered callbacks do no work here; each one is only checked to be non-null.
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      // Runs on every successful open, after validation has passed.
      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // mDatabase is stored before the tracker is set up, so anything in the tracker setup or
        // the superclass that reads mDatabase already finds this open database.
        mDatabase= _db;
        // Hands the open database to the tracker that createInvalidationTracker built, so that
        // changes to the thirteen listed tables can be reported to observers from this point on.
        internalInitInvalidationTracker(_db);
        if(mCallbacks!= null) {
          for(int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // The registered callbacks do no work here; each one is only checked to be non-null.
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      // Runs before any migration step and removes full-text-search content sync triggers left in
      // the file. createAllTables defines none, so on a file built here there is nothing to
      // remove.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing has to be restored after migrating, since no triggers or extra objects are created
      // by this schema.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      // Checks that the file on disk has exactly the shape createAllTables would produce. Tables
      // are checked in a fixed order, and each table's expected TableInfo is compared with the one
      // read from the file. The first mismatch returns at once with a message naming the table and
      // its entity class, then the expected and found layouts. RoomOpenHelper treats a false
      // result as a fatal error on open. This runs after creation and after migrations, so a
      // migration that leaves a column type, nullability or key position different from here also
      // fails.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // The capacity equals the column count: 20 plain columns plus 30 solterex columns gives 50.
        final HashMap<String, TableInfo.Column> _columnsProfile = new HashMap<String, TableInfo.Column>(50);
        // The Column arguments are name, declared type, notNull, position in the primary key,
        // expected default and origin. Position 1 marks the first key column and 0 marks a column
        // outside the key. A null default means the column is expected to have none.
        _columnsProfile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("teamId", new TableInfo.Column("teamId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("department", new TableInfo.Column("department", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("position", new TableInfo.Column("position", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("fullName", new TableInfo.Column("fullName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("profileImageUrl", new TableInfo.Column("profileImageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("initials", new TableInfo.Column("initials", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("userRole", new TableInfo.Column("userRole", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("about", new TableInfo.Column("about", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // From address through longitude the notNull flag is false, matching the columns declared
        // without NOT NULL in the create statement.
        _columnsProfile.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("accountRoleRaw", new TableInfo.Column("accountRoleRaw", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // premium is the one required column among the flags; phoneNumberVerified and
        // onboardingCompleted that follow are nullable INTEGERs.
        _columnsProfile.put("premium", new TableInfo.Column("premium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("phoneNumberVerified", new TableInfo.Column("phoneNumberVerified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("onboardingCompleted", new TableInfo.Column("onboardingCompleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The thirty solterex_ entries are all nullable INTEGER. Their names must match the create
        // statement exactly, since the map is keyed by these strings.
        _columnsProfile.put("solterex_gender", new TableInfo.Column("solterex_gender", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("solterex_skinTone", new TableInfo.Column("solterex_skinTone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("solterex_beard", new TableInfo.Column("solterex_beard", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("solterex_beardTone", new TableInfo.Column("solterex_beardTone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("solterex_hair", new TableInfo.Column("solterex_hair", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("solterex_hairTone", new TableInfo.Column("solterex_hairTone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("solterex_hairTreatmentTone", new TableInfo.Column("solterex_hairTreatmentTone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("solterex_eye", new TableInfo.Column("solterex_eye", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("solterex_eyeDetails", new TableInfo.Column("solterex_eyeDetails", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("solterex_pupilTone", new TableInfo.Column("solterex_pupilTone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("solterex_eyeSize", new TableInfo.Column("solterex_eyeSize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("solterex_eyeSpacing", new TableInfo.Column("solterex_eyeSpacing", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("solterex_eyelash", new TableInfo.Column("solterex_eyelash", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("solterex_eyeshadowTone", new TableInfo.Column("solterex_eyeshadowTone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("solterex_brow", new TableInfo.Column("solterex_brow", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("solterex_browTone", new TableInfo.Column("solterex_browTone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("solterex_cheekDetails", new TableInfo.Column("solterex_cheekDetails", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("solterex_ear", new TableInfo.Column("solterex_ear", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("solterex_mouth", new TableInfo.Column("solterex_mouth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("solterex_nose", new TableInfo.Column("solterex_nose", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("solterex_jaw", new TableInfo.Column("solterex_jaw", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("solterex_faceLines", new TableInfo.Column("solterex_faceLines", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("solterex_faceProportion", new TableInfo.Column("solterex_faceProportion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("solterex_glasses", new TableInfo.Column("solterex_glasses", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("solterex_hat", new TableInfo.Column("solterex_hat", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("solterex_body", new TableInfo.Column("solterex_body", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("solterex_blushTone", new TableInfo.Column("solterex_blushTone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("solterex_lipstickTone", new TableInfo.Column("solterex_lipstickTone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("solterex_breast", new TableInfo.Column("solterex_breast", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("solterex_outfit", new TableInfo.Column("solterex_outfit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Profile is expected to have no foreign keys and no indices; both sets are empty, with
        // capacity 0.
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfile = new TableInfo("Profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
        final TableInfo _existingProfile = TableInfo.read(_db, "Profile");
        // The comparison covers the table name, every column's type, nullability and key position,
        // and the foreign key and index sets. An extra or missing column in the file is enough to
        // fail.
        if (! _infoProfile.equals(_existingProfile)) {
          // The returned text is the error shown when opening fails, so it names both the table
          // and the entity class it maps to.
          return new RoomOpenHelper.ValidationResult(false, "Profile(com.quaralio.lite_android.database.entity.Profile).\n"
                  + " Expected:\n" + _infoProfile + "\n"
                  + " Found:\n" + _existingProfile);
        }
        // Sized for the thirteen created_post columns. Here id is notNull true with key position
        // 1, matching INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsCreatedPost = new HashMap<String, TableInfo.Column>(13);
        _columnsCreatedPost.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreatedPost.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreatedPost.put("messageInput", new TableInfo.Column("messageInput", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreatedPost.put("location_name", new TableInfo.Column("location_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // lat and lng are REAL and required, so a post row cannot be stored without coordinates.
        _columnsCreatedPost.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreatedPost.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreatedPost.put("employees", new TableInfo.Column("employees", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreatedPost.put("gallery_items", new TableInfo.Column("gallery_items", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreatedPost.put("mentions_input", new TableInfo.Column("mentions_input", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreatedPost.put("mentions", new TableInfo.Column("mentions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreatedPost.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreatedPost.put("loadingProgress", new TableInfo.Column("loadingProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreatedPost.put("isLoading", new TableInfo.Column("isLoading", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCreatedPost = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCreatedPost = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCreatedPost = new TableInfo("created_post", _columnsCreatedPost, _foreignKeysCreatedPost, _indicesCreatedPost);
        final TableInfo _existingCreatedPost = TableInfo.read(_db, "created_post");
        if (! _infoCreatedPost.equals(_existingCreatedPost)) {
          return new RoomOpenHelper.ValidationResult(false, "created_post(com.quaralio.lite_android.database.entity.CreatedPostEntity).\n"
                  + " Expected:\n" + _infoCreatedPost + "\n"
                  + " Found:\n" + _existingCreatedPost);
        }
        // Sized for the four post_attachments columns.
        final HashMap<String, TableInfo.Column> _columnsPostAttachments = new HashMap<String, TableInfo.Column>(4);
        // notNull is false for this key, matching the create statement, which omits NOT NULL on
        // this id.
        _columnsPostAttachments.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostAttachments.put("fileDataEntity", new TableInfo.Column("fileDataEntity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostAttachments.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostAttachments.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPostAttachments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPostAttachments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPostAttachments = new TableInfo("post_attachments", _columnsPostAttachments, _foreignKeysPostAttachments, _indicesPostAttachments);
        final TableInfo _existingPostAttachments = TableInfo.read(_db, "post_attachments");
        if (! _infoPostAttachments.equals(_existingPostAttachments)) {
          return new RoomOpenHelper.ValidationResult(false, "post_attachments(com.quaralio.lite_android.database.entity.PostAttachmentEntity).\n"
                  + " Expected:\n" + _infoPostAttachments + "\n"
                  + " Found:\n" + _existingPostAttachments);
        }
        // Sized for the fifteen record_video_draft columns.
        final HashMap<String, TableInfo.Column> _columnsRecordVideoDraft = new HashMap<String, TableInfo.Column>(15);
        _columnsRecordVideoDraft.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordVideoDraft.put("merged_file_path", new TableInfo.Column("merged_file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordVideoDraft.put("max_time", new TableInfo.Column("max_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordVideoDraft.put("is_front", new TableInfo.Column("is_front", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordVideoDraft.put("video_clips", new TableInfo.Column("video_clips", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordVideoDraft.put("stickers_info", new TableInfo.Column("stickers_info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordVideoDraft.put("final_video_path", new TableInfo.Column("final_video_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordVideoDraft.put("user_icon_url", new TableInfo.Column("user_icon_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordVideoDraft.put("user_full_name", new TableInfo.Column("user_full_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordVideoDraft.put("user_initials", new TableInfo.Column("user_initials", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordVideoDraft.put("surprise_id", new TableInfo.Column("surprise_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordVideoDraft.put("share_type", new TableInfo.Column("share_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordVideoDraft.put("is_processing", new TableInfo.Column("is_processing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordVideoDraft.put("video_cover", new TableInfo.Column("video_cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // use_video_id closes the list as a required INTEGER; together with share_type and
        // is_processing it is one of the required flags in this table.
        _columnsRecordVideoDraft.put("use_video_id", new TableInfo.Column("use_video_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecordVideoDraft = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecordVideoDraft = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecordVideoDraft = new TableInfo("record_video_draft", _columnsRecordVideoDraft, _foreignKeysRecordVideoDraft, _indicesRecordVideoDraft);
        final TableInfo _existingRecordVideoDraft = TableInfo.read(_db, "record_video_draft");
        if (! _infoRecordVideoDraft.equals(_existingRecordVideoDraft)) {
          return new RoomOpenHelper.ValidationResult(false, "record_video_draft(com.quaralio.lite_android.database.entity.RecordVideoDraft).\n"
                  + " Expected:\n" + _infoRecordVideoDraft + "\n"
                  + " Found:\n" + _existingRecordVideoDraft);
        }
        // Sized for the six review columns, all of them required.
        final HashMap<String, TableInfo.Column> _columnsReview = new HashMap<String, TableInfo.Column>(6);
        _columnsReview.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReview.put("sub_category_name", new TableInfo.Column("sub_category_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReview.put("sub_category_id", new TableInfo.Column("sub_category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // rating is checked as REAL, so a file where the column was declared INTEGER fails here.
        _columnsReview.put("rating", new TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReview.put("measure_success_type", new TableInfo.Column("measure_success_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReview.put("target_user", new TableInfo.Column("target_user", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReview = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReview = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReview = new TableInfo("review", _columnsReview, _foreignKeysReview, _indicesReview);
        final TableInfo _existingReview = TableInfo.read(_db, "review");
        if (! _infoReview.equals(_existingReview)) {
          return new RoomOpenHelper.ValidationResult(false, "review(com.quaralio.lite_android.database.entity.Review).\n"
                  + " Expected:\n" + _infoReview + "\n"
                  + " Found:\n" + _existingReview);
        }
        // Sized for the thirteen created_nomination columns.
        final HashMap<String, TableInfo.Column> _columnsCreatedNomination = new HashMap<String, TableInfo.Column>(13);
        _columnsCreatedNomination.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // message is nullable here, whereas the message column of created_post is required.
        _columnsCreatedNomination.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreatedNomination.put("employees", new TableInfo.Column("employees", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreatedNomination.put("gallery_items", new TableInfo.Column("gallery_items", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreatedNomination.put("mentions_input", new TableInfo.Column("mentions_input", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreatedNomination.put("mentions", new TableInfo.Column("mentions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreatedNomination.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreatedNomination.put("guaranteedSurprise", new TableInfo.Column("guaranteedSurprise", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreatedNomination.put("prize_value", new TableInfo.Column("prize_value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreatedNomination.put("video", new TableInfo.Column("video", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The column name keeps its capital C in both this map and the create statement, and the
        // two must continue to match.
        _columnsCreatedNomination.put("sub_Categories", new TableInfo.Column("sub_Categories", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreatedNomination.put("loadingProgress", new TableInfo.Column("loadingProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreatedNomination.put("isLoading", new TableInfo.Column("isLoading", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCreatedNomination = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCreatedNomination = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCreatedNomination = new TableInfo("created_nomination", _columnsCreatedNomination, _foreignKeysCreatedNomination, _indicesCreatedNomination);
        final TableInfo _existingCreatedNomination = TableInfo.read(_db, "created_nomination");
        if (! _infoCreatedNomination.equals(_existingCreatedNomination)) {
          return new RoomOpenHelper.ValidationResult(false, "created_nomination(com.quaralio.lite_android.database.entity.CreatedNominationEntity).\n"
                  + " Expected:\n" + _infoCreatedNomination + "\n"
                  + " Found:\n" + _existingCreatedNomination);
        }
        // Sized for the seven created_reaction columns.
        final HashMap<String, TableInfo.Column> _columnsCreatedReaction = new HashMap<String, TableInfo.Column>(7);
        _columnsCreatedReaction.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreatedReaction.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreatedReaction.put("gallery_items", new TableInfo.Column("gallery_items", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreatedReaction.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreatedReaction.put("video", new TableInfo.Column("video", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreatedReaction.put("loadingProgress", new TableInfo.Column("loadingProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreatedReaction.put("isLoading", new TableInfo.Column("isLoading", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCreatedReaction = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCreatedReaction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCreatedReaction = new TableInfo("created_reaction", _columnsCreatedReaction, _foreignKeysCreatedReaction, _indicesCreatedReaction);
        final TableInfo _existingCreatedReaction = TableInfo.read(_db, "created_reaction");
        if (! _infoCreatedReaction.equals(_existingCreatedReaction)) {
          return new RoomOpenHelper.ValidationResult(false, "created_reaction(com.quaralio.lite_android.database.entity.CreatedReactionEntity).\n"
                  + " Expected:\n" + _infoCreatedReaction + "\n"
                  + " Found:\n" + _existingCreatedReaction);
        }
        // shown_nomination has a single required id that is also its whole primary key.
        final HashMap<String, TableInfo.Column> _columnsShownNomination = new HashMap<String, TableInfo.Column>(1);
        _columnsShownNomination.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShownNomination = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShownNomination = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShownNomination = new TableInfo("shown_nomination", _columnsShownNomination, _foreignKeysShownNomination, _indicesShownNomination);
        final TableInfo _existingShownNomination = TableInfo.read(_db, "shown_nomination");
        if (! _infoShownNomination.equals(_existingShownNomination)) {
          return new RoomOpenHelper.ValidationResult(false, "shown_nomination(com.quaralio.lite_android.database.entity.ShownNomination).\n"
                  + " Expected:\n" + _infoShownNomination + "\n"
                  + " Found:\n" + _existingShownNomination);
        }
        // 13 member columns, 30 solterex columns and 2 page_info columns give 45.
        final HashMap<String, TableInfo.Column> _columnsTeamMemberTable = new HashMap<String, TableInfo.Column>(45);
        // member_id is the only key column and the only required column before the two page_info
        // columns at the end.
        _columnsTeamMemberTable.put("member_id", new TableInfo.Column("member_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMemberTable.put("member_team_id", new TableInfo.Column("member_team_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMemberTable.put("full_name", new TableInfo.Column("full_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMemberTable.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMemberTable.put("cover_image", new TableInfo.Column("cover_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMemberTable.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMemberTable.put("profile_image", new TableInfo.Column("profile_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMemberTable.put("is_manager", new TableInfo.Column("is_manager", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMemberTable.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMemberTable.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMemberTable.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMemberTable.put("initials", new TableInfo.Column("initials", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMemberTable.put("slug", new TableInfo.Column("slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMemberTable.put("solterex_gender", new TableInfo.Column("solterex_gender", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMemberTable.put("solterex_skinTone", new TableInfo.Column("solterex_skinTone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMemberTable.put("solterex_beard", new TableInfo.Column("solterex_beard", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMemberTable.put("solterex_beardTone", new TableInfo.Column("solterex_beardTone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMemberTable.put("solterex_hair", new TableInfo.Column("solterex_hair", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMemberTable.put("solterex_hairTone", new TableInfo.Column("solterex_hairTone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMemberTable.put("solterex_hairTreatmentTone", new TableInfo.Column("solterex_hairTreatmentTone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMemberTable.put("solterex_eye", new TableInfo.Column("solterex_eye", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMemberTable.put("solterex_eyeDetails", new TableInfo.Column("solterex_eyeDetails", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMemberTable.put("solterex_pupilTone", new TableInfo.Column("solterex_pupilTone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMemberTable.put("solterex_eyeSize", new TableInfo.Column("solterex_eyeSize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMemberTable.put("solterex_eyeSpacing", new TableInfo.Column("solterex_eyeSpacing", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMemberTable.put("solterex_eyelash", new TableInfo.Column("solterex_eyelash", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMemberTable.put("solterex_eyeshadowTone", new TableInfo.Column("solterex_eyeshadowTone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMemberTable.put("solterex_brow", new TableInfo.Column("solterex_brow", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMemberTable.put("solterex_browTone", new TableInfo.Column("solterex_browTone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMemberTable.put("solterex_cheekDetails", new TableInfo.Column("solterex_cheekDetails", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMemberTable.put("solterex_ear", new TableInfo.Column("solterex_ear", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMemberTable.put("solterex_mouth", new TableInfo.Column("solterex_mouth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMemberTable.put("solterex_nose", new TableInfo.Column("solterex_nose", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMemberTable.put("solterex_jaw", new TableInfo.Column("solterex_jaw", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMemberTable.put("solterex_faceLines", new TableInfo.Column("solterex_faceLines", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMemberTable.put("solterex_faceProportion", new TableInfo.Column("solterex_faceProportion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMemberTable.put("solterex_glasses", new TableInfo.Column("solterex_glasses", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMemberTable.put("solterex_hat", new TableInfo.Column("solterex_hat", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMemberTable.put("solterex_body", new TableInfo.Column("solterex_body", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMemberTable.put("solterex_blushTone", new TableInfo.Column("solterex_blushTone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMemberTable.put("solterex_lipstickTone", new TableInfo.Column("solterex_lipstickTone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMemberTable.put("solterex_breast", new TableInfo.Column("solterex_breast", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMemberTable.put("solterex_outfit", new TableInfo.Column("solterex_outfit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The two page_info columns are the only other required columns in team_member_table.
        _columnsTeamMemberTable.put("page_info_has_more_page", new TableInfo.Column("page_info_has_more_page", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMemberTable.put("page_info_total_count", new TableInfo.Column("page_info_total_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeamMemberTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTeamMemberTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTeamMemberTable = new TableInfo("team_member_table", _columnsTeamMemberTable, _foreignKeysTeamMemberTable, _indicesTeamMemberTable);
        final TableInfo _existingTeamMemberTable = TableInfo.read(_db, "team_member_table");
        if (! _infoTeamMemberTable.equals(_existingTeamMemberTable)) {
          return new RoomOpenHelper.ValidationResult(false, "team_member_table(com.quaralio.lite_android.database.entity.TeamMemberEntity).\n"
                  + " Expected:\n" + _infoTeamMemberTable + "\n"
                  + " Found:\n" + _existingTeamMemberTable);
        }
        // Sized for the nine habit_table columns.
        final HashMap<String, TableInfo.Column> _columnsHabitTable = new HashMap<String, TableInfo.Column>(9);
        // The key positions 1, 2 and 3 follow the order of PRIMARY KEY(habit_id, team_id,
        // member_id). Reordering the key in the create statement would change these positions and
        // fail validation.
        _columnsHabitTable.put("habit_id", new TableInfo.Column("habit_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitTable.put("team_id", new TableInfo.Column("team_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitTable.put("member_id", new TableInfo.Column("member_id", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitTable.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitTable.put("icon_url", new TableInfo.Column("icon_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitTable.put("active", new TableInfo.Column("active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitTable.put("page_info_has_more_page", new TableInfo.Column("page_info_has_more_page", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitTable.put("page_info_total_count", new TableInfo.Column("page_info_total_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHabitTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHabitTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHabitTable = new TableInfo("habit_table", _columnsHabitTable, _foreignKeysHabitTable, _indicesHabitTable);
        final TableInfo _existingHabitTable = TableInfo.read(_db, "habit_table");
        if (! _infoHabitTable.equals(_existingHabitTable)) {
          return new RoomOpenHelper.ValidationResult(false, "habit_table(com.quaralio.lite_android.database.entity.HabitEntity).\n"
                  + " Expected:\n" + _infoHabitTable + "\n"
                  + " Found:\n" + _existingHabitTable);
        }
        // Sized for the twenty other_users_table columns.
        final HashMap<String, TableInfo.Column> _columnsOtherUsersTable = new HashMap<String, TableInfo.Column>(20);
        _columnsOtherUsersTable.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherUsersTable.put("full_name", new TableInfo.Column("full_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherUsersTable.put("initials", new TableInfo.Column("initials", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherUsersTable.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherUsersTable.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherUsersTable.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherUsersTable.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // solterex_url is required here, while the profile-like fields around it, such as
        // department and about, may be null.
        _columnsOtherUsersTable.put("solterex_url", new TableInfo.Column("solterex_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherUsersTable.put("department", new TableInfo.Column("department", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherUsersTable.put("about", new TableInfo.Column("about", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherUsersTable.put("profile_image_url", new TableInfo.Column("profile_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherUsersTable.put("surprise_day_prize_items", new TableInfo.Column("surprise_day_prize_items", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The two location columns are nullable REAL, so a user may be stored without coordinates.
        _columnsOtherUsersTable.put("locationlatitude", new TableInfo.Column("locationlatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherUsersTable.put("locationlongitude", new TableInfo.Column("locationlongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The six highlihgts columns are all required, four TEXT and three INTEGER counts or
        // types, with names kept exactly as in the create statement.
        _columnsOtherUsersTable.put("highlihgtscompany_name", new TableInfo.Column("highlihgtscompany_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherUsersTable.put("highlihgtscompany_image_url", new TableInfo.Column("highlihgtscompany_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherUsersTable.put("highlihgtscompany_amount", new TableInfo.Column("highlihgtscompany_amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherUsersTable.put("highlihgtscompany_measure_type", new TableInfo.Column("highlihgtscompany_measure_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherUsersTable.put("highlihgtscheers_count", new TableInfo.Column("highlihgtscheers_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherUsersTable.put("highlihgtssurprises_count", new TableInfo.Column("highlihgtssurprises_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOtherUsersTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOtherUsersTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOtherUsersTable = new TableInfo("other_users_table", _columnsOtherUsersTable, _foreignKeysOtherUsersTable, _indicesOtherUsersTable);
        final TableInfo _existingOtherUsersTable = TableInfo.read(_db, "other_users_table");
        if (! _infoOtherUsersTable.equals(_existingOtherUsersTable)) {
          return new RoomOpenHelper.ValidationResult(false, "other_users_table(com.quaralio.lite_android.database.entity.OtherUserDataEntity).\n"
                  + " Expected:\n" + _infoOtherUsersTable + "\n"
                  + " Found:\n" + _existingOtherUsersTable);
        }
        // Sized for the nine manager_surprise_boxes columns.
        final HashMap<String, TableInfo.Column> _columnsManagerSurpriseBoxes = new HashMap<String, TableInfo.Column>(9);
        _columnsManagerSurpriseBoxes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerSurpriseBoxes.put("candidate_full_name", new TableInfo.Column("candidate_full_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerSurpriseBoxes.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerSurpriseBoxes.put("nominator_profile_image_url", new TableInfo.Column("nominator_profile_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerSurpriseBoxes.put("nominator_full_name", new TableInfo.Column("nominator_full_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerSurpriseBoxes.put("nominator_id", new TableInfo.Column("nominator_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerSurpriseBoxes.put("sub_category_name", new TableInfo.Column("sub_category_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerSurpriseBoxes.put("add_premium", new TableInfo.Column("add_premium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerSurpriseBoxes.put("prize_amounts", new TableInfo.Column("prize_amounts", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysManagerSurpriseBoxes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesManagerSurpriseBoxes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoManagerSurpriseBoxes = new TableInfo("manager_surprise_boxes", _columnsManagerSurpriseBoxes, _foreignKeysManagerSurpriseBoxes, _indicesManagerSurpriseBoxes);
        final TableInfo _existingManagerSurpriseBoxes = TableInfo.read(_db, "manager_surprise_boxes");
        if (! _infoManagerSurpriseBoxes.equals(_existingManagerSurpriseBoxes)) {
          return new RoomOpenHelper.ValidationResult(false, "manager_surprise_boxes(com.quaralio.lite_android.database.entity.ManagerSurpriseBoxEntity).\n"
                  + " Expected:\n" + _infoManagerSurpriseBoxes + "\n"
                  + " Found:\n" + _existingManagerSurpriseBoxes);
        }
        // Sized for the eight notifications columns.
        final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(8);
        _columnsNotifications.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("sender_profile_image_src", new TableInfo.Column("sender_profile_image_src", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("sender_id", new TableInfo.Column("sender_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("sender_name", new TableInfo.Column("sender_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notification_type", new TableInfo.Column("notification_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final TableInfo _existingNotifications = TableInfo.read(_db, "notifications");
        if (! _infoNotifications.equals(_existingNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "notifications(com.quaralio.lite_android.database.entity.NotificationEntity).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        // Reached only when all thirteen tables matched their expected layout, which lets the open
        // proceed to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e15e2eb5fab4230c5935ce566abf48da", "fc3079518d517302468bcd5eb3990e10");
    // The database name may be null. For Android's SQLite open helper that gives an in-memory
    // database rather than a file.
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A null context is rejected here, before the factory is called.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The factory in the configuration builds the actual helper, with RoomOpenHelper as its
    // callback. The database file is opened later, when the helper is first asked for a readable
    // or writable database, and at that point the delegate hooks above run.
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context)
        .name(_name).callback(_openCallback).build());
  }

  /**
   * The two empty maps mean no full-text shadow tables and no views, so the tracker watches only
   * the thirteen tables named directly. A table missing from this list is never reported as
   * changed, so its observers would not refresh.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Profile","created_post","post_attachments","record_video_draft","review","created_nomination","created_reaction","shown_nomination","team_member_table","habit_table","other_users_table","manager_surprise_boxes","notifications");
  }

  /**
   * Removes every row from the thirteen tables but keeps the tables and the room_master_table row,
   * so the schema and hash stay valid.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder was set to allow main-thread
    // queries.
    assertNotMainThread();
    // Opening the writable database here can trigger creation, migration and validation if this is
    // the first use of the helper.
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      // The transaction is begun through the database object, not directly on _db, and is closed
      // in the finally block. The thirteen deletes therefore either all commit or all roll back.
      beginTransaction();
      // A DELETE with no WHERE clause removes all rows. It does not reset the AUTOINCREMENT
      // counters that SQLite keeps for created_post, post_attachments, created_nomination and
      // created_reaction, so new ids continue past the old highest ones.
      _db.execSQL("DELETE FROM `Profile`");
      _db.execSQL("DELETE FROM `created_post`");
      _db.execSQL("DELETE FROM `post_attachments`");
      _db.execSQL("DELETE FROM `record_video_draft`");
      _db.execSQL("DELETE FROM `review`");
      _db.execSQL("DELETE FROM `created_nomination`");
      _db.execSQL("DELETE FROM `created_reaction`");
      _db.execSQL("DELETE FROM `shown_nomination`");
      _db.execSQL("DELETE FROM `team_member_table`");
      _db.execSQL("DELETE FROM `habit_table`");
      _db.execSQL("DELETE FROM `other_users_table`");
      _db.execSQL("DELETE FROM `manager_surprise_boxes`");
      _db.execSQL("DELETE FROM `notifications`");
      // Reached only if every delete succeeded. If a delete throws, this is skipped and
      // endTransaction rolls the work back.
      setTransactionSuccessful();
    } finally {
      // Runs whether the deletes succeeded or threw, so the transaction is always closed before
      // the cleanup steps below.
      endTransaction();
      // A full WAL checkpoint copies logged pages back into the main database file. The returned
      // cursor is closed at once because only the side effect is wanted. This step also runs after
      // a rollback.
      _db.query(new SimpleSQLiteQuery("PRAGMA wal_checkpoint(FULL)")).close();
      // VACUUM cannot run inside a transaction. When the caller had already opened an outer
      // transaction, endTransaction above only closes the inner level, the check sees the outer
      // one and VACUUM is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the file so that the space freed by the deletes is returned.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns the single CreatedNominationDao, built from CreatedNominationDaoImpl on first use.
   * Every accessor below uses the same double-checked pattern. The unlocked read returns at once
   * once the field is set. Otherwise the thread locks on this database, checks again and builds
   * the implementation only if the field is still null. Without the second check, two threads that
   * both saw null would each build an instance. Every accessor locks the same monitor, so first
   * calls to different DAOs wait on one another briefly.
   */
  @Override
  public CreatedNominationDao settingsDao() {
    if (_createdNominationDao != null) {
      return _createdNominationDao;
    } else {
      synchronized(this) {
        // A second check, now under the lock: another thread may have filled the field between the
        // first read and entering this block.
        if(_createdNominationDao == null) {
          _createdNominationDao = new CreatedNominationDaoImpl(this);
        }
        return _createdNominationDao;
      }
    }
  }

  /**
   * Returns the single CreatedPostDao, built from CreatedPostDaoImpl on first call and cached in
   * _createdPostDao.
   */
  @Override
  public CreatedPostDao notificationDao() {
    if (_createdPostDao != null) {
      return _createdPostDao;
    } else {
      synchronized(this) {
        if(_createdPostDao == null) {
          _createdPostDao = new CreatedPostDaoImpl(this);
        }
        return _createdPostDao;
      }
    }
  }

  /**
   * Returns the single CreatedReactionDao, built from CreatedReactionDaoImpl on first call and
   * cached in _createdReactionDao.
   */
  @Override
  public CreatedReactionDao mediaDao() {
    if (_createdReactionDao != null) {
      return _createdReactionDao;
    } else {
      synchronized(this) {
        if(_createdReactionDao == null) {
          _createdReactionDao = new CreatedReactionDaoImpl(this);
        }
        return _createdReactionDao;
      }
    }
  }

  /**
   * Returns the single HabitDao, built from HabitDaoImpl on first call. The interface comes from
   * this app's database package and the implementation from the app.db.dao package.
   */
  @Override
  public HabitDao habitDao() {
    if (_habitDao != null) {
      return _habitDao;
    } else {
      synchronized(this) {
        if(_habitDao == null) {
          _habitDao = new HabitDaoImpl(this);
        }
        return _habitDao;
      }
    }
  }

  /**
   * Returns the single SurpriseBoxDao, built from SurpriseBoxDaoImpl on first call and cached in
   * _surpriseBoxDao.
   */
  @Override
  public SurpriseBoxDao teamDao() {
    if (_surpriseBoxDao != null) {
      return _surpriseBoxDao;
    } else {
      synchronized(this) {
        if(_surpriseBoxDao == null) {
          _surpriseBoxDao = new SurpriseBoxDaoImpl(this);
        }
        return _surpriseBoxDao;
      }
    }
  }

  /**
   * Returns the single NotificationDao, built from NotificationDaoImpl on first call and cached in
   * _notificationDao.
   */
  @Override
  public NotificationDao challengeDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDaoImpl(this);
        }
        return _notificationDao;
      }
    }
  }

  /**
   * Returns the single EntityDao. Its implementation is OtherUserDaoImpl, built on first call and
   * cached in _entityDao.
   */
  @Override
  public EntityDao progressDao() {
    if (_entityDao != null) {
      return _entityDao;
    } else {
      synchronized(this) {
        if(_entityDao == null) {
          _entityDao = new OtherUserDaoImpl(this);
        }
        return _entityDao;
      }
    }
  }

  /**
   * Returns the single PostAttachmentDao, built from PostAttachmentDaoImpl on first call and
   * cached in _postAttachmentDao.
   */
  @Override
  public PostAttachmentDao memberDao() {
    if (_postAttachmentDao != null) {
      return _postAttachmentDao;
    } else {
      synchronized(this) {
        if(_postAttachmentDao == null) {
          _postAttachmentDao = new PostAttachmentDaoImpl(this);
        }
        return _postAttachmentDao;
      }
    }
  }

  /**
   * Returns the single ProfileDao, built from ProfileDaoImpl on first call and cached in
   * _profileDao.
   */
  @Override
  public ProfileDao profilesDao() {
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          _profileDao = new ProfileDaoImpl(this);
        }
        return _profileDao;
      }
    }
  }

  /**
   * Returns the single ItemDao. Its implementation is VideoDraftDaoImpl, built on first call and
   * cached in _itemDao.
   */
  @Override
  public ItemDao recordVideoDraftDao() {
    if (_itemDao != null) {
      return _itemDao;
    } else {
      synchronized(this) {
        if(_itemDao == null) {
          _itemDao = new VideoDraftDaoImpl(this);
        }
        return _itemDao;
      }
    }
  }

  /**
   * Returns the single ReviewDao, built from ReviewDaoImpl on first call and cached in _reviewDao.
   */
  @Override
  public ReviewDao reviewsDao() {
    if (_reviewDao != null) {
      return _reviewDao;
    } else {
      synchronized(this) {
        if(_reviewDao == null) {
          _reviewDao = new ReviewDaoImpl(this);
        }
        return _reviewDao;
      }
    }
  }

  /**
   * Returns the single ShownNominationDao, built from ShownNominationDaoImpl on first call and
   * cached in _shownNominationDao.
   */
  @Override
  public ShownNominationDao tagDao() {
    if (_shownNominationDao != null) {
      return _shownNominationDao;
    } else {
      synchronized(this) {
        if(_shownNominationDao == null) {
          _shownNominationDao = new ShownNominationDaoImpl(this);
        }
        return _shownNominationDao;
      }
    }
  }

  /**
   * Returns the single TeamMemberDao, built from TeamMemberDaoImpl on first call. As with
   * habitDao, the interface comes from this app's database package and the implementation from the
   * app.db.dao package.
   */
  @Override
  public TeamMemberDao teamMemberDao() {
    if (_teamMemberDao != null) {
      return _teamMemberDao;
    } else {
      synchronized(this) {
        if(_teamMemberDao == null) {
          _teamMemberDao = new TeamMemberDaoImpl(this);
        }
        return _teamMemberDao;
      }
    }
  }
}
