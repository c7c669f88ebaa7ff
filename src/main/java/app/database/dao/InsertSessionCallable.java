/*
 * Inserts one surprise draft through the owning DAO's insertion adapter inside a transaction on
 * its database and returns the row id the adapter reports. If the insert throws, endTransaction
 * runs without the success mark and the work is rolled back.
 */
package app.database.dao;

import app.draft.SurpriseDraft;

import java.util.concurrent.Callable;

public class InsertSessionCallable implements Callable<Long> {
    public final SurpriseDraftDaoImpl dao;
    public final SurpriseDraft session;

    public InsertSessionCallable(SurpriseDraftDaoImpl surpriseDraftDaoImpl, SurpriseDraft surpriseDraft) {
        this.dao = surpriseDraftDaoImpl;
        this.session = surpriseDraft;
    }

    @Override // java.util.concurrent.Callable
    public Long call() {
        this.dao.db.beginTransaction();
        try {
            Long valueOf = Long.valueOf(this.dao.insertionAdapter.insertAndReturnId(this.session));
            this.dao.db.setTransactionSuccessful();
            return valueOf;
        } finally {
            this.dao.db.endTransaction();
        }
    }
}
