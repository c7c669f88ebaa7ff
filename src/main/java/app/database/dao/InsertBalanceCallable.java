/*
 * Inserts one gold balance inside a database transaction and returns its row id. If
 * insertAndReturnId throws, setTransactionSuccessful is skipped, so endTransaction in the finally
 * rolls the write back.
 */
package app.database.dao;

import app.catalog.remote.model.GoldBalance;

import java.util.concurrent.Callable;

public class InsertBalanceCallable implements Callable<Long> {
    public final GoldBalanceDaoImpl dao;
    public final GoldBalance balance;

    @Override
    public Long call() {
        dao.database.beginTransaction();
        try {
            // The insert replaces any existing row with the same id rather than failing.
            long id = dao.insertionAdapter.insertAndReturnId(balance);
            dao.database.setTransactionSuccessful();
            return id;
        } finally {
            dao.database.endTransaction();
        }
    }

    public InsertBalanceCallable(final GoldBalanceDaoImpl dao, final GoldBalance balance) {
        this.dao = dao;
        this.balance = balance;
    }
}
