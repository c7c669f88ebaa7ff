package app.db.dao;

import java.util.concurrent.Callable;

/**
 * Runs the statement from __preparedStmtOfDeleteAll between __db.c() and __db.h(), and returns
 * s1.m.a on success.
 */
public class TransactionCallable implements Callable {
  public final ReviewDaoImpl dao;

  public TransactionCallable(ReviewDaoImpl reviewDaoImpl) {
    this.dao = reviewDaoImpl;
  }

  @Override
  public Object call() {
    m1.z.a.f.f supportSQLiteStatement = this.dao.__preparedStmtOfDeleteAll.a();
    this.dao.__db.c();
    s1.m result;
    try {
      supportSQLiteStatement.d();
      this.dao.__db.m();
      result = s1.m.a;
    } catch (Throwable e) {
      this.dao.__db.h();
      this.dao.__preparedStmtOfDeleteAll.c(supportSQLiteStatement);
      throw e;
    }
    this.dao.__db.h();
    m1.x.m holder = this.dao.__preparedStmtOfDeleteAll;
    // hand the shared statement back so it can be reused
    if (supportSQLiteStatement == holder.c) {
      holder.a.set(false);
    }
    return result;
  }
}
