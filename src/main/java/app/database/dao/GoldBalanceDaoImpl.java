/*
 * Stores and reads a gold balance in the gold_balance table through Room, offering suspend-style
 * methods that take a Continuation, plus a Flow. The constructor builds two statement adapters:
 * one inserts a balance and replaces any row with the same id, and the other rewrites the row
 * matched by id. Writes run in transactions, either through CoroutinesRoom.execute with a Callable
 * or through withTransaction with a block that receives the transaction's continuation. setBalance
 * always writes id 1 through upsertBalance, which hands off to the interface's default
 * insertOrUpdate. Reads return the balance column of the first row SQLite yields.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.catalog.remote.model.GoldBalance;

import java.util.concurrent.Callable;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabaseKt;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function1;

public final class GoldBalanceDaoImpl implements GoldBalanceDao {
    public final RoomDatabase database;
    /**
     * Inserting a balance whose id already exists overwrites that row instead of failing.
     */
    public final EntityInsertionAdapter<GoldBalance> insertionAdapter;
    /**
     * Issues an UPDATE keyed by id, so a balance whose id matches no row changes nothing.
     */
    public final EntityDeletionOrUpdateAdapter<GoldBalance> updateAdapter;

    public GoldBalanceDaoImpl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                GoldBalance balance = (GoldBalance) entity;
                // Placeholders are 1-based: 1 is id and 2 is balance, matching the column order in
                // createQuery.
                statement.bindLong(1, balance.getId());
                statement.bindLong(2, balance.getBalance());
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `gold_balance` (`id`,`balance`) VALUES (?,?)";
            }
        };
        updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                GoldBalance balance = (GoldBalance) entity;
                statement.bindLong(1, balance.getId());
                statement.bindLong(2, balance.getBalance());
                // The id is bound twice, as the new id and in the WHERE clause. For GoldBalance(1,
                // 50), the statement sets id 1 and balance 50 where id is 1.
                statement.bindLong(3, balance.getId());
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `gold_balance` SET `id` = ?,`balance` = ? WHERE `id` = ?";
            }
        };
    }

    @Override
    public Object setBalance(int balance, Continuation<? super Unit> continuation) {
        // The block runs inside a Room transaction and receives a continuation tied to it, which
        // it hands to upsertBalance.
        return RoomDatabaseKt.withTransaction(database, new Function1() {
            @Override
            public Object invoke(Object o) {
                Continuation transactionContinuation = (Continuation) o;
                // id 1 is GoldBalance's default id
                Object result = upsertBalance(new GoldBalance(1, balance), transactionContinuation);
                // A finished result becomes Unit.INSTANCE; the suspension marker passes through so the
                // caller suspends.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }, continuation);
    }

    @Override
    public Object getBalance(Continuation<? super Integer> continuation) {
        // With no ORDER BY, limit 1 returns whichever row SQLite yields first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT balance FROM gold_balance limit 1", 0);
        // false means Room does not wrap this read in a transaction.
        return CoroutinesRoom.execute(database, false, new Callable() {
            @Override
            public Object call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Yields null both when the table has no row and when the first row's balance
                    // is NULL.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    cursor.close();
                    // The query is used once here, so it is released right after the cursor closes.
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<Integer> observeBalance() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT balance FROM gold_balance limit 1", 0);
        // Runs the callable once and again whenever Room sees the gold_balance table change,
        // emitting each result.
        return CoroutinesRoom.createFlow(database, true, new String[]{"gold_balance"}, new Callable() {
            @Override
            public Object call() {
                // Opens its own transaction around the read, so the cursor is read and closed
                // before endTransaction in the outer finally.
                database.beginTransaction();
                Integer balance = null;
                try {
                    Cursor cursor = DBUtil.query(database, query, false, null);
                    try {
                        if (cursor.moveToFirst() && !cursor.isNull(0)) {
                            balance = cursor.getInt(0);
                        }
                        database.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
                // Null means no row or a NULL balance, the same as in getBalance.
                return balance;
            }

            @Override
            public void finalize() {
                // Reused by every run of call(), so release waits until this callable is collected.
                query.release();
            }
        });
    }

    @Override
    public Object updateBalance(GoldBalance balance, Continuation<? super Unit> continuation) {
        // true asks Room to run the callable in a transaction context, and the callable also
        // begins one explicitly.
        return CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public Object call() {
                database.beginTransaction();
                try {
                    // handle returns the number of rows changed, which is ignored, so a missing id
                    // is not reported to the caller.
                    updateAdapter.handle(balance);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object upsertBalance(GoldBalance balance, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(database, new Function1() {
            @Override
            public Object invoke(Object o) {
                Continuation transactionContinuation = (Continuation) o;
                // Hands this DAO and the transaction's continuation to the interface's default
                // insertOrUpdate.
                return GoldBalanceDao.DefaultImpls.insertOrUpdate(GoldBalanceDaoImpl.this, balance, transactionContinuation);
            }
        }, continuation);
    }

    @Override
    public Object insert(GoldBalance balance, Continuation<? super Long> continuation) {
        // Resolves to the row id that InsertBalanceCallable gets from insertAndReturnId.
        return CoroutinesRoom.execute(database, true, new InsertBalanceCallable(this, balance), continuation);
    }

    @Override
    public Object update(GoldBalance balance, Continuation<? super Unit> continuation) {
        // Both update entry points share updateBalance's transaction and adapter.
        return updateBalance(balance, continuation);
    }

    @Override
    public Object insertOrUpdate(GoldBalance balance, Continuation<? super Unit> continuation) {
        // Unlike upsertBalance, this calls the default directly without opening a withTransaction
        // block first.
        return GoldBalanceDao.DefaultImpls.insertOrUpdate(this, balance, continuation);
    }
}
