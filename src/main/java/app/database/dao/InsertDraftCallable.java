/*
 * Inserts one recording draft through the owning DAO's insertion adapter inside a transaction on
 * its database and returns the new row id. The transaction is marked successful only after the
 * insert returns, so an exception rolls it back.
 */
package app.database.dao;

import app.draft.RecordVideoDraft;

import java.util.concurrent.Callable;

public class InsertDraftCallable implements Callable<Long> {
    public final VideoDraftDaoImpl dao;
    public final RecordVideoDraft draft;

    public InsertDraftCallable(VideoDraftDaoImpl videoDraftDaoImpl, RecordVideoDraft recordVideoDraft) {
        this.dao = videoDraftDaoImpl;
        this.draft = recordVideoDraft;
    }

    @Override // java.util.concurrent.Callable
    public Long call() {
        this.dao.database.beginTransaction();
        try {
            Long valueOf = Long.valueOf(this.dao.insertAdapter.insertAndReturnId(this.draft));
            this.dao.database.setTransactionSuccessful();
            return valueOf;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
