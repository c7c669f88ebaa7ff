package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.quaralio.lite_android.database.entity.CreatedReactionEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the created_reaction table. Each method is a Kotlin suspend function seen from
 * Java, with its result passed through the Continuation.
 */
@Dao
public interface CreatedReactionDao {
    /**
     * A conflicting row is replaced, and the Long result is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insert(CreatedReactionEntity createdReactionEntity, Continuation<? super Long> continuation);

    @Query("SELECT * FROM created_reaction")
    Object getAll(Continuation<? super List<CreatedReactionEntity>> continuation);

    @Query("DELETE FROM created_reaction WHERE createdTime == :createdTime")
    Object deleteByCreatedTime(long createdTime, Continuation<? super Unit> continuation);

    @Query("DELETE FROM created_reaction")
    Object deleteAll(Continuation<? super Unit> continuation);
}
