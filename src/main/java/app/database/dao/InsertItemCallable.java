/*
 * Inserts one Draft through the DAO's insertAdapter inside a transaction and returns the new row
 * id. If the insert throws, the transaction is never marked successful, so endTransaction rolls it
 * back.
 */
package app.database.dao;

import app.draft.Draft;

import java.util.concurrent.Callable;

public class InsertItemCallable implements Callable<Long> {
    public final DraftDaoImpl dao;
    public final Draft item;

    @Override
    public Long call() {
        dao.database.beginTransaction();
        try {
            long id = dao.insertAdapter.insertAndReturnId(item);
            dao.database.setTransactionSuccessful();
            return id;
        } finally {
            dao.database.endTransaction();
        }
    }

    public InsertItemCallable(final DraftDaoImpl dao, final Draft item) {
        this.dao = dao;
        this.item = item;
    }
}
