package app.db.dao;

import java.util.concurrent.Callable;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

/**
 * Runs the statement from reviewDeleteAllStatement between beginTransaction() and endTransaction(), and returns
 * Unit.INSTANCE on success.
 */
public class TransactionCallable implements Callable {
  public final ReviewDaoImpl dao;

  public TransactionCallable(ReviewDaoImpl reviewDaoImpl) {
    this.dao = reviewDaoImpl;
  }

  @Override
  public Object call() {
    SupportSQLiteStatement supportSQLiteStatement = this.dao.reviewDeleteAllStatement.acquire();
    this.dao.database.beginTransaction();
    Unit result;
    try {
      supportSQLiteStatement.executeUpdateDelete();
      this.dao.database.setTransactionSuccessful();
      result = Unit.INSTANCE;
    } catch (Throwable e) {
      this.dao.database.endTransaction();
      this.dao.reviewDeleteAllStatement.release(supportSQLiteStatement);
      throw e;
    }
    this.dao.database.endTransaction();
    // hand the shared statement back so it can be reused
    this.dao.reviewDeleteAllStatement.release(supportSQLiteStatement);
    return result;
  }
}
