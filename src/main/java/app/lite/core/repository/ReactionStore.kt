package app.lite.core.repository

import app.feed.model.CreatedPost



/**
 * Continuation-style store of CreatedPost reactions; every call may return the suspended marker
 * instead of its value.
 */
interface ReactionStore {

    suspend fun clearReactions()

    suspend fun deleteReaction(createdPost: CreatedPost)

    suspend fun findReaction(firstId: Long, secondId: Long, flag: Boolean): CreatedPost

    suspend fun getReactions(): List<CreatedPost>

    suspend fun saveReaction(createdPost: CreatedPost)
}
