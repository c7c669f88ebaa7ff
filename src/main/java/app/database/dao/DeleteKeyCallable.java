package app.database.dao;

import java.util.concurrent.Callable;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

public class DeleteKeyCallable implements Callable<Unit> {
    public final DraftDaoImpl dao;
    public final String key;

    @Override
    public Unit call() {
        SupportSQLiteStatement statement = dao.deleteDraftStatement.acquire();
        String key = this.key;
        // Placeholder 1 is the only argument; a null key binds SQL NULL, not a string.
        if (key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, key);
        }
        dao.database.beginTransaction();
        Unit result;
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            // The failure path also ends the transaction, hands the statement back through release(), then rethrows
            // the original throwable.
            dao.database.endTransaction();
            dao.deleteDraftStatement.release(statement);
            throw e;
        }
        dao.database.endTransaction();
        // hands the shared statement back for reuse
        dao.deleteDraftStatement.release(statement);
        return result;
    }

    public DeleteKeyCallable(final DraftDaoImpl dao, final String key) {
        this.dao = dao;
        this.key = key;
    }
}
