/*
 * Saves, lists and clears manager_surprise_boxes rows through Room, with each method completing
 * through a coroutine continuation. Plain fields map to their own columns, add_premium is stored
 * as 1 or 0, and the prizeAmounts list is written as JSON with the Gson instance from this DAO's
 * DefaultGsonConverter and parsed back from that JSON on read. insertAll runs the reused INSERT OR
 * REPLACE statement in a write transaction, getAll decodes every row, and deleteAll runs a shared
 * DELETE statement in a write transaction.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.converters.DefaultGsonConverter;
import app.converters.LabelListToken;
import app.converters.LabelListSerializeToken;
import app.data.dto.ManagerSurpriseBoxEntity;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SurpriseBoxDaoImpl implements SurpriseBoxDao {
    /**
     * One converter per DAO instance, shared by bind and getAll for the prize amounts JSON.
     */
    public final DefaultGsonConverter converter;

    public final RoomDatabase database;

    /**
     * Shared statement that clears the table; deleteAll pairs each acquire with a release.
     */
    public final SharedSQLiteStatement deleteAdapter;

    /**
     * Reusable insert statement; insertAll passes it whole lists and it calls bind once per
     * entity.
     */
    public final EntityInsertionAdapter<ManagerSurpriseBoxEntity> insertionAdapter;

    public SurpriseBoxDaoImpl(RoomDatabase db) {
        this.converter = new DefaultGsonConverter();
        this.database = db;
        this.insertionAdapter = new EntityInsertionAdapter<ManagerSurpriseBoxEntity>(db) {
            @Override // EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, ManagerSurpriseBoxEntity value) {
                // Bind order must match the column list in createQuery, from id at 1 through
                // prize_amounts at 9.
                statement.bindLong(1, value.id);
                if (value.candidateFullName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.candidateFullName);
                }
                statement.bindLong(3, value.createdAt);
                if (value.nominatorProfileImageUrl == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.nominatorProfileImageUrl);
                }
                if (value.nominatorFullName == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.nominatorFullName);
                }
                statement.bindLong(6, value.nominatorId);
                if (value.subCategoryName == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.subCategoryName);
                }
                // The primitive boolean never binds NULL; true is stored as 1 and false as 0, and
                // getAll reads any non-zero value as true.
                statement.bindLong(8, value.addPremium ? 1L : 0L);
                // Prize amounts are stored as a JSON array
                Gson gson = SurpriseBoxDaoImpl.this.converter.getGson();
                // Written with the type from LabelListSerializeToken but read with the one from
                // LabelListToken. Both must describe the same list shape for stored values to
                // round-trip.
                Type type = new LabelListSerializeToken().getType();
                // Gson writes a null list as the text null, so column 9 always receives a string
                // rather than SQL NULL.
                String json = gson.toJson(value.prizeAmounts, type);
                statement.bindString(9, json);
            }

            @Override // SharedSQLiteStatement
            public String createQuery() {
                // OR REPLACE overwrites an existing row that clashes on a unique key, so inserting
                // a box that is already stored replaces its prize amounts too.
                return "INSERT OR REPLACE INTO `manager_surprise_boxes` (`id`,`candidate_full_name`,`created_at`,`nominator_profile_image_url`,`nominator_full_name`,`nominator_id`,`sub_category_name`,`add_premium`,`prize_amounts`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(db) {
            @Override // SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM manager_surprise_boxes";
            }
        };
    }

    @Override // app.db.dao.SurpriseBoxDao
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                // Acquired before the transaction and released in finally after it ends, so the
                // shared statement goes back for reuse even when the delete throws.
                SupportSQLiteStatement statement = SurpriseBoxDaoImpl.this.deleteAdapter.acquire();
                SurpriseBoxDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    SurpriseBoxDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SurpriseBoxDaoImpl.this.database.endTransaction();
                    SurpriseBoxDaoImpl.this.deleteAdapter.release(statement);
                }
            }
        }, continuation);
    }

    @Override // app.db.dao.SurpriseBoxDao
    public Object getAll(Continuation<? super List<ManagerSurpriseBoxEntity>> continuation) {
        // Takes no bind arguments; it is released in the callable's finally after the cursor is
        // closed.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM manager_surprise_boxes", 0);
        return CoroutinesRoom.execute(this.database, false, new Callable<List<ManagerSurpriseBoxEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<ManagerSurpriseBoxEntity> call() {
                Cursor cursor = DBUtil.query(SurpriseBoxDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int candidateFullNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "candidate_full_name");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                    int nominatorProfileImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nominator_profile_image_url");
                    int nominatorFullNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nominator_full_name");
                    int nominatorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nominator_id");
                    int subCategoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sub_category_name");
                    int addPremiumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_premium");
                    int prizeAmountsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "prize_amounts");
                    // Presized from the row count; an empty table gives an empty list.
                    ArrayList<ManagerSurpriseBoxEntity> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String candidateFullName = cursor.getString(candidateFullNameIndex);
                        long createdAt = cursor.getLong(createdAtIndex);
                        String nominatorProfileImageUrl = cursor.getString(nominatorProfileImageUrlIndex);
                        String nominatorFullName = cursor.getString(nominatorFullNameIndex);
                        long nominatorId = cursor.getLong(nominatorIdIndex);
                        String subCategoryName = cursor.getString(subCategoryNameIndex);
                        // Any non-zero stored value reads as true, matching the 1 or 0 written by
                        // bind.
                        boolean addPremium = cursor.getInt(addPremiumIndex) != 0;
                        String prizeAmountsJson = cursor.getString(prizeAmountsIndex);
                        // Gson and the type are fetched again for every row; the stored text is
                        // parsed with LabelListToken's type, the counterpart of the type used when
                        // writing.
                        Gson gson = SurpriseBoxDaoImpl.this.converter.getGson();
                        Type type = new LabelListToken().getType();
                        // The text null that bind writes for a null list parses back to null, so a
                        // null prizeAmounts comes back as null.
                        List prizeAmounts = (List) gson.fromJson(prizeAmountsJson, type);
                        result.add(new ManagerSurpriseBoxEntity(id, candidateFullName, createdAt, nominatorProfileImageUrl, nominatorFullName, nominatorId, subCategoryName, addPremium, prizeAmounts));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override // app.db.dao.SurpriseBoxDao
    public Object insertAll(final List<ManagerSurpriseBoxEntity> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                // The whole list goes in one write transaction; if insert or the JSON step in bind
                // throws, setTransactionSuccessful is skipped and endTransaction rolls back every
                // row from this call.
                SurpriseBoxDaoImpl.this.database.beginTransaction();
                try {
                    SurpriseBoxDaoImpl.this.insertionAdapter.insert(list);
                    SurpriseBoxDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SurpriseBoxDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
