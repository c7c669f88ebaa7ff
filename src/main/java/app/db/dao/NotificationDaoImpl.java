package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.data.dto.NotificationEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the notifications table. Every column maps one-to-one to a NotificationEntity field
 * with no conversion.
 */
public final class NotificationDaoImpl implements NotificationDao {
    public final RoomDatabase database;

    public final m1.x.m deleteAdapter;

    public final m1.x.d_2<NotificationEntity> insertionAdapter;

    public NotificationDaoImpl(RoomDatabase db) {
        this.database = db;
        // Positions 1 to 8 follow the column list returned by b(), so keep both in step.
        this.insertionAdapter = new m1.x.d_2<NotificationEntity>(db) {
            @Override // m1.x.d_2
            public void d(m1.z.a.f.f statement, NotificationEntity value) {
                statement.a.bindLong(1, value.id);
                if (value.body == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindString(2, value.body);
                }
                // eventId and createdAt are primitives and are always bound as numbers.
                statement.a.bindLong(3, value.eventId);
                if (value.senderProfileImageSrc == null) {
                    statement.a.bindNull(4);
                } else {
                    statement.a.bindString(4, value.senderProfileImageSrc);
                }
                // senderId is a nullable Long and is stored as NULL rather than 0, so a missing
                // sender survives a round trip.
                if (value.senderId == null) {
                    statement.a.bindNull(5);
                } else {
                    statement.a.bindLong(5, value.senderId.longValue());
                }
                if (value.senderName == null) {
                    statement.a.bindNull(6);
                } else {
                    statement.a.bindString(6, value.senderName);
                }
                statement.a.bindLong(7, value.createdAt);
                if (value.notificationType == null) {
                    statement.a.bindNull(8);
                } else {
                    statement.a.bindString(8, value.notificationType);
                }
            }

            @Override // m1.x.m
            public String b() {
                return "INSERT OR REPLACE INTO `notifications` (`id`,`body`,`event_id`,`sender_profile_image_src`,`sender_id`,`sender_name`,`created_at`,`notification_type`) VALUES (?,?,?,?,?,?,?,?)";
            }
        };
        this.deleteAdapter = new m1.x.m(db) {
            @Override // m1.x.m
            public String b() {
                // Clears every notification.
                return "DELETE FROM notifications";
            }
        };
    }

    @Override // app.db.dao.NotificationDao
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return m1.x.a_2.b(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                m1.z.a.f.f statement = NotificationDaoImpl.this.deleteAdapter.a();
                NotificationDaoImpl.this.database.c();
                try {
                    statement.d();
                    NotificationDaoImpl.this.database.m();
                    return Unit.INSTANCE;
                } finally {
                    NotificationDaoImpl.this.database.h();
                    NotificationDaoImpl.this.deleteAdapter.c(statement);
                }
            }
        }, continuation);
    }

    @Override // app.db.dao.NotificationDao
    public Object getAll(Continuation<? super List<NotificationEntity>> continuation) {
        final m1.x.j query = m1.x.j.e("SELECT * FROM notifications", 0);
        return m1.x.a_2.b(this.database, false, new Callable<List<NotificationEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<NotificationEntity> call() {
                Cursor cursor = m1.x.q.b.b(NotificationDaoImpl.this.database, query, false, null);
                try {
                    // Looked up by name, so the column order of SELECT * does not matter.
                    int idIndex = m1.n.a_2.t(cursor, "id");
                    int bodyIndex = m1.n.a_2.t(cursor, "body");
                    int eventIdIndex = m1.n.a_2.t(cursor, "event_id");
                    int senderProfileImageSrcIndex = m1.n.a_2.t(cursor, "sender_profile_image_src");
                    int senderIdIndex = m1.n.a_2.t(cursor, "sender_id");
                    int senderNameIndex = m1.n.a_2.t(cursor, "sender_name");
                    int createdAtIndex = m1.n.a_2.t(cursor, "created_at");
                    int notificationTypeIndex = m1.n.a_2.t(cursor, "notification_type");
                    ArrayList<NotificationEntity> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Constructor arguments follow the column order. sender_id is checked with
                        // isNull first, so NULL comes back as null instead of 0.
                        arrayList.add(new NotificationEntity(cursor.getLong(idIndex), cursor.getString(bodyIndex), cursor.getLong(eventIdIndex), cursor.getString(senderProfileImageSrcIndex), cursor.isNull(senderIdIndex) ? null : Long.valueOf(cursor.getLong(senderIdIndex)), cursor.getString(senderNameIndex), cursor.getLong(createdAtIndex), cursor.getString(notificationTypeIndex)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.i();
                }
            }
        }, continuation);
    }

    @Override // app.db.dao.NotificationDao
    public Object insertAll(final List<NotificationEntity> list, Continuation<? super Unit> continuation) {
        return m1.x.a_2.b(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                NotificationDaoImpl.this.database.c();
                try {
                    NotificationDaoImpl.this.insertionAdapter.e(list);
                    NotificationDaoImpl.this.database.m();
                    return Unit.INSTANCE;
                } finally {
                    NotificationDaoImpl.this.database.h();
                }
            }
        }, continuation);
    }
}
