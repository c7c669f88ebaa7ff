package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import app.data.dto.ShownNomination;
import m1.x.a_2;
import m1.x.d_2;
import m1.x.j;
import s1.m;
import s1.p.c;

public final class ShownNominationDaoImpl implements ShownNominationDao {
  public final RoomDatabase __db;
  public final d_2<ShownNomination> __insertionAdapterOfShownNomination;

  public ShownNominationDaoImpl(RoomDatabase database) {
    this.__db = database;
    this.__insertionAdapterOfShownNomination = new d_2<ShownNomination>(database) {
      @Override
      public void d(m1.z.a.f.f statement, ShownNomination value) {
        // Index 1 binds the only placeholder in the INSERT below.
        statement.a.bindLong(1, value.id);
      }

      @Override
      public String b() {
        // OR ABORT makes a constraint conflict fail the insert instead of replacing the existing
        // row.
        return "INSERT OR ABORT INTO `shown_nomination` (`id`) VALUES (?)";
      }
    };
  }

  @Override
  public Object getShownNomination(long nominationId, c<? super ShownNomination> continuation) {
    final j _statement = j.e("SELECT * FROM shown_nomination WHERE id = ?", 1);
    _statement.f(1, nominationId);
    return a_2.b(__db, false, new Callable<ShownNomination>() {
      @Override
      public ShownNomination call() {
        final ShownNomination _result;
        final Cursor _cursor = m1.x.q.b.b(ShownNominationDaoImpl.this.__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = m1.n.a_2.t(_cursor, "id");
          // Only the first matching row is read, and no row gives null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result = new ShownNomination(_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.i();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertShownNomination(ShownNomination shownNomination,
      c<? super m> continuation) {
    return a_2.b(__db, true, new Callable<m>() {
      @Override
      public m call() {
        __db.c();
        try {
          __insertionAdapterOfShownNomination.f(shownNomination);
          __db.m();
          return m.a;
        } finally {
          __db.h();
        }
      }
    }, continuation);
  }
}
