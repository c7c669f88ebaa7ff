package app.database.dao;

import java.util.concurrent.Callable;

public class DeleteKeyCallable implements Callable<s1.m> {
    public final DraftDaoImpl dao;
    public final String key;

    @Override
    public s1.m call() {
        m1.z.a.f.f statement = dao.deleteDraftStatement.a();
        String key = this.key;
        // Placeholder 1 is the only argument; a null key binds SQL NULL, not a string.
        if (key == null) {
            statement.a.bindNull(1);
        } else {
            statement.a.bindString(1, key);
        }
        dao.__db.c();
        s1.m result;
        try {
            statement.d();
            dao.__db.m();
            result = s1.m.a;
        } catch (Throwable e) {
            // The failure path also calls h(), hands the statement back through c(), then rethrows
            // the original throwable.
            dao.__db.h();
            dao.deleteDraftStatement.c(statement);
            throw e;
        }
        dao.__db.h();
        // hands the shared statement back for reuse
        m1.x.m sharedStatement = dao.deleteDraftStatement;
        if (statement == sharedStatement.c) {
            sharedStatement.a.set(false);
        }
        return result;
    }

    public DeleteKeyCallable(final DraftDaoImpl dao, final String key) {
        this.dao = dao;
        this.key = key;
    }
}
