package app.remote

import app.feed.model.CreatedNomination



/**
 * Store of CreatedNomination items with save, delete, listing and a sync pass.
 */
interface SyncRepository {
    suspend fun deleteItem(createdNomination: CreatedNomination)

    suspend fun getPendingItems(): List<CreatedNomination>

    suspend fun saveItem(createdNomination: CreatedNomination)

    suspend fun sync()
}
