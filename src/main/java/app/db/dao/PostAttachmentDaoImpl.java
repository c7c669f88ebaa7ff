package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.google.gson.Gson;

import app.converters.FileDataFromJsonTypeToken;
import app.converters.FileDataToJsonTypeToken;
import app.converters.ItemConverter;
import app.data.dto.FileDataEntity;
import app.data.dto.PostAttachmentEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each attachment's FileDataEntity is stored as one Gson JSON string in the fileDataEntity column.
 */
public final class PostAttachmentDaoImpl implements PostAttachmentDao {
  private final ItemConverter gsonConverter = new ItemConverter();
  private final RoomDatabase database;
  private final m1.x.d_2<PostAttachmentEntity> insertionAdapter;
  private final m1.x.m deleteAllStatement;

  public PostAttachmentDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new m1.x.d_2<PostAttachmentEntity>(database) {
      @Override
      public String b() {
        // OR ABORT: a conflicting row makes the insert fail instead of replacing the stored one.
        return "INSERT OR ABORT INTO `post_attachments` (`id`,`fileDataEntity`,`uri`,`timestamp`) VALUES (?,?,?,?)";
      }

      @Override
      public void d(m1.z.a.f.f statement, PostAttachmentEntity entity) {
        // A null id is written as NULL instead of being unboxed.
        if (entity.getId() == null) {
          statement.a.bindNull(1);
        } else {
          statement.a.bindLong(1, entity.getId());
        }
        Gson gson = gsonConverter.getGson();
        // Writing and reading use separate type tokens. Both must describe the same shape, or
        // stored JSON will not parse back.
        Type type = new FileDataToJsonTypeToken().getType();
        String x = gson.toJson(entity.getFileDataEntity(), type);
        statement.a.bindString(2, x);

        if (entity.getUri() == null) {
          statement.a.bindNull(3);
        } else {
          statement.a.bindString(3, entity.getUri());
        }
        statement.a.bindLong(4, entity.getTimestamp());
      }
    };
    this.deleteAllStatement = new m1.x.m(database) {
      @Override
      public String b() {
        String query = "DELETE FROM post_attachments";
        return query;
      }
    };
  }

  @Override
  public Object insert(final PostAttachmentEntity entity, final s1.p.c<? super s1.m> continuation) {
    return m1.x.a_2.b(this.database, true, new Callable<s1.m>() {
      @Override
      public s1.m call() {
        database.c();
        try {
          insertionAdapter.f(entity);
          database.m();
          return s1.m.a;
        } finally {
          database.h();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final s1.p.c<? super s1.m> continuation) {
    return m1.x.a_2.b(this.database, true, new Callable<s1.m>() {
      @Override
      public s1.m call() {
        // The statement is taken before c(). On failure it goes back through c(statement) before
        // the rethrow; on success only the cached instance has its flag cleared.
        m1.z.a.f.f statement = deleteAllStatement.a();
        database.c();
        s1.m result;
        try {
          statement.d();
          database.m();
          result = s1.m.a;
        } catch (Throwable e) {
          database.h();
          deleteAllStatement.c(statement);
          throw e;
        }
        database.h();
        // mark the cached statement as free again
        if (statement == deleteAllStatement.c) {
          deleteAllStatement.a.set(false);
        }
        return result;
      }
    }, continuation);
  }

  @Override
  public Object getAll(final s1.p.c<? super List<PostAttachmentEntity>> continuation) {
    final m1.x.j statement = m1.x.j.e("SELECT * FROM post_attachments", 0);
    return m1.x.a_2.b(this.database, false, new Callable<List<PostAttachmentEntity>>() {
      @Override
      public List<PostAttachmentEntity> call() {
        Cursor cursor = m1.x.q.b.b(PostAttachmentDaoImpl.this.database, statement, false, null);

        try {
          int idIndex = m1.n.a_2.t(cursor, "id");
          int fileDataIndex = m1.n.a_2.t(cursor, "fileDataEntity");
          int uriIndex = m1.n.a_2.t(cursor, "uri");
          int timestampIndex = m1.n.a_2.t(cursor, "timestamp");
          // The list is sized from the row count. An empty table gives an empty list, never null.
          ArrayList<PostAttachmentEntity> result = new ArrayList(cursor.getCount());

          while (cursor.moveToNext()) {
            Integer id;
            // A NULL id is checked first so that it stays null rather than being read as a number.
            if (cursor.isNull(idIndex)) {
              id = null;
            } else {
              id = cursor.getInt(idIndex);
            }
            FileDataEntity fileData;
            String fileItemJson = cursor.getString(fileDataIndex);
            Gson gson = gsonConverter.getGson();
            Type type = new FileDataFromJsonTypeToken().getType();
            fileData = gson.fromJson(fileItemJson, type);
            String uri;
            uri = cursor.getString(uriIndex);
            long timestamp = cursor.getLong(timestampIndex);
            result.add(new PostAttachmentEntity(id, fileData, uri, timestamp));
          }
          return result;
        } finally {
          cursor.close();
          // This is a one-shot query, so the statement is released along with the cursor after a
          // single run, unlike the one in observeById.
          statement.i();
        }
      }
    }, continuation);
  }
}
