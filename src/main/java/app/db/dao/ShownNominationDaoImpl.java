/*
 * Room data access for the shown_nomination table, which holds nomination ids. Lookups and inserts
 * run as suspend calls through CoroutinesRoom.execute: the lookup outside a transaction, the
 * insert inside one. The insertion adapter built in the constructor is reused for every insert.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import app.data.dto.ShownNomination;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class ShownNominationDaoImpl implements ShownNominationDao {
  public final RoomDatabase __db;
  public final EntityInsertionAdapter<ShownNomination> __insertionAdapterOfShownNomination;

  public ShownNominationDaoImpl(RoomDatabase database) {
    this.__db = database;
    this.__insertionAdapterOfShownNomination = new EntityInsertionAdapter<ShownNomination>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, ShownNomination value) {
        // SQLite parameters are 1-based, so the id binds to the single ? at index 1.
        statement.bindLong(1, value.id);
      }

      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation fails the statement with an exception rather than
        // replacing or skipping the row.
        return "INSERT OR ABORT INTO `shown_nomination` (`id`) VALUES (?)";
      }
    };
  }

  @Override
  public Object getShownNomination(long nominationId, Continuation<? super ShownNomination> continuation) {
    // acquire takes the parameter count, 1, and returns a pooled query that must be released.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM shown_nomination WHERE id = ?", 1);
    _statement.bindLong(1, nominationId);
    return CoroutinesRoom.execute(__db, false, new Callable<ShownNomination>() {
      @Override
      public ShownNomination call() {
        final ShownNomination _result;
        final Cursor _cursor = DBUtil.query(ShownNominationDaoImpl.this.__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Only the first row is read, and with no matching row the result is null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result = new ShownNomination(_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Both run in finally, so the cursor closes and the query returns to its pool even when
          // reading throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertShownNomination(ShownNomination shownNomination,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // An exception from insert skips setTransactionSuccessful, so endTransaction rolls the
        // insert back and the exception reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfShownNomination.insert(shownNomination);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
