/*
 * Maps Profile objects to and from rows of the Profile table through Android's Room library and
 * Kotlin coroutines. The constructor builds two write adapters on the given database. One holds an
 * INSERT OR IGNORE and the other an UPDATE OR ABORT keyed by id, and both bind the same 50 columns
 * in the same order. observeProfile and getProfile run the same SELECT by id and rebuild a Profile
 * from the cursor: the first as a Flow that reruns after changes to the profile table, the second
 * as a single suspending read. The nested Solterex has no table of its own; its 30 int parts sit
 * in 30 solterex_ columns that are written together or as all nulls, and are read back as a null
 * Solterex only when all 30 are null.
 */
package app.db.dao;

import static androidx.room.RoomDatabaseKt.withTransaction;
import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;
import static androidx.room.util.DBUtil.query;

import android.database.Cursor;

import androidx.room.RoomDatabase;


import com.quaralio.lite_android.database.entity.Profile;
import com.quaralio.lite_android.ui.profile.solterex.model.Solterex;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Reads and writes the Profile table. The 30 Solterex fields are flattened into the solterex_
 * columns, which sit at positions 21 to 50 in both write statements.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileDaoImpl implements ProfileDao {
  // The adapters, queries and transactions built or run in this class all use this one database,
  // so reads and writes here reach the same store.
  public final RoomDatabase __db;

  // Holds the INSERT text and the bind step that copies one Profile into its 50 slots. It is
  // public, so it can be reached from outside this class; insertProfile passes this DAO to
  // InsertProfileCallable.
  public final EntityInsertionAdapter<Profile> __insertionAdapterOfProfile;

  // Holds the UPDATE text and a bind step for its 51 slots: 50 SET values in the insert's order,
  // then the id for the WHERE clause. updateProfile calls its handle method inside a transaction
  // it opens itself.
  public final EntityDeletionOrUpdateAdapter<Profile> __updateAdapterOfProfile;

  // Builds both write adapters once per DAO. Their SQL text is fixed and only bind runs per
  // Profile, so any change to a column list must be made in createQuery and in bind together, and
  // in both adapters.
  public ProfileDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous subclass supplies the two things an insertion adapter needs: the SQL from
    // createQuery and the per-entity bind. Both must agree on the number and order of slots.
    this.__insertionAdapterOfProfile = new EntityInsertionAdapter<Profile>(__db) {
      // Under OR IGNORE, SQLite skips a row that would break a constraint and raises no error, so
      // the table is left as it was rather than overwritten.
      @Override
      public String createQuery() {
        // The names and the placeholders are matched by position: the Nth name takes the value
        // bound at slot N. There are 20 plain Profile columns, id to onboardingCompleted, then 30
        // solterex_ columns, 50 in all, for 50 placeholders. A new column needs one more name, one
        // more ?, a bind at the next slot in both adapters, and a read in both queries.
        return "INSERT OR IGNORE INTO `Profile` (`id`,`teamId`,`department`,`position`,`email`,`fullName`,`profileImageUrl`,`initials`,`userRole`,`about`,`address`,`city`,`country`,`latitude`,`longitude`,`accountRoleRaw`,`premium`,`phoneNumber`,`phoneNumberVerified`,`onboardingCompleted`,`solterex_gender`,`solterex_skinTone`,`solterex_beard`,`solterex_beardTone`,`solterex_hair`,`solterex_hairTone`,`solterex_hairTreatmentTone`,`solterex_eye`,`solterex_eyeDetails`,`solterex_pupilTone`,`solterex_eyeSize`,`solterex_eyeSpacing`,`solterex_eyelash`,`solterex_eyeshadowTone`,`solterex_brow`,`solterex_browTone`,`solterex_cheekDetails`,`solterex_ear`,`solterex_mouth`,`solterex_nose`,`solterex_jaw`,`solterex_faceLines`,`solterex_faceProportion`,`solterex_glasses`,`solterex_hat`,`solterex_body`,`solterex_blushTone`,`solterex_lipstickTone`,`solterex_breast`,`solterex_outfit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills slots 1 to 50 for one Profile. Fields that can be null go to bindNull when null, and
      // the rest go to bindString, bindDouble or bindLong by type, so every slot gets a value on
      // each call.
      @Override
      public void bind(SupportSQLiteStatement statement, Profile entity) {
        // id and teamId get no null test, unlike most fields after them; the read side takes both
        // back as primitive long values.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getTeamId());
        // From here to slot 13 each String follows one pattern: null goes to bindNull and anything
        // else to bindString. For example, a Profile with department null and a set position binds
        // NULL at 3 and that text at 4.
        if (entity.getDepartment() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDepartment());
        }
        if (entity.getPosition() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPosition());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEmail());
        }
        if (entity.getFullName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFullName());
        }
        if (entity.getProfileImageUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getProfileImageUrl());
        }
        if (entity.getInitials() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getInitials());
        }
        if (entity.getUserRole() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getUserRole());
        }
        if (entity.getAbout() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAbout());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getAddress());
        }
        if (entity.getCity() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCity());
        }
        if (entity.getCountry() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCountry());
        }
        // Latitude and longitude are nullable Doubles. A missing coordinate is stored as NULL and
        // not as 0.0, so the read side can tell an absent value from a real zero.
        if (entity.getLatitude() == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, entity.getLongitude());
        }
        if (entity.getAccountRoleRaw() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getAccountRoleRaw());
        }
        // premium is a plain boolean: true binds 1 and false binds 0, so this adapter never writes
        // NULL into that column.
        final int _tmp = entity.getPremium() ? 1 : 0;
        statement.bindLong(17, _tmp);
        // phoneNumber sits at slot 18, right after premium, as in the column list. In the Profile
        // constructor it comes after the Solterex, so constructor order is no guide to slot order
        // here.
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getPhoneNumber());
        }
        // phoneNumberVerified is a nullable Boolean with three states. It goes through an Integer
        // first, so null stays NULL while false becomes 0 and true becomes 1; binding it any other
        // way would merge two of the three states.
        final Integer _tmp_1;
        if (entity.getPhoneNumberVerified() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getPhoneNumberVerified() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_1);
        }
        // onboardingCompleted uses the same three-state encoding at slot 20: null to NULL, false
        // to 0, true to 1.
        final Integer _tmp_2;
        if (entity.getOnboardingCompleted() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getOnboardingCompleted() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp_2);
        }
        // The Solterex is read once into a local. The null test and the 30 getter calls then all
        // use the same object.
        final Solterex _tmpSolterex = entity.getSolterex();
        if (_tmpSolterex != null) {
          // The Solterex parts fill positions 21 to 50 in the order of the column list: gender at
          // 21, outfit at 50. 50 - 21 + 1 = 30 values, one per solterex_ column.
          statement.bindLong(21, _tmpSolterex.getGender());
          // Each part is bound as a SQLite INTEGER and read back with getInt into the int
          // constructor arguments, so a part must fit in 32 bits to come back unchanged.
          statement.bindLong(22, _tmpSolterex.getSkinTone());
          statement.bindLong(23, _tmpSolterex.getBeard());
          statement.bindLong(24, _tmpSolterex.getBeardTone());
          statement.bindLong(25, _tmpSolterex.getHair());
          statement.bindLong(26, _tmpSolterex.getHairTone());
          statement.bindLong(27, _tmpSolterex.getHairTreatmentTone());
          statement.bindLong(28, _tmpSolterex.getEye());
          statement.bindLong(29, _tmpSolterex.getEyeDetails());
          statement.bindLong(30, _tmpSolterex.getPupilTone());
          statement.bindLong(31, _tmpSolterex.getEyeSize());
          statement.bindLong(32, _tmpSolterex.getEyeSpacing());
          statement.bindLong(33, _tmpSolterex.getEyelash());
          statement.bindLong(34, _tmpSolterex.getEyeshadowTone());
          statement.bindLong(35, _tmpSolterex.getBrow());
          statement.bindLong(36, _tmpSolterex.getBrowTone());
          statement.bindLong(37, _tmpSolterex.getCheekDetails());
          statement.bindLong(38, _tmpSolterex.getEar());
          statement.bindLong(39, _tmpSolterex.getMouth());
          statement.bindLong(40, _tmpSolterex.getNose());
          statement.bindLong(41, _tmpSolterex.getJaw());
          statement.bindLong(42, _tmpSolterex.getFaceLines());
          statement.bindLong(43, _tmpSolterex.getFaceProportion());
          statement.bindLong(44, _tmpSolterex.getGlasses());
          statement.bindLong(45, _tmpSolterex.getHat());
          statement.bindLong(46, _tmpSolterex.getBody());
          statement.bindLong(47, _tmpSolterex.getBlushTone());
          statement.bindLong(48, _tmpSolterex.getLipstickTone());
          statement.bindLong(49, _tmpSolterex.getBreast());
          statement.bindLong(50, _tmpSolterex.getOutfit());
        } else {
          // A null Solterex is stored as 30 nulls in columns 21 to 50. The read path turns an
          // all-null group back into a null Solterex, so the round trip keeps it absent.
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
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
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
          statement.bindNull(38);
          statement.bindNull(39);
          statement.bindNull(40);
          statement.bindNull(41);
          statement.bindNull(42);
          statement.bindNull(43);
          statement.bindNull(44);
          statement.bindNull(45);
          statement.bindNull(46);
          statement.bindNull(47);
          statement.bindNull(48);
          statement.bindNull(49);
          statement.bindNull(50);
        }
      }
    };
    // Built like the insert adapter, but for the UPDATE. Its handle method binds one Profile and
    // runs the statement.
    this.__updateAdapterOfProfile = new EntityDeletionOrUpdateAdapter<Profile>(__db) {
      // Under UPDATE OR ABORT, if the new values break a constraint, SQLite stops this statement,
      // undoes what it changed and reports an error, which surfaces as an exception. The WHERE
      // clause matches on id, so a Profile with no stored row changes nothing and raises nothing.
      @Override
      public String createQuery() {
        // The SET list repeats the insert's 50 columns in the same order, so slots 1 to 50 mean
        // the same in both adapters, and slot 51, the only extra ?, belongs to the WHERE clause.
        return "UPDATE OR ABORT `Profile` SET `id` = ?,`teamId` = ?,`department` = ?,`position` = ?,`email` = ?,`fullName` = ?,`profileImageUrl` = ?,`initials` = ?,`userRole` = ?,`about` = ?,`address` = ?,`city` = ?,`country` = ?,`latitude` = ?,`longitude` = ?,`accountRoleRaw` = ?,`premium` = ?,`phoneNumber` = ?,`phoneNumberVerified` = ?,`onboardingCompleted` = ?,`solterex_gender` = ?,`solterex_skinTone` = ?,`solterex_beard` = ?,`solterex_beardTone` = ?,`solterex_hair` = ?,`solterex_hairTone` = ?,`solterex_hairTreatmentTone` = ?,`solterex_eye` = ?,`solterex_eyeDetails` = ?,`solterex_pupilTone` = ?,`solterex_eyeSize` = ?,`solterex_eyeSpacing` = ?,`solterex_eyelash` = ?,`solterex_eyeshadowTone` = ?,`solterex_brow` = ?,`solterex_browTone` = ?,`solterex_cheekDetails` = ?,`solterex_ear` = ?,`solterex_mouth` = ?,`solterex_nose` = ?,`solterex_jaw` = ?,`solterex_faceLines` = ?,`solterex_faceProportion` = ?,`solterex_glasses` = ?,`solterex_hat` = ?,`solterex_body` = ?,`solterex_blushTone` = ?,`solterex_lipstickTone` = ?,`solterex_breast` = ?,`solterex_outfit` = ? WHERE `id` = ?";
      }

      // Binds all 51 slots for one update. Slots 1 to 50 follow the insert binder line for line;
      // only slot 51 is new.
      @Override
      public void bind(SupportSQLiteStatement statement, Profile entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getTeamId());
        if (entity.getDepartment() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDepartment());
        }
        if (entity.getPosition() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPosition());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEmail());
        }
        if (entity.getFullName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFullName());
        }
        if (entity.getProfileImageUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getProfileImageUrl());
        }
        if (entity.getInitials() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getInitials());
        }
        if (entity.getUserRole() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getUserRole());
        }
        if (entity.getAbout() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAbout());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getAddress());
        }
        if (entity.getCity() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCity());
        }
        if (entity.getCountry() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCountry());
        }
        if (entity.getLatitude() == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, entity.getLongitude());
        }
        if (entity.getAccountRoleRaw() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getAccountRoleRaw());
        }
        // Same encodings as the insert: premium as 1 or 0, and the nullable Booleans through a
        // three-state Integer. If one binder changed an encoding and the other did not, a profile
        // written by insert and then by update could read back differently.
        final int _tmp = entity.getPremium() ? 1 : 0;
        statement.bindLong(17, _tmp);
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getPhoneNumber());
        }
        final Integer _tmp_1;
        if (entity.getPhoneNumberVerified() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getPhoneNumberVerified() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.getOnboardingCompleted() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getOnboardingCompleted() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp_2);
        }
        // As in the insert, the Solterex is read once, so the null test and all 30 part reads see
        // one object.
        final Solterex _tmpSolterex = entity.getSolterex();
        // Same 21-to-50 layout as the insert. The update writes the whole Solterex, so there is no
        // way to change one part of it alone.
        if (_tmpSolterex != null) {
          // Same slots 21 to 50 as the insert, so the SET list and the bind order stay aligned.
          statement.bindLong(21, _tmpSolterex.getGender());
          statement.bindLong(22, _tmpSolterex.getSkinTone());
          statement.bindLong(23, _tmpSolterex.getBeard());
          statement.bindLong(24, _tmpSolterex.getBeardTone());
          statement.bindLong(25, _tmpSolterex.getHair());
          statement.bindLong(26, _tmpSolterex.getHairTone());
          statement.bindLong(27, _tmpSolterex.getHairTreatmentTone());
          statement.bindLong(28, _tmpSolterex.getEye());
          statement.bindLong(29, _tmpSolterex.getEyeDetails());
          statement.bindLong(30, _tmpSolterex.getPupilTone());
          statement.bindLong(31, _tmpSolterex.getEyeSize());
          statement.bindLong(32, _tmpSolterex.getEyeSpacing());
          statement.bindLong(33, _tmpSolterex.getEyelash());
          statement.bindLong(34, _tmpSolterex.getEyeshadowTone());
          statement.bindLong(35, _tmpSolterex.getBrow());
          statement.bindLong(36, _tmpSolterex.getBrowTone());
          statement.bindLong(37, _tmpSolterex.getCheekDetails());
          statement.bindLong(38, _tmpSolterex.getEar());
          statement.bindLong(39, _tmpSolterex.getMouth());
          statement.bindLong(40, _tmpSolterex.getNose());
          statement.bindLong(41, _tmpSolterex.getJaw());
          statement.bindLong(42, _tmpSolterex.getFaceLines());
          statement.bindLong(43, _tmpSolterex.getFaceProportion());
          statement.bindLong(44, _tmpSolterex.getGlasses());
          statement.bindLong(45, _tmpSolterex.getHat());
          statement.bindLong(46, _tmpSolterex.getBody());
          statement.bindLong(47, _tmpSolterex.getBlushTone());
          statement.bindLong(48, _tmpSolterex.getLipstickTone());
          statement.bindLong(49, _tmpSolterex.getBreast());
          statement.bindLong(50, _tmpSolterex.getOutfit());
        } else {
          // Same all-null encoding as the insert. If the update wrote defaults here instead, a
          // profile with no Solterex would read back with one.
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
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
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
          statement.bindNull(38);
          statement.bindNull(39);
          statement.bindNull(40);
          statement.bindNull(41);
          statement.bindNull(42);
          statement.bindNull(43);
          statement.bindNull(44);
          statement.bindNull(45);
          statement.bindNull(46);
          statement.bindNull(47);
          statement.bindNull(48);
          statement.bindNull(49);
          statement.bindNull(50);
        }
        // Slot 51 fills the WHERE id. It uses getId() again, the same value as slot 1, so SET id =
        // ? writes the id back to itself. Example: a Profile with id 7 runs SET id = 7 ... WHERE
        // id = 7. This update cannot move a row to a new id; a changed id just targets a different
        // row.
        statement.bindLong(51, entity.getId());
      }
    };
    new AtomicBoolean(false);
  }

  // Returns a Flow that emits the Profile with this id, or null while no such row exists, and
  // emits again after writes to the profile table. The query object is taken and bound once here,
  // outside the callable, and every rerun of call() uses it.
  @Override
  public Flow<Profile> observeProfile(final long id) {
    // SELECT * returns every column, and the reader below finds each one by name, so the table's
    // physical column order does not matter to it. SQLite matches table names without regard to
    // case, so profile here and `Profile` in the writes name one table.
    final String _sql = "SELECT * FROM profile WHERE id=?";
    // acquire takes a query object from Room's shared pool, sized for one argument. It stays held
    // until release, which for this Flow happens only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound at argument 1, the only ? in the SQL.
    _statement.bindLong(_argIndex, id);
    // createFlow is given false for inTransaction, so each read runs outside a transaction. The
    // table list decides what triggers a rerun: only changes to profile cause a new emission, and
    // changes to other tables do not.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"profile"}, new Callable<Profile>() {
      // call() is the body the Flow runs, once at the start and again after each change to the
      // profile table. Each run maps the current row to a new Profile.
      @Override
      public Profile call() throws Exception {
        // Each run opens a new cursor on the same bound statement.
        final Cursor _cursor = query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on every run. getColumnIndexOrThrow throws if a
          // column is missing, so a table that lacks any of these 50 columns fails here, before
          // any row is read.
          final int _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTeamId = getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfDepartment = getColumnIndexOrThrow(_cursor, "department");
          final int _cursorIndexOfPosition = getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfEmail = getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfFullName = getColumnIndexOrThrow(_cursor, "fullName");
          final int _cursorIndexOfProfileImageUrl = getColumnIndexOrThrow(_cursor, "profileImageUrl");
          final int _cursorIndexOfInitials = getColumnIndexOrThrow(_cursor, "initials");
          final int _cursorIndexOfUserRole = getColumnIndexOrThrow(_cursor, "userRole");
          final int _cursorIndexOfAbout = getColumnIndexOrThrow(_cursor, "about");
          final int _cursorIndexOfAddress = getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCity = getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCountry = getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfLatitude = getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfAccountRoleRaw = getColumnIndexOrThrow(_cursor, "accountRoleRaw");
          final int _cursorIndexOfPremium = getColumnIndexOrThrow(_cursor, "premium");
          final int _cursorIndexOfPhoneNumber = getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfPhoneNumberVerified = getColumnIndexOrThrow(_cursor, "phoneNumberVerified");
          final int _cursorIndexOfOnboardingCompleted = getColumnIndexOrThrow(_cursor, "onboardingCompleted");
          final int _cursorIndexOfSolterexGender = getColumnIndexOrThrow(_cursor, "solterex_gender");
          final int _cursorIndexOfSolterexSkinTone = getColumnIndexOrThrow(_cursor, "solterex_skinTone");
          final int _cursorIndexOfSolterexBeard = getColumnIndexOrThrow(_cursor, "solterex_beard");
          final int _cursorIndexOfSolterexBeardTone = getColumnIndexOrThrow(_cursor, "solterex_beardTone");
          final int _cursorIndexOfSolterexHair = getColumnIndexOrThrow(_cursor, "solterex_hair");
          final int _cursorIndexOfSolterexHairTone = getColumnIndexOrThrow(_cursor, "solterex_hairTone");
          final int _cursorIndexOfSolterexHairTreatmentTone = getColumnIndexOrThrow(_cursor, "solterex_hairTreatmentTone");
          final int _cursorIndexOfSolterexEye = getColumnIndexOrThrow(_cursor, "solterex_eye");
          final int _cursorIndexOfSolterexEyeDetails = getColumnIndexOrThrow(_cursor, "solterex_eyeDetails");
          final int _cursorIndexOfSolterexPupilTone = getColumnIndexOrThrow(_cursor, "solterex_pupilTone");
          final int _cursorIndexOfSolterexEyeSize = getColumnIndexOrThrow(_cursor, "solterex_eyeSize");
          final int _cursorIndexOfSolterexEyeSpacing = getColumnIndexOrThrow(_cursor, "solterex_eyeSpacing");
          final int _cursorIndexOfSolterexEyelash = getColumnIndexOrThrow(_cursor, "solterex_eyelash");
          final int _cursorIndexOfSolterexEyeshadowTone = getColumnIndexOrThrow(_cursor, "solterex_eyeshadowTone");
          final int _cursorIndexOfSolterexBrow = getColumnIndexOrThrow(_cursor, "solterex_brow");
          final int _cursorIndexOfSolterexBrowTone = getColumnIndexOrThrow(_cursor, "solterex_browTone");
          final int _cursorIndexOfSolterexCheekDetails = getColumnIndexOrThrow(_cursor, "solterex_cheekDetails");
          final int _cursorIndexOfSolterexEar = getColumnIndexOrThrow(_cursor, "solterex_ear");
          final int _cursorIndexOfSolterexMouth = getColumnIndexOrThrow(_cursor, "solterex_mouth");
          final int _cursorIndexOfSolterexNose = getColumnIndexOrThrow(_cursor, "solterex_nose");
          final int _cursorIndexOfSolterexJaw = getColumnIndexOrThrow(_cursor, "solterex_jaw");
          final int _cursorIndexOfSolterexFaceLines = getColumnIndexOrThrow(_cursor, "solterex_faceLines");
          final int _cursorIndexOfSolterexFaceProportion = getColumnIndexOrThrow(_cursor, "solterex_faceProportion");
          final int _cursorIndexOfSolterexGlasses = getColumnIndexOrThrow(_cursor, "solterex_glasses");
          final int _cursorIndexOfSolterexHat = getColumnIndexOrThrow(_cursor, "solterex_hat");
          final int _cursorIndexOfSolterexBody = getColumnIndexOrThrow(_cursor, "solterex_body");
          final int _cursorIndexOfSolterexBlushTone = getColumnIndexOrThrow(_cursor, "solterex_blushTone");
          final int _cursorIndexOfSolterexLipstickTone = getColumnIndexOrThrow(_cursor, "solterex_lipstickTone");
          final int _cursorIndexOfSolterexBreast = getColumnIndexOrThrow(_cursor, "solterex_breast");
          final int _cursorIndexOfSolterexOutfit = getColumnIndexOrThrow(_cursor, "solterex_outfit");
          // _result is assigned on exactly one of the two branches below: row found or no row.
          final Profile _result;
          // Only the first row is read. If the query finds no row, moveToFirst is false and the
          // result is null; if it finds more than one, the rest are ignored.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            // id and teamId are read into primitive longs with no null test, so a NULL in either
            // column cannot come back as null.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpTeamId;
            _tmpTeamId = _cursor.getLong(_cursorIndexOfTeamId);
            final String _tmpDepartment;
            // getString gives null for a NULL column, so the nullable text fields need no isNull
            // test, unlike the Double and Boolean fields below.
            _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
            final String _tmpPosition;
            _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpFullName;
            _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            final String _tmpProfileImageUrl;
            _tmpProfileImageUrl = _cursor.getString(_cursorIndexOfProfileImageUrl);
            final String _tmpInitials;
            _tmpInitials = _cursor.getString(_cursorIndexOfInitials);
            final String _tmpUserRole;
            _tmpUserRole = _cursor.getString(_cursorIndexOfUserRole);
            final String _tmpAbout;
            _tmpAbout = _cursor.getString(_cursorIndexOfAbout);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            final Double _tmpLatitude;
            // getDouble has no null result, so isNull is checked first to keep a NULL coordinate
            // as a null Double and not a number.
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final String _tmpAccountRoleRaw;
            _tmpAccountRoleRaw = _cursor.getString(_cursorIndexOfAccountRoleRaw);
            final boolean _tmpPremium;
            final int _tmp;
            // premium is decoded as "not zero": 0 reads false, and 1 or any other nonzero value
            // reads true.
            _tmp = _cursor.getInt(_cursorIndexOfPremium);
            _tmpPremium = _tmp != 0;
            final String _tmpPhoneNumber;
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            final Boolean _tmpPhoneNumberVerified;
            final Integer _tmp_1;
            // The nullable Booleans are decoded in two steps that undo the binder's: NULL gives a
            // null Integer and then a null Boolean, 0 gives false, and any other value gives true.
            if (_cursor.isNull(_cursorIndexOfPhoneNumberVerified)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfPhoneNumberVerified);
            }
            if (_tmp_1 == null) {
              _tmpPhoneNumberVerified = null;
            } else {
              _tmpPhoneNumberVerified = _tmp_1 != 0;
            }
            final Boolean _tmpOnboardingCompleted;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfOnboardingCompleted)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfOnboardingCompleted);
            }
            if (_tmp_2 == null) {
              _tmpOnboardingCompleted = null;
            } else {
              _tmpOnboardingCompleted = _tmp_2 != 0;
            }
            // The embedded Solterex is absent only when every one of its columns is null
            final Solterex _tmpSolterex;
            // One non-null column is enough to build a Solterex. Both binders write either all 30
            // of these columns or none of them. So a row written through this DAO has this group
            // either fully set or fully null.
            if (!(_cursor.isNull(_cursorIndexOfSolterexGender) && _cursor.isNull(_cursorIndexOfSolterexSkinTone) && _cursor.isNull(_cursorIndexOfSolterexBeard) && _cursor.isNull(_cursorIndexOfSolterexBeardTone) && _cursor.isNull(_cursorIndexOfSolterexHair) && _cursor.isNull(_cursorIndexOfSolterexHairTone) && _cursor.isNull(_cursorIndexOfSolterexHairTreatmentTone) && _cursor.isNull(_cursorIndexOfSolterexEye) && _cursor.isNull(_cursorIndexOfSolterexEyeDetails) && _cursor.isNull(_cursorIndexOfSolterexPupilTone) && _cursor.isNull(_cursorIndexOfSolterexEyeSize) && _cursor.isNull(_cursorIndexOfSolterexEyeSpacing) && _cursor.isNull(_cursorIndexOfSolterexEyelash) && _cursor.isNull(_cursorIndexOfSolterexEyeshadowTone) && _cursor.isNull(_cursorIndexOfSolterexBrow) && _cursor.isNull(_cursorIndexOfSolterexBrowTone) && _cursor.isNull(_cursorIndexOfSolterexCheekDetails) && _cursor.isNull(_cursorIndexOfSolterexEar) && _cursor.isNull(_cursorIndexOfSolterexMouth) && _cursor.isNull(_cursorIndexOfSolterexNose) && _cursor.isNull(_cursorIndexOfSolterexJaw) && _cursor.isNull(_cursorIndexOfSolterexFaceLines) && _cursor.isNull(_cursorIndexOfSolterexFaceProportion) && _cursor.isNull(_cursorIndexOfSolterexGlasses) && _cursor.isNull(_cursorIndexOfSolterexHat) && _cursor.isNull(_cursorIndexOfSolterexBody) && _cursor.isNull(_cursorIndexOfSolterexBlushTone) && _cursor.isNull(_cursorIndexOfSolterexLipstickTone) && _cursor.isNull(_cursorIndexOfSolterexBreast) && _cursor.isNull(_cursorIndexOfSolterexOutfit))) {
              final int _tmpGender;
              // Inside this branch every part is read with getInt into an int, so each of the 30
              // constructor arguments gets a value.
              _tmpGender = _cursor.getInt(_cursorIndexOfSolterexGender);
              final int _tmpSkinTone;
              _tmpSkinTone = _cursor.getInt(_cursorIndexOfSolterexSkinTone);
              final int _tmpBeard;
              _tmpBeard = _cursor.getInt(_cursorIndexOfSolterexBeard);
              final int _tmpBeardTone;
              _tmpBeardTone = _cursor.getInt(_cursorIndexOfSolterexBeardTone);
              final int _tmpHair;
              _tmpHair = _cursor.getInt(_cursorIndexOfSolterexHair);
              final int _tmpHairTone;
              _tmpHairTone = _cursor.getInt(_cursorIndexOfSolterexHairTone);
              final int _tmpHairTreatmentTone;
              _tmpHairTreatmentTone = _cursor.getInt(_cursorIndexOfSolterexHairTreatmentTone);
              final int _tmpEye;
              _tmpEye = _cursor.getInt(_cursorIndexOfSolterexEye);
              final int _tmpEyeDetails;
              _tmpEyeDetails = _cursor.getInt(_cursorIndexOfSolterexEyeDetails);
              final int _tmpPupilTone;
              _tmpPupilTone = _cursor.getInt(_cursorIndexOfSolterexPupilTone);
              final int _tmpEyeSize;
              _tmpEyeSize = _cursor.getInt(_cursorIndexOfSolterexEyeSize);
              final int _tmpEyeSpacing;
              _tmpEyeSpacing = _cursor.getInt(_cursorIndexOfSolterexEyeSpacing);
              final int _tmpEyelash;
              _tmpEyelash = _cursor.getInt(_cursorIndexOfSolterexEyelash);
              final int _tmpEyeshadowTone;
              _tmpEyeshadowTone = _cursor.getInt(_cursorIndexOfSolterexEyeshadowTone);
              final int _tmpBrow;
              _tmpBrow = _cursor.getInt(_cursorIndexOfSolterexBrow);
              final int _tmpBrowTone;
              _tmpBrowTone = _cursor.getInt(_cursorIndexOfSolterexBrowTone);
              final int _tmpCheekDetails;
              _tmpCheekDetails = _cursor.getInt(_cursorIndexOfSolterexCheekDetails);
              final int _tmpEar;
              _tmpEar = _cursor.getInt(_cursorIndexOfSolterexEar);
              final int _tmpMouth;
              _tmpMouth = _cursor.getInt(_cursorIndexOfSolterexMouth);
              final int _tmpNose;
              _tmpNose = _cursor.getInt(_cursorIndexOfSolterexNose);
              final int _tmpJaw;
              _tmpJaw = _cursor.getInt(_cursorIndexOfSolterexJaw);
              final int _tmpFaceLines;
              _tmpFaceLines = _cursor.getInt(_cursorIndexOfSolterexFaceLines);
              final int _tmpFaceProportion;
              _tmpFaceProportion = _cursor.getInt(_cursorIndexOfSolterexFaceProportion);
              final int _tmpGlasses;
              _tmpGlasses = _cursor.getInt(_cursorIndexOfSolterexGlasses);
              final int _tmpHat;
              _tmpHat = _cursor.getInt(_cursorIndexOfSolterexHat);
              final int _tmpBody;
              _tmpBody = _cursor.getInt(_cursorIndexOfSolterexBody);
              final int _tmpBlushTone;
              _tmpBlushTone = _cursor.getInt(_cursorIndexOfSolterexBlushTone);
              final int _tmpLipstickTone;
              _tmpLipstickTone = _cursor.getInt(_cursorIndexOfSolterexLipstickTone);
              final int _tmpBreast;
              _tmpBreast = _cursor.getInt(_cursorIndexOfSolterexBreast);
              final int _tmpOutfit;
              _tmpOutfit = _cursor.getInt(_cursorIndexOfSolterexOutfit);
              // The Solterex constructor arguments follow the column order, from gender at 21 to
              // outfit at 50.
              _tmpSolterex = new Solterex(_tmpGender,_tmpSkinTone,_tmpBeard,_tmpBeardTone,_tmpHair,_tmpHairTone,_tmpHairTreatmentTone,_tmpEye,_tmpEyeDetails,_tmpPupilTone,_tmpEyeSize,_tmpEyeSpacing,_tmpEyelash,_tmpEyeshadowTone,_tmpBrow,_tmpBrowTone,_tmpCheekDetails,_tmpEar,_tmpMouth,_tmpNose,_tmpJaw,_tmpFaceLines,_tmpFaceProportion,_tmpGlasses,_tmpHat,_tmpBody,_tmpBlushTone,_tmpLipstickTone,_tmpBreast,_tmpOutfit);
            } else {
              // With all 30 columns NULL the Profile gets a null Solterex, which is how both
              // binders store a missing one.
              _tmpSolterex = null;
            }
            // The Profile constructor order differs from the column order. The Solterex comes right
            // after premium and before phoneNumber, while its columns come last in the table. Keep
            // this call in step with the constructor, not with the column list.
            _result = new Profile(_tmpId,_tmpTeamId,_tmpDepartment,_tmpPosition,_tmpEmail,_tmpFullName,_tmpProfileImageUrl,_tmpInitials,_tmpUserRole,_tmpAbout,_tmpAddress,_tmpCity,_tmpCountry,_tmpLatitude,_tmpLongitude,_tmpAccountRoleRaw,_tmpPremium,_tmpSolterex,_tmpPhoneNumber,_tmpPhoneNumberVerified,_tmpOnboardingCompleted);
          } else {
            // With no matching row this run yields null, and the Flow emits null; it does not
            // throw.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after each run, on success or on exception, so reruns do not
          // leave open cursors behind.
          _cursor.close();
        }
      }

      // Unlike getProfile, _statement.release() is not called in the finally block of call(). It is left
      // to finalize, so every run of call() on this Callable reads the same bound _statement.
      @Override
      public void finalize() {
        // finalize runs only when the garbage collector reclaims this Callable, at a time this
        // code does not control, so the pooled query stays held at least as long as the Flow keeps
        // the Callable reachable.
        _statement.release();
      }
    });
  }

  // One-shot suspending read of the Profile with this id, or null if there is none. The Object
  // return and the trailing Continuation are how a Kotlin suspend function looks from Java: the
  // value is the Profile, or a marker that the call suspended and will resume later.
  @Override
  public Object getProfile(final long id, final Continuation<? super Profile> $completion) {
    final String _sql = "SELECT * FROM profile WHERE id=?";
    // Another pooled query object; here it is released in the finally of call(), after the one
    // read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single ? is bound before the callable is built, so call() finds the id already in place.
    _statement.bindLong(_argIndex, id);
    // CoroutinesRoom.execute runs the callable once, with inTransaction false, and resumes the
    // caller with what call() returns. Unlike createFlow it watches no table, so later writes do
    // not produce a new result.
    return CoroutinesRoom.execute(__db, false, new Callable<Profile>() {
      @Override
      public Profile call() throws Exception {
        // Same read as in observeProfile: one cursor, columns found by name, first row only.
        final Cursor _cursor = query(__db, _statement, false, null);
        try {
          // A missing column throws here, as in observeProfile, before any value is read.
          final int _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTeamId = getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfDepartment = getColumnIndexOrThrow(_cursor, "department");
          final int _cursorIndexOfPosition = getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfEmail = getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfFullName = getColumnIndexOrThrow(_cursor, "fullName");
          final int _cursorIndexOfProfileImageUrl = getColumnIndexOrThrow(_cursor, "profileImageUrl");
          final int _cursorIndexOfInitials = getColumnIndexOrThrow(_cursor, "initials");
          final int _cursorIndexOfUserRole = getColumnIndexOrThrow(_cursor, "userRole");
          final int _cursorIndexOfAbout = getColumnIndexOrThrow(_cursor, "about");
          final int _cursorIndexOfAddress = getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCity = getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCountry = getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfLatitude = getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfAccountRoleRaw = getColumnIndexOrThrow(_cursor, "accountRoleRaw");
          final int _cursorIndexOfPremium = getColumnIndexOrThrow(_cursor, "premium");
          final int _cursorIndexOfPhoneNumber = getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfPhoneNumberVerified = getColumnIndexOrThrow(_cursor, "phoneNumberVerified");
          final int _cursorIndexOfOnboardingCompleted = getColumnIndexOrThrow(_cursor, "onboardingCompleted");
          final int _cursorIndexOfSolterexGender = getColumnIndexOrThrow(_cursor, "solterex_gender");
          final int _cursorIndexOfSolterexSkinTone = getColumnIndexOrThrow(_cursor, "solterex_skinTone");
          final int _cursorIndexOfSolterexBeard = getColumnIndexOrThrow(_cursor, "solterex_beard");
          final int _cursorIndexOfSolterexBeardTone = getColumnIndexOrThrow(_cursor, "solterex_beardTone");
          final int _cursorIndexOfSolterexHair = getColumnIndexOrThrow(_cursor, "solterex_hair");
          final int _cursorIndexOfSolterexHairTone = getColumnIndexOrThrow(_cursor, "solterex_hairTone");
          final int _cursorIndexOfSolterexHairTreatmentTone = getColumnIndexOrThrow(_cursor, "solterex_hairTreatmentTone");
          final int _cursorIndexOfSolterexEye = getColumnIndexOrThrow(_cursor, "solterex_eye");
          final int _cursorIndexOfSolterexEyeDetails = getColumnIndexOrThrow(_cursor, "solterex_eyeDetails");
          final int _cursorIndexOfSolterexPupilTone = getColumnIndexOrThrow(_cursor, "solterex_pupilTone");
          final int _cursorIndexOfSolterexEyeSize = getColumnIndexOrThrow(_cursor, "solterex_eyeSize");
          final int _cursorIndexOfSolterexEyeSpacing = getColumnIndexOrThrow(_cursor, "solterex_eyeSpacing");
          final int _cursorIndexOfSolterexEyelash = getColumnIndexOrThrow(_cursor, "solterex_eyelash");
          final int _cursorIndexOfSolterexEyeshadowTone = getColumnIndexOrThrow(_cursor, "solterex_eyeshadowTone");
          final int _cursorIndexOfSolterexBrow = getColumnIndexOrThrow(_cursor, "solterex_brow");
          final int _cursorIndexOfSolterexBrowTone = getColumnIndexOrThrow(_cursor, "solterex_browTone");
          final int _cursorIndexOfSolterexCheekDetails = getColumnIndexOrThrow(_cursor, "solterex_cheekDetails");
          final int _cursorIndexOfSolterexEar = getColumnIndexOrThrow(_cursor, "solterex_ear");
          final int _cursorIndexOfSolterexMouth = getColumnIndexOrThrow(_cursor, "solterex_mouth");
          final int _cursorIndexOfSolterexNose = getColumnIndexOrThrow(_cursor, "solterex_nose");
          final int _cursorIndexOfSolterexJaw = getColumnIndexOrThrow(_cursor, "solterex_jaw");
          final int _cursorIndexOfSolterexFaceLines = getColumnIndexOrThrow(_cursor, "solterex_faceLines");
          final int _cursorIndexOfSolterexFaceProportion = getColumnIndexOrThrow(_cursor, "solterex_faceProportion");
          final int _cursorIndexOfSolterexGlasses = getColumnIndexOrThrow(_cursor, "solterex_glasses");
          final int _cursorIndexOfSolterexHat = getColumnIndexOrThrow(_cursor, "solterex_hat");
          final int _cursorIndexOfSolterexBody = getColumnIndexOrThrow(_cursor, "solterex_body");
          final int _cursorIndexOfSolterexBlushTone = getColumnIndexOrThrow(_cursor, "solterex_blushTone");
          final int _cursorIndexOfSolterexLipstickTone = getColumnIndexOrThrow(_cursor, "solterex_lipstickTone");
          final int _cursorIndexOfSolterexBreast = getColumnIndexOrThrow(_cursor, "solterex_breast");
          final int _cursorIndexOfSolterexOutfit = getColumnIndexOrThrow(_cursor, "solterex_outfit");
          final Profile _result;
          // No row gives null; more than one row gives the first.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpTeamId;
            _tmpTeamId = _cursor.getLong(_cursorIndexOfTeamId);
            final String _tmpDepartment;
            _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
            final String _tmpPosition;
            _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpFullName;
            _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            final String _tmpProfileImageUrl;
            _tmpProfileImageUrl = _cursor.getString(_cursorIndexOfProfileImageUrl);
            final String _tmpInitials;
            _tmpInitials = _cursor.getString(_cursorIndexOfInitials);
            final String _tmpUserRole;
            _tmpUserRole = _cursor.getString(_cursorIndexOfUserRole);
            final String _tmpAbout;
            _tmpAbout = _cursor.getString(_cursorIndexOfAbout);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            // Coordinates again go through isNull, as in observeProfile, so NULL stays a null
            // Double.
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final String _tmpAccountRoleRaw;
            _tmpAccountRoleRaw = _cursor.getString(_cursorIndexOfAccountRoleRaw);
            final boolean _tmpPremium;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPremium);
            // Same "not zero" test as in observeProfile: 0 is false, anything else is true.
            _tmpPremium = _tmp != 0;
            final String _tmpPhoneNumber;
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            final Boolean _tmpPhoneNumberVerified;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPhoneNumberVerified)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfPhoneNumberVerified);
            }
            // Same three-state decode: NULL to null, 0 to false, other values to true.
            if (_tmp_1 == null) {
              _tmpPhoneNumberVerified = null;
            } else {
              _tmpPhoneNumberVerified = _tmp_1 != 0;
            }
            final Boolean _tmpOnboardingCompleted;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfOnboardingCompleted)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfOnboardingCompleted);
            }
            if (_tmp_2 == null) {
              _tmpOnboardingCompleted = null;
            } else {
              _tmpOnboardingCompleted = _tmp_2 != 0;
            }
            // The embedded Solterex is absent only when every one of its columns is null
            final Solterex _tmpSolterex;
            // Same all-null rule as in observeProfile. A row whose solterex_ columns are only
            // partly null still yields a Solterex.
            if (!(_cursor.isNull(_cursorIndexOfSolterexGender) && _cursor.isNull(_cursorIndexOfSolterexSkinTone) && _cursor.isNull(_cursorIndexOfSolterexBeard) && _cursor.isNull(_cursorIndexOfSolterexBeardTone) && _cursor.isNull(_cursorIndexOfSolterexHair) && _cursor.isNull(_cursorIndexOfSolterexHairTone) && _cursor.isNull(_cursorIndexOfSolterexHairTreatmentTone) && _cursor.isNull(_cursorIndexOfSolterexEye) && _cursor.isNull(_cursorIndexOfSolterexEyeDetails) && _cursor.isNull(_cursorIndexOfSolterexPupilTone) && _cursor.isNull(_cursorIndexOfSolterexEyeSize) && _cursor.isNull(_cursorIndexOfSolterexEyeSpacing) && _cursor.isNull(_cursorIndexOfSolterexEyelash) && _cursor.isNull(_cursorIndexOfSolterexEyeshadowTone) && _cursor.isNull(_cursorIndexOfSolterexBrow) && _cursor.isNull(_cursorIndexOfSolterexBrowTone) && _cursor.isNull(_cursorIndexOfSolterexCheekDetails) && _cursor.isNull(_cursorIndexOfSolterexEar) && _cursor.isNull(_cursorIndexOfSolterexMouth) && _cursor.isNull(_cursorIndexOfSolterexNose) && _cursor.isNull(_cursorIndexOfSolterexJaw) && _cursor.isNull(_cursorIndexOfSolterexFaceLines) && _cursor.isNull(_cursorIndexOfSolterexFaceProportion) && _cursor.isNull(_cursorIndexOfSolterexGlasses) && _cursor.isNull(_cursorIndexOfSolterexHat) && _cursor.isNull(_cursorIndexOfSolterexBody) && _cursor.isNull(_cursorIndexOfSolterexBlushTone) && _cursor.isNull(_cursorIndexOfSolterexLipstickTone) && _cursor.isNull(_cursorIndexOfSolterexBreast) && _cursor.isNull(_cursorIndexOfSolterexOutfit))) {
              final int _tmpGender;
              // Each part is read with getInt, as in observeProfile.
              _tmpGender = _cursor.getInt(_cursorIndexOfSolterexGender);
              final int _tmpSkinTone;
              _tmpSkinTone = _cursor.getInt(_cursorIndexOfSolterexSkinTone);
              final int _tmpBeard;
              _tmpBeard = _cursor.getInt(_cursorIndexOfSolterexBeard);
              final int _tmpBeardTone;
              _tmpBeardTone = _cursor.getInt(_cursorIndexOfSolterexBeardTone);
              final int _tmpHair;
              _tmpHair = _cursor.getInt(_cursorIndexOfSolterexHair);
              final int _tmpHairTone;
              _tmpHairTone = _cursor.getInt(_cursorIndexOfSolterexHairTone);
              final int _tmpHairTreatmentTone;
              _tmpHairTreatmentTone = _cursor.getInt(_cursorIndexOfSolterexHairTreatmentTone);
              final int _tmpEye;
              _tmpEye = _cursor.getInt(_cursorIndexOfSolterexEye);
              final int _tmpEyeDetails;
              _tmpEyeDetails = _cursor.getInt(_cursorIndexOfSolterexEyeDetails);
              final int _tmpPupilTone;
              _tmpPupilTone = _cursor.getInt(_cursorIndexOfSolterexPupilTone);
              final int _tmpEyeSize;
              _tmpEyeSize = _cursor.getInt(_cursorIndexOfSolterexEyeSize);
              final int _tmpEyeSpacing;
              _tmpEyeSpacing = _cursor.getInt(_cursorIndexOfSolterexEyeSpacing);
              final int _tmpEyelash;
              _tmpEyelash = _cursor.getInt(_cursorIndexOfSolterexEyelash);
              final int _tmpEyeshadowTone;
              _tmpEyeshadowTone = _cursor.getInt(_cursorIndexOfSolterexEyeshadowTone);
              final int _tmpBrow;
              _tmpBrow = _cursor.getInt(_cursorIndexOfSolterexBrow);
              final int _tmpBrowTone;
              _tmpBrowTone = _cursor.getInt(_cursorIndexOfSolterexBrowTone);
              final int _tmpCheekDetails;
              _tmpCheekDetails = _cursor.getInt(_cursorIndexOfSolterexCheekDetails);
              final int _tmpEar;
              _tmpEar = _cursor.getInt(_cursorIndexOfSolterexEar);
              final int _tmpMouth;
              _tmpMouth = _cursor.getInt(_cursorIndexOfSolterexMouth);
              final int _tmpNose;
              _tmpNose = _cursor.getInt(_cursorIndexOfSolterexNose);
              final int _tmpJaw;
              _tmpJaw = _cursor.getInt(_cursorIndexOfSolterexJaw);
              final int _tmpFaceLines;
              _tmpFaceLines = _cursor.getInt(_cursorIndexOfSolterexFaceLines);
              final int _tmpFaceProportion;
              _tmpFaceProportion = _cursor.getInt(_cursorIndexOfSolterexFaceProportion);
              final int _tmpGlasses;
              _tmpGlasses = _cursor.getInt(_cursorIndexOfSolterexGlasses);
              final int _tmpHat;
              _tmpHat = _cursor.getInt(_cursorIndexOfSolterexHat);
              final int _tmpBody;
              _tmpBody = _cursor.getInt(_cursorIndexOfSolterexBody);
              final int _tmpBlushTone;
              _tmpBlushTone = _cursor.getInt(_cursorIndexOfSolterexBlushTone);
              final int _tmpLipstickTone;
              _tmpLipstickTone = _cursor.getInt(_cursorIndexOfSolterexLipstickTone);
              final int _tmpBreast;
              _tmpBreast = _cursor.getInt(_cursorIndexOfSolterexBreast);
              final int _tmpOutfit;
              _tmpOutfit = _cursor.getInt(_cursorIndexOfSolterexOutfit);
              // The argument order matches the solterex_ columns 21 to 50, as in observeProfile.
              _tmpSolterex = new Solterex(_tmpGender,_tmpSkinTone,_tmpBeard,_tmpBeardTone,_tmpHair,_tmpHairTone,_tmpHairTreatmentTone,_tmpEye,_tmpEyeDetails,_tmpPupilTone,_tmpEyeSize,_tmpEyeSpacing,_tmpEyelash,_tmpEyeshadowTone,_tmpBrow,_tmpBrowTone,_tmpCheekDetails,_tmpEar,_tmpMouth,_tmpNose,_tmpJaw,_tmpFaceLines,_tmpFaceProportion,_tmpGlasses,_tmpHat,_tmpBody,_tmpBlushTone,_tmpLipstickTone,_tmpBreast,_tmpOutfit);
            } else {
              // All 30 columns NULL gives a null Solterex, matching the all-null encoding of both
              // binders.
              _tmpSolterex = null;
            }
            // Same argument order as in observeProfile: Solterex sits between premium and
            // phoneNumber, not at the end.
            _result = new Profile(_tmpId,_tmpTeamId,_tmpDepartment,_tmpPosition,_tmpEmail,_tmpFullName,_tmpProfileImageUrl,_tmpInitials,_tmpUserRole,_tmpAbout,_tmpAddress,_tmpCity,_tmpCountry,_tmpLatitude,_tmpLongitude,_tmpAccountRoleRaw,_tmpPremium,_tmpSolterex,_tmpPhoneNumber,_tmpPhoneNumberVerified,_tmpOnboardingCompleted);
          } else {
            // No row: the suspend call completes with null.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is released, so the query object goes back
          // to the pool only once nothing reads from it.
          _cursor.close();
          // Here _statement.release() follows the cursor close in the same finally block. It runs once,
          // after the single query, whether or not reading the row threw.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspending insert of one Profile, with a Long result. The true flag marks the callable as
  // transactional work, as in updateProfile, where the callable itself begins and ends the
  // transaction. Binding and running are left to InsertProfileCallable, which gets this DAO and
  // the profile.
  @Override
  public Object insertProfile(final Profile profile, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new InsertProfileCallable(this, profile), $completion);
  }

  // Runs the default upsertProfile body from ProfileDao.DefaultImpls with this DAO as receiver, so
  // the DAO calls it makes all join the one transaction that withTransaction opens. If the body
  // throws, that transaction is rolled back and none of its writes stay.
  @Override
  public Object upsertProfile(final Profile profile,
      final Continuation<? super Unit> $completion) {
    // Runs the insert-or-update logic inside a database transaction
    return withTransaction(__db, (__cont) ->         ProfileDao.DefaultImpls.upsertProfile(ProfileDaoImpl.this, profile, __cont), $completion);
  }

  // Writes every column of an existing row, matched by id. Under UPDATE OR ABORT a constraint
  // failure throws out of call(). __db.endTransaction() still runs before the exception leaves.
  @Override
  public Object updateProfile(final Profile profile,
      final Continuation<? super Unit> $completion) {
    // As in insertProfile, true marks transactional work; the callable below opens and closes the
    // transaction itself.
    return CoroutinesRoom
        .execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // __db.setTransactionSuccessful() sits inside the try after e(profile), so it is reached only when the update
        // returned without throwing. __db.endTransaction() in finally runs on both paths. Keep these three
        // calls in this order.
        __db.beginTransaction();
        try {
          // handle binds slots 1 to 51 and runs the UPDATE. The count of changed rows it returns
          // is not used, so updating an id with no stored row finishes normally with nothing
          // written.
          __updateAdapterOfProfile.handle(profile);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is Kotlin's single Unit value, the result of a suspend function that
          // returns nothing.
          return Unit.INSTANCE;
        } finally {
          // endTransaction commits when setTransactionSuccessful was called and rolls back
          // otherwise, so a failed update leaves the stored row as it was.
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
