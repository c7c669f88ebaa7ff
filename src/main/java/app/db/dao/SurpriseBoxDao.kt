package app.db.dao

import app.data.dto.ManagerSurpriseBoxEntity



/**
 * Surprise boxes are handled as a whole table: read all, clear all, insert a list.
 */
interface SurpriseBoxDao {
    suspend fun getAll(): List<ManagerSurpriseBoxEntity>

    suspend fun deleteAll()

    suspend fun insertAll(list: List<ManagerSurpriseBoxEntity>)
}
