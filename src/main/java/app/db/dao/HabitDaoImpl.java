/*
 * Stores and loads habit rows in the habit_table SQLite table through Room, and every public
 * method hands back its result through a coroutine continuation. Writes bind HabitEntity fields
 * into one reused INSERT OR REPLACE statement, reads turn each cursor row back into a HabitEntity,
 * and deletes either clear the table or build an IN list sized to the given ids. initialInsert and
 * singleInstanceInsert run the HabitDao base implementation inside one database transaction. The
 * only state shared between calls is the database and the two prepared statements built in the
 * constructor.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.data.dto.HabitEntity;
import app.model2.PageInfo;

import com.quaralio.lite_android.database.dao.HabitDao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class HabitDaoImpl extends HabitDao {

    /**
     * Database that owns every statement, query and transaction used here; all methods run their
     * work against it through Room's coroutine helpers.
     */
    public final RoomDatabase __db;

    /**
     * Reusable INSERT OR REPLACE statement for habit_table; insertAll hands it a whole list and it
     * calls bind once per entity.
     */
    public final EntityInsertionAdapter<HabitEntity> __insertionAdapterOfHabitEntity;

    /**
     * Reusable statement that deletes every row of habit_table; deleteAll must release it after
     * each use so it can be handed out again.
     */
    public final SharedSQLiteStatement habitDeleteAdapter;

    public HabitDaoImpl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfHabitEntity = new EntityInsertionAdapter<HabitEntity>(db) {
            @Override // EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, HabitEntity value) {
                // Placeholders are numbered from 1 in the same order as the column list in
                // createQuery, so adding or reordering a column means changing both together.
                statement.bindLong(1, value.habitId);
                statement.bindLong(2, value.teamId);
                statement.bindLong(3, value.memberId);
                if (value.description == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.description);
                }
                if (value.iconUrl == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.iconUrl);
                }
                Boolean active = value.active;
                // The nullable Boolean keeps three states in SQLite: true becomes 1, false becomes
                // 0 and null becomes NULL, which both finders read back the same way.
                Integer activeValue = active == null ? null : Integer.valueOf(active.booleanValue() ? 1 : 0);
                if (activeValue == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, activeValue.intValue());
                }
                if (value.name == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.name);
                }
                // The embedded page info is spread over two columns, and a null PageInfo writes
                // NULL to both, which is the case the readers treat as no page info. For example
                // hasMorePage true with totalCount 25 is stored as 1 and 25.
                PageInfo pageInfo = value.pageInfo;
                if (pageInfo != null) {
                    statement.bindLong(8, pageInfo.hasMorePage ? 1L : 0L);
                    statement.bindLong(9, pageInfo.totalCount);
                } else {
                    statement.bindNull(8);
                    statement.bindNull(9);
                }
            }

            @Override // SharedSQLiteStatement
            public String createQuery() {
                // OR REPLACE makes an entity that clashes with an existing row on a unique key
                // overwrite that row instead of failing the batch.
                return "INSERT OR REPLACE INTO `habit_table` (`habit_id`,`team_id`,`member_id`,`description`,`icon_url`,`active`,`name`,`page_info_has_more_page`,`page_info_total_count`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        };
        this.habitDeleteAdapter = new SharedSQLiteStatement(db) {
            @Override // SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM habit_table";
            }
        };
    }


    /**
     * Runs the base HabitDao initialInsert inside withTransaction, so what it does through this
     * database commits or rolls back as one unit; the qualified super call reaches the inherited
     * body, where calling this method would recurse into this override.
     */
    @Override // HabitDao
    public Object initialInsert(final List<HabitEntity> list, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(this.__db, new Function1() {
            @Override
            public Object invoke(Object innerContinuation) {
                return HabitDaoImpl.super.initialInsert(list, (Continuation) innerContinuation);
            }
        }, continuation);
    }

    /**
     * Returns the rows whose member_id equals the argument; the query is bound on the calling
     * thread and then run by CoroutinesRoom.execute with inTransaction false, so it is a plain
     * read.
     */
    @Override // HabitDao
    public Object findByHabitId(final long memberId, Continuation<? super List<HabitEntity>> continuation) {
        // Pooled query object with one bind argument; it must be released in the finally below so
        // the pool gets it back whether the read succeeds or throws.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM habit_table WHERE member_id = ?", 1);
        query.bindLong(1, memberId);
        return CoroutinesRoom.execute(this.__db, false, new Callable<List<HabitEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<HabitEntity> call() {
                // Column indexes are looked up by name once per query rather than per row; a
                // missing column throws before any row is read.
                Cursor cursor = DBUtil.query(HabitDaoImpl.this.__db, query, false, null);
                try {
                    int habitIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "habit_id");
                    int teamIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "team_id");
                    int memberIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "member_id");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int iconUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon_url");
                    int activeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "active");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int hasMorePageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "page_info_has_more_page");
                    int totalCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "page_info_total_count");
                    // Presized to the row count; when no row matches, the result is an empty list,
                    // not null.
                    ArrayList<HabitEntity> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long habitId = cursor.getLong(habitIdIndex);
                        long teamId = cursor.getLong(teamIdIndex);
                        long rowMemberId = cursor.getLong(memberIdIndex);
                        String description = cursor.getString(descriptionIndex);
                        String iconUrl = cursor.getString(iconUrlIndex);
                        // A NULL active column stays null instead of becoming false, and any
                        // non-zero value reads as true, so 1 gives true and 0 gives false.
                        Integer activeValue = cursor.isNull(activeIndex) ? null : Integer.valueOf(cursor.getInt(activeIndex));
                        Boolean active = activeValue == null ? null : Boolean.valueOf(activeValue.intValue() != 0);
                        String name = cursor.getString(nameIndex);
                        // The embedded page info is only absent when both of its columns are null
                        PageInfo pageInfo = null;
                        // Only rows where both page columns are NULL get a null pageInfo; a row
                        // with just one of them set still gets a PageInfo built from both columns.
                        if (!cursor.isNull(hasMorePageIndex) || !cursor.isNull(totalCountIndex)) {
                            pageInfo = new PageInfo(cursor.getInt(hasMorePageIndex) != 0, cursor.getInt(totalCountIndex));
                        }
                        result.add(new HabitEntity(habitId, teamId, rowMemberId, description, iconUrl, active, name, pageInfo));
                    }
                    return result;
                } finally {
                    // The cursor is closed before the query is released, both on normal return and
                    // on an exception.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Inserts the whole list in one write transaction, so a failure partway through leaves none of
     * this call's rows committed.
     */
    @Override // HabitDao
    public Object insertAll(final List<HabitEntity> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                // endTransaction rolls back unless setTransactionSuccessful ran first, so an
                // exception from insert skips it and undoes every row already written in this
                // call.
                HabitDaoImpl.this.__db.beginTransaction();
                try {
                    HabitDaoImpl.this.__insertionAdapterOfHabitEntity.insert(list);
                    HabitDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    HabitDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Same pattern as initialInsert: the base HabitDao singleInstanceInsert runs entirely inside
     * one Room transaction, and the super call reaches the inherited body rather than this
     * override.
     */
    @Override // HabitDao
    public Object singleInstanceInsert(final List<HabitEntity> list, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(this.__db, new Function1() {
            @Override
            public Object invoke(Object innerContinuation) {
                return HabitDaoImpl.super.singleInstanceInsert(list, (Continuation) innerContinuation);
            }
        }, continuation);
    }

    /**
     * Empties habit_table in a write transaction using the shared delete statement.
     */
    @Override // HabitDao
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                // Acquired before the transaction starts and released in finally after it ends, so
                // the shared statement is returned even when the delete fails.
                SupportSQLiteStatement statement = HabitDaoImpl.this.habitDeleteAdapter.acquire();
                HabitDaoImpl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    HabitDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    HabitDaoImpl.this.__db.endTransaction();
                    HabitDaoImpl.this.habitDeleteAdapter.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Deletes all rows whose team_id is in the list, building the statement text for the list's
     * size on every call.
     */
    @Override // HabitDao
    public Object deleteByTeamIds(final List<Long> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                // For a list of [3, 7] this yields DELETE FROM habit_table WHERE team_id IN (?,?)
                // and binds 3 to slot 1 and 7 to slot 2.
                StringBuilder builder = new StringBuilder("DELETE FROM habit_table WHERE team_id IN (");
                StringUtil.appendPlaceholders(builder, list.size());
                builder.append(")");
                // Compiled fresh with the exact placeholder count, unlike the shared statements,
                // because the count changes with each list.
                SupportSQLiteStatement statement = HabitDaoImpl.this.__db.compileStatement(builder.toString());
                int i = 1;
                for (Long l : list) {
                    // A null element is bound as NULL, which matches no row in an IN test, so it
                    // deletes nothing.
                    if (l == null) {
                        statement.bindNull(i);
                    } else {
                        statement.bindLong(i, l.longValue());
                    }
                    i++;
                }
                // The statement is compiled and bound before the transaction begins; only its
                // execution runs inside it.
                HabitDaoImpl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    HabitDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    HabitDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Same shape as deleteByTeamIds but matches member_id, so ids [5] run DELETE FROM habit_table
     * WHERE member_id IN (?) with 5 bound.
     */
    @Override // HabitDao
    public Object deleteByIds(final List<Long> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                StringBuilder builder = new StringBuilder("DELETE FROM habit_table WHERE member_id IN (");
                StringUtil.appendPlaceholders(builder, list.size());
                builder.append(")");
                SupportSQLiteStatement statement = HabitDaoImpl.this.__db.compileStatement(builder.toString());
                int i = 1;
                for (Long l : list) {
                    if (l == null) {
                        statement.bindNull(i);
                    } else {
                        statement.bindLong(i, l.longValue());
                    }
                    i++;
                }
                HabitDaoImpl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    HabitDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    HabitDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns rows whose team_id equals the argument, decoding each row exactly as findByHabitId
     * does, including the three-state active flag and the page info rule.
     */
    @Override // HabitDao
    public Object findByTeamId(final long teamId, Continuation<? super List<HabitEntity>> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM habit_table WHERE team_id = ?", 1);
        query.bindLong(1, teamId);
        return CoroutinesRoom.execute(this.__db, false, new Callable<List<HabitEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<HabitEntity> call() {
                Cursor cursor = DBUtil.query(HabitDaoImpl.this.__db, query, false, null);
                try {
                    int habitIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "habit_id");
                    int teamIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "team_id");
                    int memberIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "member_id");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int iconUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon_url");
                    int activeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "active");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int hasMorePageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "page_info_has_more_page");
                    int totalCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "page_info_total_count");
                    ArrayList<HabitEntity> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long habitId = cursor.getLong(habitIdIndex);
                        // The row's own team_id is read from the cursor rather than reusing the
                        // parameter, though the WHERE clause makes them equal.
                        long rowTeamId = cursor.getLong(teamIdIndex);
                        long memberId = cursor.getLong(memberIdIndex);
                        String description = cursor.getString(descriptionIndex);
                        String iconUrl = cursor.getString(iconUrlIndex);
                        Integer activeValue = cursor.isNull(activeIndex) ? null : Integer.valueOf(cursor.getInt(activeIndex));
                        Boolean active = activeValue == null ? null : Boolean.valueOf(activeValue.intValue() != 0);
                        String name = cursor.getString(nameIndex);
                        // The embedded page info is only absent when both of its columns are null
                        PageInfo pageInfo = null;
                        if (!cursor.isNull(hasMorePageIndex) || !cursor.isNull(totalCountIndex)) {
                            pageInfo = new PageInfo(cursor.getInt(hasMorePageIndex) != 0, cursor.getInt(totalCountIndex));
                        }
                        result.add(new HabitEntity(habitId, rowTeamId, memberId, description, iconUrl, active, name, pageInfo));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
