package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.quaralio.lite_android.database.entity.CreatedReactionEntity

/**
 * Room DAO for the created_reaction table. Each method suspends.
 */
@Dao
interface CreatedReactionDao {
    /**
     * A conflicting row is replaced, and the Long result is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(createdReactionEntity: CreatedReactionEntity): Long

    @Query("SELECT * FROM created_reaction")
    suspend fun getAll(): List<CreatedReactionEntity>

    @Query("DELETE FROM created_reaction WHERE createdTime == :createdTime")
    suspend fun deleteByCreatedTime(createdTime: Long)

    @Query("DELETE FROM created_reaction")
    suspend fun deleteAll()
}
