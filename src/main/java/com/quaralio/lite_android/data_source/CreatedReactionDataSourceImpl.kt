/*
 * Combines a local DAO of created reactions with a ReactionApi and a ProfileRepository behind the
 * ActivityRepository interface. Local reads, saves and clears go through the DAO, while deleteById
 * and getSummary call the API directly. getAll also reads the profile so that every stored
 * reaction carries the profile's name and image.
 */
package com.quaralio.lite_android.data_source

import app.feed.model.CreatedReaction
import api.request.CreateReactionRequest
import app.data.response.CreateReactionResponse
import app.db.dao.CreatedReactionDao
import app.network.api.ReactionApi
import app.remote.ActivityRepository
import app.remote.ProfileRepository
import com.quaralio.lite_android.io.enums.ReactionParentType
import com.quaralio.lite_android.database.entity.CreatedReactionEntity

class CreatedReactionDataSourceImpl(
    private val createdReactionDao: CreatedReactionDao,
    private val winnersFeedApi: ReactionApi,
    private val profileDataSource: ProfileRepository,
) : ActivityRepository {
    /**
     * Only the local table is cleared here, and nothing is sent to the API.
     */
    override suspend fun sync() {
        createdReactionDao.deleteAll()
    }

    override suspend fun deleteById(id: Long) {
        winnersFeedApi.deleteReaction(id)
    }

    override suspend fun getAll(): List<CreatedReaction> {
        // getProfile(false) is called once per getAll rather than once per row. When it returns
        // null, the name and image fall back to empty strings. Every mapped reaction gets empty
        // mentions and lists and the parent type MISSION.
        val profile = profileDataSource.getProfile(false)
        return createdReactionDao.getAll().map {
            CreatedReaction(
                it.id,
                it.message.toString(),
                profile?.fullName ?: "",
                profile?.profileImageUrl ?: "",
                emptySet(),
                emptyList(),
                it.createdTime,
                0,
                false,
                it.galleryItems,
                false,
                emptyList(),
                "",
                ReactionParentType.MISSION,
                0,
            )
        }
    }

    override suspend fun getSummary(request: CreateReactionRequest): CreateReactionResponse {
        return winnersFeedApi.createReaction(request)
    }

    /**
     * Only the id, message, gallery items, creation time and loading flag are stored, and
     * loadingProgress is always written as 0.
     */
    override suspend fun save(reaction: CreatedReaction) { createdReactionDao.insert(
        CreatedReactionEntity(
            id = reaction.id,
            message = reaction.message.toString(),
            galleryItems = reaction.galleryItems,
            createdTime = reaction.createdTime,
            loadingProgress = 0,
            isLoading = reaction.loading
        )
    ) }

    override suspend fun delete(reaction: CreatedReaction) =
        createdReactionDao.deleteByCreatedTime(reaction.createdTime)
}
