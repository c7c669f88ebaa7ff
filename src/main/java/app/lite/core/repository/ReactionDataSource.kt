package app.lite.core.repository

import app.feed.model.CreatedReaction



/**
 * Continuation-style source of CreatedReaction items; implementations may return the suspended
 * marker to the caller.
 */
interface ReactionDataSource {
    suspend fun clearAll()

    suspend fun saveItem(createdReaction: CreatedReaction)

    suspend fun getAllItems(): List<CreatedReaction>

    suspend fun deleteItem(createdReaction: CreatedReaction)
}
