package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.common.AppExtensionsKt;
import app.catalog.remote.model.GoldBalance;

import java.util.concurrent.Callable;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class GoldBalanceDaoImpl implements GoldBalanceDao {
    public final RoomDatabase database;
    public final m1.x.d_2<GoldBalance> insertionAdapter;
    public final m1.x.c<GoldBalance> updateAdapter;

    public GoldBalanceDaoImpl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new m1.x.d_2(database) {
            @Override
            public void d(m1.z.a.f.f statement, Object entity) {
                GoldBalance balance = (GoldBalance) entity;
                // Bind positions follow the column list: 1 is id, 2 is balance.
                statement.a.bindLong(1, balance.getId());
                statement.a.bindLong(2, balance.getBalance());
            }

            @Override
            public String b() {
                // OR REPLACE makes a duplicate id overwrite the existing row instead of failing.
                return "INSERT OR REPLACE INTO `gold_balance` (`id`,`balance`) VALUES (?,?)";
            }
        };
        updateAdapter = new m1.x.c(database) {
            @Override
            public void d(m1.z.a.f.f statement, Object entity) {
                GoldBalance balance = (GoldBalance) entity;
                statement.a.bindLong(1, balance.getId());
                statement.a.bindLong(2, balance.getBalance());
                // The id is bound twice, as the new value and as the WHERE key, so the row keeps
                // its id.
                statement.a.bindLong(3, balance.getId());
            }

            @Override
            public String b() {
                // With OR ABORT a constraint violation aborts the statement; a missing id updates
                // no rows.
                return "UPDATE OR ABORT `gold_balance` SET `id` = ?,`balance` = ? WHERE `id` = ?";
            }
        };
    }

    @Override
    public Object setBalance(int balance, s1.p.c<? super s1.m> continuation) {
        return m1.n.a_2.b0(database, new s1.s.a.l() {
            @Override
            public Object invoke(Object o) {
                s1.p.c transactionContinuation = (s1.p.c) o;
                // the trailing 1 leaves the id at its default
                Object result = upsertBalance(new GoldBalance(0, balance, 1), transactionContinuation);
                // A finished result becomes s1.m.a; the suspension marker passes through so the
                // caller suspends.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? s1.m.a : result;
            }
        }, continuation);
    }

    @Override
    public Object getBalance(s1.p.c<? super Integer> continuation) {
        // limit 1 gives a single balance; an empty table or NULL column yields null.
        m1.x.j query = m1.x.j.e("SELECT balance FROM gold_balance limit 1", 0);
        return m1.x.a_2.b(database, false, new Callable() {
            @Override
            public Object call() {
                Cursor cursor = m1.x.q.b.b(database, query, false, null);
                try {
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    cursor.close();
                    // The query is used once here, so i() runs right after the cursor closes.
                    query.i();
                }
            }
        }, continuation);
    }

    @Override
    public t1.a.i2.c<Integer> observeBalance() {
        m1.x.j query = m1.x.j.e("SELECT balance FROM gold_balance limit 1", 0);
        // The table list must name every table the query reads, here only gold_balance.
        return m1.x.a_2.a(database, true, new String[]{"gold_balance"}, new Callable() {
            @Override
            public Object call() {
                database.c();
                Integer balance = null;
                try {
                    Cursor cursor = m1.x.q.b.b(database, query, false, null);
                    try {
                        if (cursor.moveToFirst() && !cursor.isNull(0)) {
                            balance = cursor.getInt(0);
                        }
                        database.m();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    database.h();
                }
                return balance;
            }

            @Override
            public void finalize() {
                // Reused by every run of call(), so i() waits until this callable is collected.
                query.i();
            }
        });
    }

    @Override
    public Object updateBalance(GoldBalance balance, s1.p.c<? super s1.m> continuation) {
        return m1.x.a_2.b(database, true, new Callable() {
            @Override
            public Object call() {
                database.c();
                try {
                    updateAdapter.e(balance);
                    database.m();
                    return s1.m.a;
                } finally {
                    database.h();
                }
            }
        }, continuation);
    }

    @Override
    public Object upsertBalance(GoldBalance balance, s1.p.c<? super s1.m> continuation) {
        return m1.n.a_2.b0(database, new s1.s.a.l() {
            @Override
            public Object invoke(Object o) {
                s1.p.c transactionContinuation = (s1.p.c) o;
                return AppExtensionsKt.upsertGoldBalance(GoldBalanceDaoImpl.this, balance, transactionContinuation);
            }
        }, continuation);
    }
}
