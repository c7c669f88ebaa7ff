/*
 * Inserts one draft in its own transaction through the DAO's insertion adapter and returns the new
 * row id, committing only if the insert completes; VideoDraftDaoImpl.insert hands it to
 * CoroutinesRoom.execute.
 */
package app.db.dao;

import app.data.dto.RecordVideoDraft;

import java.util.concurrent.Callable;

public class VideoDraftInsertCallable implements Callable {
  public final VideoDraftDaoImpl dao;
  public final RecordVideoDraft draft;

  public VideoDraftInsertCallable(VideoDraftDaoImpl dao, RecordVideoDraft draft) {
    this.dao = dao;
    this.draft = draft;
  }

  @Override
  public Object call() {
    dao.database.beginTransaction();
    try {
      Object object = dao.draftInsertionAdapter.insertAndReturnId(draft);
      dao.database.setTransactionSuccessful();
      return object;
    } finally {
      dao.database.endTransaction();
    }
  }
}
