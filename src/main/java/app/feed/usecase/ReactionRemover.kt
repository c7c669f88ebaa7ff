package app.feed.usecase


/**
 * Deletes a reaction by id; completes with Unit.
 */
interface ReactionRemover {
    suspend fun removeReaction(id: Long)
}
