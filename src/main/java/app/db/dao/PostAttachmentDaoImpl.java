/*
 * Room data access object for the post_attachments table: one insert, a delete of every row, and a
 * one-shot read of every row. The file-data object is stored as a JSON string built with the
 * converter's Gson instance. The id and uri may be null, and the timestamp is a plain long. Every
 * operation suspends through CoroutinesRoom.execute; the two writes run inside explicit
 * transactions.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.google.gson.Gson;

import app.converters.ItemDetailTypeToken;
import app.converters.ItemTypeToken;
import app.converters.ItemConverter;
import app.data.dto.FileDataEntity;
import app.data.dto.PostAttachmentEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class PostAttachmentDaoImpl implements PostAttachmentDao {
  private final ItemConverter gsonConverter = new ItemConverter();
  private final RoomDatabase database;
  private final EntityInsertionAdapter<PostAttachmentEntity> insertionAdapter;
  private final SharedSQLiteStatement deleteAllStatement;

  public PostAttachmentDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<PostAttachmentEntity>(database) {
      @Override
      public String createQuery() {
        // OR ABORT makes an insert whose id collides with an existing row fail with an exception,
        // instead of replacing that row.
        return "INSERT OR ABORT INTO `post_attachments` (`id`,`fileDataEntity`,`uri`,`timestamp`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PostAttachmentEntity entity) {
        // A null id is bound as NULL instead of a number, leaving the id value to the table's own
        // column rules.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        Gson gson = gsonConverter.getGson();
        // The file data is serialized with the generic type taken from ItemTypeToken before being
        // bound as column 2.
        Type type = new ItemTypeToken().getType();
        String x = gson.toJson(entity.getFileDataEntity(), type);
        statement.bindString(2, x);

        if (entity.getUri() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUri());
        }
        statement.bindLong(4, entity.getTimestamp());
      }
    };
    // A shared statement is compiled once and handed out by acquire. The single delete query takes
    // no parameters.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        String query = "DELETE FROM post_attachments";
        return query;
      }
    };
  }

  @Override
  public Object insert(final PostAttachmentEntity entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        database.beginTransaction();
        try {
          // Plain insert, so no row id is returned. The caller only learns of success or an
          // exception.
          insertionAdapter.insert(entity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The statement is acquired before the transaction starts and released on both the success
        // path and the failure path, so a failed delete does not keep the cached statement marked
        // as in use.
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        database.beginTransaction();
        Unit result;
        try {
          statement.executeUpdateDelete();
          database.setTransactionSuccessful();
          result = Unit.INSTANCE;
        } catch (Throwable e) {
          database.endTransaction();
          deleteAllStatement.release(statement);
          throw e;
        }
        database.endTransaction();
        // mark the cached statement as free again
        deleteAllStatement.release(statement);
        return result;
      }
    }, continuation);
  }

  @Override
  public Object getAll(final Continuation<? super List<PostAttachmentEntity>> continuation) {
    // The read statement has zero parameters and is used exactly once, so it is released in the
    // finally block below rather than kept around.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM post_attachments", 0);
    return CoroutinesRoom.execute(this.database, false, new Callable<List<PostAttachmentEntity>>() {
      @Override
      public List<PostAttachmentEntity> call() {
        Cursor cursor = DBUtil.query(PostAttachmentDaoImpl.this.database, statement, false, null);

        try {
          int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
          int fileDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileDataEntity");
          int uriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uri");
          int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
          // The list is pre-sized to the row count. An empty table yields an empty list, never
          // null.
          ArrayList<PostAttachmentEntity> result = new ArrayList(cursor.getCount());

          while (cursor.moveToNext()) {
            Integer id;
            if (cursor.isNull(idIndex)) {
              id = null;
            } else {
              id = cursor.getInt(idIndex);
            }
            FileDataEntity fileData;
            String fileItemJson = cursor.getString(fileDataIndex);
            Gson gson = gsonConverter.getGson();
            // Each row's JSON is parsed with the type from ItemDetailTypeToken, a separate token
            // from the ItemTypeToken used when writing.
            Type type = new ItemDetailTypeToken().getType();
            fileData = gson.fromJson(fileItemJson, type);
            String uri;
            uri = cursor.getString(uriIndex);
            long timestamp = cursor.getLong(timestampIndex);
            result.add(new PostAttachmentEntity(id, fileData, uri, timestamp));
          }
          return result;
        } finally {
          cursor.close();
          // The cursor is closed and the query returned to Room's pool even if parsing a row
          // throws.
          statement.release();
        }
      }
    }, continuation);
  }
}
