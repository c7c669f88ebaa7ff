package app.db.dao

import com.quaralio.lite_android.database.entity.CreatedNominationEntity

/**
 * Suspending access to created nominations.
 */
interface CreatedNominationDao {

    /**
     * Returns the row id of the inserted entity.
     */
    suspend fun insert(nominationEntity: CreatedNominationEntity): Long

    suspend fun getAll(): List<CreatedNominationEntity>

    suspend fun deleteById(id: Long)

    suspend fun deleteAll()
}
