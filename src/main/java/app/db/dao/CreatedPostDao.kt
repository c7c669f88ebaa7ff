package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.quaralio.lite_android.database.entity.CreatedPostEntity

/**
 * Room DAO for the created_post table. Each method suspends.
 */
@Dao
interface CreatedPostDao {
    @Query("DELETE FROM created_post")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(createdPostEntity: CreatedPostEntity): Long

    /**
     * Deletes every post sharing this exact createdTime.
     */
    @Query("DELETE FROM created_post WHERE createdTime == :createdTime")
    suspend fun deleteByCreatedTime(createdTime: Long)

    @Query("SELECT * FROM created_post")
    suspend fun getAll(): List<CreatedPostEntity>
}
