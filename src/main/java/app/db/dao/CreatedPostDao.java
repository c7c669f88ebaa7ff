package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.quaralio.lite_android.database.entity.CreatedPostEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the created_post table. Each method is the Java form of a Kotlin suspend function,
 * and its result arrives through the Continuation.
 */
@Dao
public interface CreatedPostDao {
    @Query("DELETE FROM created_post")
    Object deleteAll(Continuation<? super Unit> continuation);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insert(CreatedPostEntity createdPostEntity, Continuation<? super Long> continuation);

    /**
     * Deletes every post sharing this exact createdTime.
     */
    @Query("DELETE FROM created_post WHERE createdTime == :createdTime")
    Object deleteByCreatedTime(long createdTime, Continuation<? super Unit> continuation);

    @Query("SELECT * FROM created_post")
    Object getAll(Continuation<? super List<CreatedPostEntity>> continuation);
}
