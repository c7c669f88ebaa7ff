package app.db.dao

import app.data.dto.OtherUserDataEntity

import kotlinx.coroutines.flow.Flow

interface EntityDao {
    suspend fun insertEntity(entity: OtherUserDataEntity): Long

    suspend fun deleteEntity(entity: OtherUserDataEntity)

    /**
     * Returns a Flow instead of suspending, so callers collect it rather than await a single
     * result; it emits null while no row has the id.
     */
    fun observeById(id: Long): Flow<OtherUserDataEntity?>
}
