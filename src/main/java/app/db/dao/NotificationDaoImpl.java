/*
 * Stores, lists and clears rows of the notifications table through Room, with each method
 * completing through a coroutine continuation. insertAll binds every NotificationEntity into one
 * reused INSERT OR REPLACE statement inside a write transaction, getAll maps every row back into
 * an entity, and deleteAll runs a shared DELETE statement in a write transaction. The database and
 * the two prepared statements built in the constructor are the only state kept between calls.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.data.dto.NotificationEntity;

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

public final class NotificationDaoImpl implements NotificationDao {
    /**
     * Database every statement, query and transaction below runs against.
     */
    public final RoomDatabase database;

    /**
     * Shared statement that clears the notifications table; deleteAll pairs each acquire with a
     * release.
     */
    public final SharedSQLiteStatement deleteAdapter;

    /**
     * Reusable insert statement whose bind fills the eight placeholders in column order.
     */
    public final EntityInsertionAdapter<NotificationEntity> insertionAdapter;

    public NotificationDaoImpl(RoomDatabase db) {
        this.database = db;
        this.insertionAdapter = new EntityInsertionAdapter<NotificationEntity>(db) {
            @Override // EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, NotificationEntity value) {
                // Placeholder numbers follow the column order in createQuery; id, eventId and
                // createdAt are bound directly, while each nullable field becomes NULL when
                // absent.
                statement.bindLong(1, value.id);
                if (value.body == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.body);
                }
                statement.bindLong(3, value.eventId);
                if (value.senderProfileImageSrc == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.senderProfileImageSrc);
                }
                // senderId is a boxed Long so the column can hold NULL, and getAll turns that NULL
                // back into null rather than a number.
                if (value.senderId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, value.senderId.longValue());
                }
                if (value.senderName == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.senderName);
                }
                statement.bindLong(7, value.createdAt);
                if (value.notificationType == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.notificationType);
                }
            }

            @Override // SharedSQLiteStatement
            public String createQuery() {
                // A row that clashes with an existing one on a unique key is overwritten, so
                // inserting a notification already stored updates it in place.
                return "INSERT OR REPLACE INTO `notifications` (`id`,`body`,`event_id`,`sender_profile_image_src`,`sender_id`,`sender_name`,`created_at`,`notification_type`) VALUES (?,?,?,?,?,?,?,?)";
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(db) {
            @Override // SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM notifications";
            }
        };
    }

    @Override // app.db.dao.NotificationDao
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                // Acquired before the transaction and released in finally after it ends, so the
                // statement returns for reuse even if the delete throws.
                SupportSQLiteStatement statement = NotificationDaoImpl.this.deleteAdapter.acquire();
                NotificationDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    NotificationDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NotificationDaoImpl.this.database.endTransaction();
                    NotificationDaoImpl.this.deleteAdapter.release(statement);
                }
            }
        }, continuation);
    }

    @Override // app.db.dao.NotificationDao
    public Object getAll(Continuation<? super List<NotificationEntity>> continuation) {
        // Takes no bind arguments; it is acquired on the calling thread and released in the
        // callable's finally after the cursor closes.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notifications", 0);
        return CoroutinesRoom.execute(this.database, false, new Callable<List<NotificationEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<NotificationEntity> call() {
                Cursor cursor = DBUtil.query(NotificationDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int bodyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "body");
                    int eventIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_id");
                    int senderProfileImageSrcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sender_profile_image_src");
                    int senderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sender_id");
                    int senderNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sender_name");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                    int notificationTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notification_type");
                    // Presized from the row count; an empty table gives an empty list.
                    ArrayList<NotificationEntity> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Arguments follow the NotificationEntity constructor order, and only
                        // sender_id is null-checked, keeping a NULL sender as null instead of a
                        // number.
                        result.add(new NotificationEntity(cursor.getLong(idIndex), cursor.getString(bodyIndex), cursor.getLong(eventIdIndex), cursor.getString(senderProfileImageSrcIndex), cursor.isNull(senderIdIndex) ? null : Long.valueOf(cursor.getLong(senderIdIndex)), cursor.getString(senderNameIndex), cursor.getLong(createdAtIndex), cursor.getString(notificationTypeIndex)));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override // app.db.dao.NotificationDao
    public Object insertAll(final List<NotificationEntity> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                // The whole list goes in one write transaction; an exception from insert skips
                // setTransactionSuccessful, so endTransaction rolls back every row from this call.
                NotificationDaoImpl.this.database.beginTransaction();
                try {
                    NotificationDaoImpl.this.insertionAdapter.insert(list);
                    NotificationDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NotificationDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
