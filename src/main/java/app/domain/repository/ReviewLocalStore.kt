package app.domain.repository

import app.surprise.ManagerSurpriseBox



/**
 * Holds ManagerSurpriseBox lists. Each call completes through its continuation argument.
 */
interface ReviewLocalStore {
    suspend fun clear()

    suspend fun getAll(): List<ManagerSurpriseBox>

    suspend fun saveAll(list: List<ManagerSurpriseBox>)
}
