package app.remote

import app.feed.model.CreatedReaction
import api.request.CreateReactionRequest
import app.data.response.CreateReactionResponse



/**
 * CreatedReaction store. delete takes the whole item, while deleteById takes only its id.
 */
interface ActivityRepository {
    suspend fun delete(createdReaction: CreatedReaction)

    suspend fun deleteById(id: Long)

    suspend fun getAll(): List<CreatedReaction>

    /**
     * Takes a reaction request and returns the matching response type.
     */
    suspend fun getSummary(createReactionRequest: CreateReactionRequest): CreateReactionResponse

    suspend fun save(createdReaction: CreatedReaction)

    suspend fun sync()
}
