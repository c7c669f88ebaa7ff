/*
 * Maps User objects to and from rows of the profiles table through Room. The constructor compiles
 * each statement once, and the DAO methods reuse them for every call. bindUser writes a User into
 * the positional parameters 1 to 53, which the insert and update statements share, and readUser
 * turns a cursor row back into a User. The suspending methods run their work through Room's
 * coroutine helpers in a write transaction. setUserActive blocks on the caller's thread, and
 * observeUser re-runs its query whenever the profiles table changes.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.common.AppExtensionsKt;

import com.quaralio.consumer.io.model.User;
import com.quaralio.consumer.ui.profile.solterex.model.Solterex;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the `profiles` table, handed out by SurpriseDatabase_Impl.profilesDao(). A user is
 * one row of 53 columns: 23 of the user and the 30 of its solterex, all NULL when it has none.
 * Every statement names the columns in the order of COLUMNS, which is also the bind order.
 */
public final class UserProfileDao implements UserDao {
    /**
     * Bind indexes are 1-based and cursor indexes are 0-based, so the k-th name here is bind index
     * k and cursor index k-1. For example, solterex_gender is 24th, so bindUser binds it at 24 and
     * readUser reads it at 23. A new column also needs another insert placeholder, another SET
     * entry, a shifted WHERE index, new loop bounds and another readUser argument.
     */
    static final String COLUMNS = "`id`,`email`,`phone`,`firstName`,`lastName`,`fullName`,`city`,`country`,`longitude`,`latitude`,`username`,`bio`,`profilePhotoUrl`,`profileVideoUrl`,`followersCount`,`followingsCount`,`sentFeedInstancesCount`,`receivedFeedInstancesCount`,`receivedLikesCount`,`followedByCurrentUser`,`registered`,`oneTimeGiftAvailable`,`isVerified`,`solterex_gender`,`solterex_skinTone`,`solterex_beard`,`solterex_beardTone`,`solterex_hair`,`solterex_hairTone`,`solterex_hairTreatmentTone`,`solterex_eye`,`solterex_eyeDetails`,`solterex_pupilTone`,`solterex_eyeSize`,`solterex_eyeSpacing`,`solterex_eyelash`,`solterex_eyeshadowTone`,`solterex_brow`,`solterex_browTone`,`solterex_cheekDetails`,`solterex_ear`,`solterex_mouth`,`solterex_nose`,`solterex_jaw`,`solterex_faceLines`,`solterex_faceProportion`,`solterex_glasses`,`solterex_hat`,`solterex_body`,`solterex_blushTone`,`solterex_lipstickTone`,`solterex_breast`,`solterex_outfit`";

    /**
     * Every statement below is compiled against this database, and every transaction in the
     * methods is begun on it.
     */
    public final RoomDatabase db;
    public final EntityInsertionAdapter<User> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<User> updateAdapter;
    /**
     * A shared statement is compiled once and handed out by acquire. Each acquire is paired with a
     * release in a finally block, so a failed statement is still returned.
     */
    public final SharedSQLiteStatement deleteUserStatement;
    public final SharedSQLiteStatement deleteAllUsersStatement;
    public final SharedSQLiteStatement setUserActiveStatement;

