/*
 * Room data access object for the other_users_table, which flattens one OtherUserDataEntity into
 * twenty columns. Writes go through two prebuilt statements that share one binding layout: an
 * insert-or-replace adapter for insertEntity and an update-or-replace adapter for deleteEntity.
 * Each write runs inside its own transaction through CoroutinesRoom.execute. Reads come back as a
 * Flow from observeById, which rebuilds the entity from the same columns each time the table
 * changes. The prize list is kept as JSON through one converter instance, used on both the write
 * and the read path. The latitude/longitude pair and the six highlight columns are folded back
 * into nullable embedded objects.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.converters.DorvoRaUserPrizeConverter;
import app.data.dto.HighlightsEmbedded;
import app.data.dto.LatLngEmbedded;
import app.data.dto.OtherUserDataEntity;
import app.dorvora.map.DorvoRaUserPrizeItem;

import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class OtherUserDaoImpl implements EntityDao {
    /**
     * Room database that the adapters, transactions and the observing query all run against.
     */
    private final RoomDatabase database;

    /**
     * Compiled INSERT OR REPLACE statement. bind fills parameters 1 to 20 in the same order as the
     * column list in createQuery.
     */
    private final EntityInsertionAdapter<OtherUserDataEntity> insertionAdapter;

    /**
     * Compiled UPDATE statement. It binds the same 20 values as the insert and then the user id a
     * second time for the WHERE clause.
     */
    private final  EntityDeletionOrUpdateAdapter<OtherUserDataEntity> updateAdapter;

    /**
     * One converter instance serializes prizeItems on write and parses the
     * surprise_day_prize_items column on read, so both directions use the same JSON form.
     */
    private final DorvoRaUserPrizeConverter converter = new DorvoRaUserPrizeConverter();

    public OtherUserDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<OtherUserDataEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row whose user_id already exists is removed and the new
                // values are written in its place, so inserting the same user twice leaves one row
                // holding the latest data.
                return "INSERT OR REPLACE INTO `other_users_table` (`user_id`,`full_name`,`initials`,`position`,`address`,`city`,`country`,`solterex_url`,`department`,`about`,`profile_image_url`,`surprise_day_prize_items`,`locationlatitude`,`locationlongitude`,`highlihgtscompany_name`,`highlihgtscompany_image_url`,`highlihgtscompany_amount`,`highlihgtscompany_measure_type`,`highlihgtscheers_count`,`highlihgtssurprises_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, OtherUserDataEntity entity) {
                // Parameter positions are 1-based and must match the column order above. Nullable
                // strings go through bindNull, because the statement keeps values from earlier
                // bindings.
                statement.bindLong(1, entity.userId);
                if (entity.fullName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.fullName);
                }
                if (entity.initials == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.initials);
                }
                if (entity.position == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.position);
                }
                if (entity.address == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.address);
                }
                if (entity.city == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.city);
                }
                if (entity.country == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.country);
                }
                if (entity.solterexUrl == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.solterexUrl);
                }
                if (entity.department == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.department);
                }
                if (entity.about == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.about);
                }
                if (entity.profileImageUrl == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.profileImageUrl);
                }
                // The prize list is stored as one JSON string in column 12 and is not normalized
                // into its own table.
                String json = converter.toJson(entity.prizeItems);
                statement.bindString(12, json);
                // Both coordinates are written together or set to null together, so a missing
                // latLng becomes two NULL columns.
                if (entity.latLng != null) {
                    statement.bindDouble(13, entity.latLng.latitude);
                    statement.bindDouble(14, entity.latLng.longitude);
                } else {
                    statement.bindNull(13);
                    statement.bindNull(14);
                }
                // A missing highlights object sets all six highlight columns to NULL. On read,
                // that all-NULL pattern is what turns back into a null highlights object.
                if (entity.highlights == null) {
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                    statement.bindNull(18);
                    statement.bindNull(19);
                    statement.bindNull(20);
                } else {
                    if (entity.highlights.companyName == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindString(15, entity.highlights.companyName);
                    }
                    if (entity.highlights.companyImageUrl == null) {
                        statement.bindNull(16);
                    } else {
                        statement.bindString(16, entity.highlights.companyImageUrl);
                    }
                    if (entity.highlights.companyAmount == null) {
                        statement.bindNull(17);
                    } else {
                        statement.bindString(17, entity.highlights.companyAmount);
                    }
                    // When highlights is present, these three integer columns are never NULL. A
                    // row written this way therefore always reads back with a non-null highlights
                    // object, even if the three strings are null.
                    statement.bindLong(18, entity.highlights.companyMeasureTypeOrdinal);
                    statement.bindLong(19, entity.highlights.cheersCount);
                    statement.bindLong(20, entity.highlights.surprisesCount);
                }
            }
        };
        // The binding body repeats the insert adapter's positions 1 to 20 exactly. Any column
        // added to one adapter has to be added to the other, and to the cursor read in
        // observeById.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<OtherUserDataEntity>(database) {
            @Override
            public String createQuery() {
                // The WHERE clause matches on the old user_id, and SET writes user_id again from
                // the same entity, so the key stays the same. OR REPLACE resolves a constraint
                // conflict by deleting the conflicting row.
                return "UPDATE OR REPLACE `other_users_table` SET `user_id` = ?,`full_name` = ?,`initials` = ?,`position` = ?,`address` = ?,`city` = ?,`country` = ?,`solterex_url` = ?,`department` = ?,`about` = ?,`profile_image_url` = ?,`surprise_day_prize_items` = ?,`locationlatitude` = ?,`locationlongitude` = ?,`highlihgtscompany_name` = ?,`highlihgtscompany_image_url` = ?,`highlihgtscompany_amount` = ?,`highlihgtscompany_measure_type` = ?,`highlihgtscheers_count` = ?,`highlihgtssurprises_count` = ? WHERE `user_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, OtherUserDataEntity entity) {
                statement.bindLong(1, entity.userId);
                if (entity.fullName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.fullName);
                }
                if (entity.initials == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.initials);
                }
                if (entity.position == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.position);
                }
                if (entity.address == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.address);
                }
                if (entity.city == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.city);
                }
                if (entity.country == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.country);
                }
                if (entity.solterexUrl == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.solterexUrl);
                }
                if (entity.department == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.department);
                }
                if (entity.about == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.about);
                }
                if (entity.profileImageUrl == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.profileImageUrl);
                }
                String json = converter.toJson(entity.prizeItems);
                statement.bindString(12, json);
                if (entity.latLng != null) {
                    statement.bindDouble(13, entity.latLng.latitude);
                    statement.bindDouble(14, entity.latLng.longitude);
                } else {
                    statement.bindNull(13);
                    statement.bindNull(14);
                }
                if (entity.highlights == null) {
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                    statement.bindNull(18);
                    statement.bindNull(19);
                    statement.bindNull(20);
                } else {
                    if (entity.highlights.companyName == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindString(15, entity.highlights.companyName);
                    }
                    if (entity.highlights.companyImageUrl == null) {
                        statement.bindNull(16);
                    } else {
                        statement.bindString(16, entity.highlights.companyImageUrl);
                    }
                    if (entity.highlights.companyAmount == null) {
                        statement.bindNull(17);
                    } else {
                        statement.bindString(17, entity.highlights.companyAmount);
                    }
                    statement.bindLong(18, entity.highlights.companyMeasureTypeOrdinal);
                    statement.bindLong(19, entity.highlights.cheersCount);
                    statement.bindLong(20, entity.highlights.surprisesCount);
                }
                // Parameter 21 feeds the WHERE clause. Because it takes the same entity.userId as
                // parameter 1, the statement only touches the row whose key equals the entity's
                // id.
                statement.bindLong(21, entity.userId);
            }
        };
    }

    /**
     * Suspends until the insert finishes and resumes with the rowid from insertAndReturnId. The
     * Object return value follows the Kotlin suspend-function convention of taking a Continuation.
     */
    @Override
    public Object insertEntity(final OtherUserDataEntity entity, final Continuation<? super Long> continuation) {
        // The true argument tells Room the callable runs in a transaction. The callable also
        // opens, marks and ends its own transaction, so a thrown exception rolls back the write.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                database.beginTransaction();
                try {
                    long rowId = insertionAdapter.insertAndReturnId(entity);
                    database.setTransactionSuccessful();
                    return rowId;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }


    /**
     * Despite its name, this method runs the update adapter's handle on the entity. It rewrites
     * the row matching entity.userId with the entity's current values, and it removes nothing
     * through a DELETE statement.
     */
    @Override
    public Object deleteEntity(final OtherUserDataEntity entity, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                database.beginTransaction();
                try {
                    // handle binds all 21 parameters and executes the UPDATE. If no row has this
                    // user_id, nothing changes.
                    updateAdapter.handle(entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns a cold Flow that emits the user with this id, or null when no row matches. It emits
     * again each time other_users_table is invalidated.
     */
    @Override
    public Flow<OtherUserDataEntity> observeById(final long userId) {
        // The query is acquired and bound once, outside the callable. Every re-run of the flow
        // reuses this same bound statement instead of binding again.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM other_users_table WHERE user_id=?", 1);
        statement.bindLong(1, userId);
        // The table-name array is what Room watches for invalidation. A write to other_users_table
        // through any DAO triggers a fresh call of this callable.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"other_users_table"}, new Callable<OtherUserDataEntity>() {
            @Override
            public OtherUserDataEntity call() {
                OtherUserDataEntity entity = null;
                // Each emission opens a new cursor from the shared statement. The statement is not
                // released here, because later emissions still need it.
                Cursor cursor = DBUtil.query(OtherUserDaoImpl.this.database, statement, false, null);

                try {
                    // Column indexes are looked up by name rather than assumed by position. A
                    // column that has been renamed or dropped fails loudly here instead of reading
                    // the wrong data.
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                    int fullNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "full_name");
                    int initialsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "initials");
                    int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                    int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                    int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                    int countryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country");
                    int solterexUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "solterex_url");
                    int departmentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "department");
                    int aboutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "about");
                    int profileImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_image_url");
                    int prizeItemsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "surprise_day_prize_items");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "locationlatitude");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "locationlongitude");
                    int companyNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "highlihgtscompany_name");
                    int companyImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "highlihgtscompany_image_url");
                    int companyAmountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "highlihgtscompany_amount");
                    int companyMeasureTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "highlihgtscompany_measure_type");
                    int cheersCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "highlihgtscheers_count");
                    int surprisesCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "highlihgtssurprises_count");

                    // Only the first row is read. With no match the cursor is empty, entity stays
                    // null, and the flow emits null.
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(userIdIndex);
                        String fullName = cursor.getString(fullNameIndex);
                        String initials = cursor.getString(initialsIndex);
                        String position = cursor.getString(positionIndex);
                        String address = cursor.getString(addressIndex);
                        String city = cursor.getString(cityIndex);
                        String country = cursor.getString(countryIndex);
                        String solterexUrl = cursor.getString(solterexUrlIndex);
                        String department = cursor.getString(departmentIndex);
                        String about = cursor.getString(aboutIndex);
                        String profileImageUrl = cursor.getString(profileImageUrlIndex);
                        String prizeItemsJson = cursor.getString(prizeItemsIndex);
                        // Parses the stored JSON back into the prize list with the same converter
                        // used by bind.
                        List<DorvoRaUserPrizeItem> prizeItems = converter.fromJson(prizeItemsJson);
                        LatLngEmbedded latLngEmbedded;

                        // The location is dropped only when both coordinates are NULL. If at least
                        // one is present, a LatLngEmbedded is built from both values.
                        if (cursor.isNull(latitudeIndex) && cursor.isNull(longitudeIndex)) {
                            latLngEmbedded = null;
                        } else {
                            double latitude = cursor.getDouble(latitudeIndex);
                            double longitude = cursor.getDouble(longitudeIndex);
                            latLngEmbedded = new LatLngEmbedded(latitude, longitude);
                        }
                        HighlightsEmbedded highlightsEmbedded;
                        // The highlights object is treated as absent only when all six columns are
                        // NULL. For example, a NULL company name with cheers count 3 still builds
                        // a HighlightsEmbedded with companyName null and cheersCount 3.
                        if (cursor.isNull(companyNameIndex) && cursor.isNull(companyImageUrlIndex) && cursor.isNull(companyAmountIndex) && cursor.isNull(companyMeasureTypeIndex) && cursor.isNull(cheersCountIndex) && cursor.isNull(surprisesCountIndex)) {
                            highlightsEmbedded = null;
                        } else {

                            String companyName = cursor.getString(companyNameIndex);
                            String companyImageUrl = cursor.getString(companyImageUrlIndex);
                            String companyAmount = cursor.getString(companyAmountIndex);
                            // The measure type comes back as the same integer that bind stored
                            // from companyMeasureTypeOrdinal.
                            int companyMeasureType = cursor.getInt(companyMeasureTypeIndex);
                            int cheersCount = cursor.getInt(cheersCountIndex);
                            int surprisesCount = cursor.getInt(surprisesCountIndex);
                            highlightsEmbedded = new HighlightsEmbedded(companyName, companyImageUrl, companyAmount, companyMeasureType, cheersCount, surprisesCount);
                        }

                        // The constructor's argument order differs from the column order: latLng
                        // comes after country, highlights after profileImageUrl, and prizeItems
                        // last. Match this order when adding fields.
                        entity = new OtherUserDataEntity(id, fullName, initials, position,
                                address, city, country,
                                latLngEmbedded,
                                solterexUrl, department, about,
                                profileImageUrl, highlightsEmbedded,
                                prizeItems);
                    }
                    return entity;
                } finally {
                    // The cursor is closed on every run, including when a column lookup throws.
                    // The shared statement stays open for the next emission.
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The bound query is returned to Room's statement pool only when this callable is
                // garbage-collected, because the flow may re-run it at any time before then.
                statement.release();
            }
        });
    }
}
