/*
 * Inserts one User through the DAO's insertionAdapter inside a db transaction and returns its row
 * id. If the insert throws, the transaction is never marked successful, so endTransaction in the
 * finally rolls it back.
 */
package app.database.dao;

import com.quaralio.consumer.io.model.User;

import java.util.concurrent.Callable;

public class InsertUserCallable implements Callable<Long> {
    public final UserProfileDao dao;
    public final User user;

    @Override
    public Long call() {
        dao.db.beginTransaction();
        try {
            long id = dao.insertionAdapter.insertAndReturnId(user);
            dao.db.setTransactionSuccessful();
            return id;
        } finally {
            dao.db.endTransaction();
        }
    }

    public InsertUserCallable(final UserProfileDao dao, final User user) {
        this.dao = dao;
        this.user = user;
    }
}