    public UserProfileDao(RoomDatabase db) {
        this.db = db;
        // OR IGNORE leaves a stored user untouched and yields row id -1; insertUser then updates.
        this.insertionAdapter = new EntityInsertionAdapter<User>(db) {
            @Override
            public String createQuery() {
                // There are 53 placeholders, one per name in COLUMNS, filled by bindUser in that
                // order.
                return "INSERT OR IGNORE INTO `profiles` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, User value) {
                bindUser(stmt, value);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<User>(db) {
            @Override
            public String createQuery() {
                // The SET list follows COLUMNS, so bindUser fills parameters 1 to 53 and the WHERE
                // id takes parameter 54.
                return "UPDATE OR ABORT `profiles` SET `id` = ?,`email` = ?,`phone` = ?,`firstName` = ?,`lastName` = ?,`fullName` = ?,`city` = ?,`country` = ?,`longitude` = ?,`latitude` = ?,`username` = ?,`bio` = ?,`profilePhotoUrl` = ?,`profileVideoUrl` = ?,`followersCount` = ?,`followingsCount` = ?,`sentFeedInstancesCount` = ?,`receivedFeedInstancesCount` = ?,`receivedLikesCount` = ?,`followedByCurrentUser` = ?,`registered` = ?,`oneTimeGiftAvailable` = ?,`isVerified` = ?,`solterex_gender` = ?,`solterex_skinTone` = ?,`solterex_beard` = ?,`solterex_beardTone` = ?,`solterex_hair` = ?,`solterex_hairTone` = ?,`solterex_hairTreatmentTone` = ?,`solterex_eye` = ?,`solterex_eyeDetails` = ?,`solterex_pupilTone` = ?,`solterex_eyeSize` = ?,`solterex_eyeSpacing` = ?,`solterex_eyelash` = ?,`solterex_eyeshadowTone` = ?,`solterex_brow` = ?,`solterex_browTone` = ?,`solterex_cheekDetails` = ?,`solterex_ear` = ?,`solterex_mouth` = ?,`solterex_nose` = ?,`solterex_jaw` = ?,`solterex_faceLines` = ?,`solterex_faceProportion` = ?,`solterex_glasses` = ?,`solterex_hat` = ?,`solterex_body` = ?,`solterex_blushTone` = ?,`solterex_lipstickTone` = ?,`solterex_breast` = ?,`solterex_outfit` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, User value) {
                bindUser(stmt, value);
                // The id bound at 54 is the same one written at 1, so the row is matched by the
                // user's current id and its id is left unchanged.
                stmt.bindLong(54, value.getId());
            }
        };
        this.deleteUserStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM profiles WHERE id=?";
            }
        };
        this.deleteAllUsersStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // With no WHERE clause, this empties the whole table.
                return "DELETE FROM profiles";
            }
        };
        // "Active" is whether the current user follows this one.
        this.setUserActiveStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Parameter 1 is the new flag and parameter 2 is the id, which is the order
                // setUserActive binds them in.
                return "UPDATE profiles SET followedByCurrentUser=? WHERE id=?";
            }
        };
    }

    /**
     * Email is bound without a null check, while every nullable text goes through bindText.
     */
    static void bindUser(SupportSQLiteStatement stmt, User user) {
        stmt.bindLong(1, user.getId());
        stmt.bindString(2, user.getEmail());
        bindText(stmt, 3, user.getPhone());
        bindText(stmt, 4, user.getFirstName());
        bindText(stmt, 5, user.getLastName());
        bindText(stmt, 6, user.getFullName());
        bindText(stmt, 7, user.getCity());
        bindText(stmt, 8, user.getCountry());
        // Longitude and latitude are boxed Doubles, so a missing value is stored as SQL NULL
        // rather than 0.0, and they are unboxed only in the else branch.
        if (user.getLongitude() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindDouble(9, user.getLongitude());
        }
        if (user.getLatitude() == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindDouble(10, user.getLatitude());
        }
        bindText(stmt, 11, user.getUsername());
        bindText(stmt, 12, user.getBio());
        bindText(stmt, 13, user.getProfilePhotoUrl());
        bindText(stmt, 14, user.getProfileVideoUrl());
        stmt.bindLong(15, user.getFollowersCount());
        stmt.bindLong(16, user.getFollowingsCount());
        stmt.bindLong(17, user.getSentFeedInstancesCount());
        stmt.bindLong(18, user.getReceivedFeedInstancesCount());
        stmt.bindLong(19, user.getReceivedLikesCount());
        // Booleans are stored as 1 or 0, and readUser maps any nonzero value back to true.
        stmt.bindLong(20, user.getFollowedByCurrentUser() ? 1 : 0);
        stmt.bindLong(21, user.getRegistered() ? 1 : 0);
        stmt.bindLong(22, user.getOneTimeGiftAvailable() ? 1 : 0);
        stmt.bindLong(23, user.isVerified() ? 1 : 0);
        final Solterex solterex = user.getSolterex();
        // A user without a solterex gets all 30 solterex columns, 24 to 53, set to NULL, and that
        // all-NULL state is what readUser checks for.
        if (solterex == null) {
            for (int index = 24; index <= 53; index++) {
                stmt.bindNull(index);
            }
        } else {
            // Every solterex getter returns an int that is bound directly, so a present solterex
            // fills all 30 columns, in the same order as in COLUMNS.
            stmt.bindLong(24, solterex.getGender());
            stmt.bindLong(25, solterex.getSkinTone());
            stmt.bindLong(26, solterex.getBeard());
            stmt.bindLong(27, solterex.getBeardTone());
            stmt.bindLong(28, solterex.getHair());
            stmt.bindLong(29, solterex.getHairTone());
            stmt.bindLong(30, solterex.getHairTreatmentTone());
            stmt.bindLong(31, solterex.getEye());
            stmt.bindLong(32, solterex.getEyeDetails());
            stmt.bindLong(33, solterex.getPupilTone());
            stmt.bindLong(34, solterex.getEyeSize());
            stmt.bindLong(35, solterex.getEyeSpacing());
            stmt.bindLong(36, solterex.getEyelash());
            stmt.bindLong(37, solterex.getEyeshadowTone());
            stmt.bindLong(38, solterex.getBrow());
            stmt.bindLong(39, solterex.getBrowTone());
            stmt.bindLong(40, solterex.getCheekDetails());
            stmt.bindLong(41, solterex.getEar());
            stmt.bindLong(42, solterex.getMouth());
            stmt.bindLong(43, solterex.getNose());
            stmt.bindLong(44, solterex.getJaw());
            stmt.bindLong(45, solterex.getFaceLines());
            stmt.bindLong(46, solterex.getFaceProportion());
            stmt.bindLong(47, solterex.getGlasses());
            stmt.bindLong(48, solterex.getHat());
            stmt.bindLong(49, solterex.getBody());
            stmt.bindLong(50, solterex.getBlushTone());
            stmt.bindLong(51, solterex.getLipstickTone());
            stmt.bindLong(52, solterex.getBreast());
            stmt.bindLong(53, solterex.getOutfit());
        }
    }

    /**
     * This writes SQL NULL for a null string, so callers can pass nullable text without checking.
     */
    static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    /** Reads the row under the cursor, whose columns come in the order of COLUMNS. */
    static User readUser(Cursor cursor) {
        // The solterex columns sit at cursor indexes 23 to 52. If any one of them is non-NULL, the
        // row is treated as having a solterex.
        boolean hasSolterex = false;
        for (int index = 23; index < 53; index++) {
            hasSolterex |= !cursor.isNull(index);
        }
        // The constructor takes the 30 values in column order, starting at index 23 for gender.
        final Solterex solterex = !hasSolterex ? null : new Solterex(
                    cursor.getInt(23),
                    cursor.getInt(24),
                    cursor.getInt(25),
                    cursor.getInt(26),
                    cursor.getInt(27),
                    cursor.getInt(28),
                    cursor.getInt(29),
                    cursor.getInt(30),
                    cursor.getInt(31),
                    cursor.getInt(32),
                    cursor.getInt(33),
                    cursor.getInt(34),
                    cursor.getInt(35),
                    cursor.getInt(36),
                    cursor.getInt(37),
                    cursor.getInt(38),
                    cursor.getInt(39),
                    cursor.getInt(40),
                    cursor.getInt(41),
                    cursor.getInt(42),
                    cursor.getInt(43),
                    cursor.getInt(44),
                    cursor.getInt(45),
                    cursor.getInt(46),
                    cursor.getInt(47),
                    cursor.getInt(48),
                    cursor.getInt(49),
                    cursor.getInt(50),
                    cursor.getInt(51),
                    cursor.getInt(52));
        // The constructor's order is not the column order, because solterex comes after registered
        // (index 20) and before oneTimeGiftAvailable (21) and isVerified (22). The coordinate
        // columns are checked with isNull, so a NULL becomes a null Double instead of 0.0.
        return new User(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7),
                cursor.isNull(8) ? null : cursor.getDouble(8), cursor.isNull(9) ? null : cursor.getDouble(9),
                cursor.getString(10), cursor.getString(11), cursor.getString(12), cursor.getString(13),
                cursor.getInt(14), cursor.getInt(15), cursor.getInt(16), cursor.getInt(17), cursor.getInt(18),
                cursor.getInt(19) != 0, cursor.getInt(20) != 0, solterex, cursor.getInt(21) != 0, cursor.getInt(22) != 0);
    }

    @Override
    public Flow<User> observeUser(int uid) {
        // The query is acquired once with one argument slot and stays bound to uid for the life of
        // the flow.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT " + COLUMNS + " FROM profiles WHERE id=?", 1);
        _statement.bindLong(1, uid);
        // Emits null while no row has the id.
        return CoroutinesRoom.createFlow(db, false, new String[]{"profiles"}, new Callable<User>() {
            @Override
            public User call() {
                // The query runs again on each emission, and its cursor is closed in finally even
                // when reading fails.
                final Cursor cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Only the first row is read, since id identifies a single profile.
                    return cursor.moveToFirst() ? readUser(cursor) : null;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The query is released only when the callable is collected, because the flow may
                // run it many times. Releasing it any sooner would break later emissions.
                _statement.release();
            }
        });
    }

    @Override
    public Object deleteUser(int uid, Continuation<? super Unit> continuation) {
        // Passing true runs the callable in a transaction, and the caller suspends until it
        // finishes.
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement stmt = deleteUserStatement.acquire();
                stmt.bindLong(1, uid);
                db.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    // Success is marked only when the delete does not throw, so endTransaction
                    // rolls back on failure. An id with no row deletes nothing, which does not
                    // count as a failure.
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    deleteUserStatement.release(stmt);
                }
            }
        }, continuation);
    }

    @Override
    public void setUserActive(int uid, boolean active) {
        // This method blocks rather than suspending, and Room rejects the call from inside a
        // suspending transaction.
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = setUserActiveStatement.acquire();
        stmt.bindLong(1, active ? 1 : 0);
        stmt.bindLong(2, uid);
        db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            setUserActiveStatement.release(stmt);
        }
    }

    @Override
    public Object deleteAllUsers(Continuation<? super Unit> continuation) {
        // The work is done off the caller and runs as a single transaction that removes every row.
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement stmt = deleteAllUsersStatement.acquire();
                db.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    deleteAllUsersStatement.release(stmt);
                }
            }
        }, continuation);
    }

    /** Inserts the user, or updates the stored row when one has its id, in one transaction. */
    @Override
    public Object insertUser(User user, Continuation<? super Unit> continuation) {
        // The insert-or-update helper runs inside one suspending transaction, so its steps commit
        // together or not at all.
        return RoomDatabaseKt.withTransaction(db, new Function1<Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(Continuation<? super Unit> transactionContinuation) {
                return AppExtensionsKt.insertOrUpdate(UserProfileDao.this, user, transactionContinuation);
            }
        }, continuation);
    }

    @Override
    public Object updateUser(User user, Continuation<? super Unit> continuation) {
        // If no stored row has the user's id, the update changes nothing. A constraint failure
        // aborts the statement and throws, so the transaction is rolled back.
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                db.beginTransaction();
                try {
                    updateAdapter.handle(user);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }
}
