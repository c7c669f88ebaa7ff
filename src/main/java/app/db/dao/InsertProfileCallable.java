/*
 * Wraps a single Profile insert as a Callable. It opens a transaction on the DAO's database,
 * inserts through the DAO's insertion adapter, marks success, and returns the new row id as a
 * boxed Long.
 */
package app.db.dao;

import com.quaralio.lite_android.database.entity.Profile;

import java.util.concurrent.Callable;

public class InsertProfileCallable implements Callable {
    public final ProfileDaoImpl dao;
    public final Profile profile;

    public InsertProfileCallable(ProfileDaoImpl dao, Profile profile) {
        this.dao = dao;
        this.profile = profile;
    }

    @Override
    public Object call() {
        dao.__db.beginTransaction();

        long rowId;
        try {
            rowId = dao.__insertionAdapterOfProfile.insertAndReturnId(this.profile);
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
        }
        return rowId;
    }
}
