package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.converters.DefaultGsonConverter;
import app.converters.LabelListToken;
import app.converters.LabelListTokenB;
import app.data.dto.ManagerSurpriseBoxEntity;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for manager_surprise_boxes. The prizeAmounts list is kept in one text column.
 */
public final class SurpriseBoxDaoImpl implements SurpriseBoxDao {
    public final DefaultGsonConverter converter;

    public final RoomDatabase database;

    public final m1.x.m deleteAdapter;

    public final m1.x.d_2<ManagerSurpriseBoxEntity> insertionAdapter;

    public SurpriseBoxDaoImpl(RoomDatabase db) {
        // One converter per DAO, shared by the insert adapter and getAll, so writing and reading
        // use the same Gson instance settings.
        this.converter = new DefaultGsonConverter();
        this.database = db;
        this.insertionAdapter = new m1.x.d_2<ManagerSurpriseBoxEntity>(db) {
            @Override // m1.x.d_2
            public void d(m1.z.a.f.f statement, ManagerSurpriseBoxEntity value) {
                statement.a.bindLong(1, value.id);
                if (value.candidateFullName == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindString(2, value.candidateFullName);
                }
                statement.a.bindLong(3, value.createdAt);
                if (value.nominatorProfileImageUrl == null) {
                    statement.a.bindNull(4);
                } else {
                    statement.a.bindString(4, value.nominatorProfileImageUrl);
                }
                if (value.nominatorFullName == null) {
                    statement.a.bindNull(5);
                } else {
                    statement.a.bindString(5, value.nominatorFullName);
                }
                statement.a.bindLong(6, value.nominatorId);
                if (value.subCategoryName == null) {
                    statement.a.bindNull(7);
                } else {
                    statement.a.bindString(7, value.subCategoryName);
                }
                // addPremium is a primitive boolean, so it is always stored as 1 or 0 and never as
                // NULL.
                statement.a.bindLong(8, value.addPremium ? 1L : 0L);
                // Prize amounts are stored as a JSON array
                Gson gson = SurpriseBoxDaoImpl.this.converter.getGson();
                // Written with the type from LabelListTokenB but read with the one from
                // LabelListToken. Both must describe the same list shape for stored values to
                // round-trip.
                Type type = new LabelListTokenB().getType();
                String json = gson.toJson(value.prizeAmounts, type);
                // Unlike the string fields, there is no NULL branch here, and column 9 always
                // receives the Gson output.
                statement.a.bindString(9, json);
            }

            @Override // m1.x.m
            public String b() {
                // The bind order in d() must follow this column list.
                return "INSERT OR REPLACE INTO `manager_surprise_boxes` (`id`,`candidate_full_name`,`created_at`,`nominator_profile_image_url`,`nominator_full_name`,`nominator_id`,`sub_category_name`,`add_premium`,`prize_amounts`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deleteAdapter = new m1.x.m(db) {
            @Override // m1.x.m
            public String b() {
                // Clears every surprise box row.
                return "DELETE FROM manager_surprise_boxes";
            }
        };
    }

    @Override // app.db.dao.SurpriseBoxDao
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return m1.x.a_2.b(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                m1.z.a.f.f statement = SurpriseBoxDaoImpl.this.deleteAdapter.a();
                SurpriseBoxDaoImpl.this.database.c();
                try {
                    statement.d();
                    SurpriseBoxDaoImpl.this.database.m();
                    return Unit.INSTANCE;
                } finally {
                    SurpriseBoxDaoImpl.this.database.h();
                    SurpriseBoxDaoImpl.this.deleteAdapter.c(statement);
                }
            }
        }, continuation);
    }

    @Override // app.db.dao.SurpriseBoxDao
    public Object getAll(Continuation<? super List<ManagerSurpriseBoxEntity>> continuation) {
        // No placeholders, hence 0 arguments. Returns all rows, or an empty list when the table is
        // empty.
        final m1.x.j query = m1.x.j.e("SELECT * FROM manager_surprise_boxes", 0);
        return m1.x.a_2.b(this.database, false, new Callable<List<ManagerSurpriseBoxEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<ManagerSurpriseBoxEntity> call() {
                Cursor cursor = m1.x.q.b.b(SurpriseBoxDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = m1.n.a_2.t(cursor, "id");
                    int candidateFullNameIndex = m1.n.a_2.t(cursor, "candidate_full_name");
                    int createdAtIndex = m1.n.a_2.t(cursor, "created_at");
                    int nominatorProfileImageUrlIndex = m1.n.a_2.t(cursor, "nominator_profile_image_url");
                    int nominatorFullNameIndex = m1.n.a_2.t(cursor, "nominator_full_name");
                    int nominatorIdIndex = m1.n.a_2.t(cursor, "nominator_id");
                    int subCategoryNameIndex = m1.n.a_2.t(cursor, "sub_category_name");
                    int addPremiumIndex = m1.n.a_2.t(cursor, "add_premium");
                    int prizeAmountsIndex = m1.n.a_2.t(cursor, "prize_amounts");
                    ArrayList<ManagerSurpriseBoxEntity> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String candidateFullName = cursor.getString(candidateFullNameIndex);
                        long createdAt = cursor.getLong(createdAtIndex);
                        String nominatorProfileImageUrl = cursor.getString(nominatorProfileImageUrlIndex);
                        String nominatorFullName = cursor.getString(nominatorFullNameIndex);
                        long nominatorId = cursor.getLong(nominatorIdIndex);
                        String subCategoryName = cursor.getString(subCategoryNameIndex);
                        // Any non-zero stored value reads as true.
                        boolean addPremium = cursor.getInt(addPremiumIndex) != 0;
                        String prizeAmountsJson = cursor.getString(prizeAmountsIndex);
                        // JSON is parsed once per row, so the cost of getAll grows with the size
                        // of each stored prize list.
                        Gson gson = SurpriseBoxDaoImpl.this.converter.getGson();
                        Type type = new LabelListToken().getType();
                        // A raw List: the element type comes from the token and is not checked
                        // here.
                        List prizeAmounts = (List) gson.fromJson(prizeAmountsJson, type);
                        arrayList.add(new ManagerSurpriseBoxEntity(id, candidateFullName, createdAt, nominatorProfileImageUrl, nominatorFullName, nominatorId, subCategoryName, addPremium, prizeAmounts));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.i();
                }
            }
        }, continuation);
    }

    @Override // app.db.dao.SurpriseBoxDao
    public Object insertAll(final List<ManagerSurpriseBoxEntity> list, Continuation<? super Unit> continuation) {
        return m1.x.a_2.b(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                SurpriseBoxDaoImpl.this.database.c();
                try {
                    SurpriseBoxDaoImpl.this.insertionAdapter.e(list);
                    SurpriseBoxDaoImpl.this.database.m();
                    return Unit.INSTANCE;
                } finally {
                    SurpriseBoxDaoImpl.this.database.h();
                }
            }
        }, continuation);
    }
}
