package com.quaralio.lite_android.data_source

import app.feed.comment.FeedComment
import app.feed.model.FeedPriseNominator
import app.feed.model.FeedSurprise
import api.request.CreateCommentRequestBody
import d.a.a.z.e.surprise.DorvoRaResponse
import app.network.api.FeedApi
import app.prefs.AppPreferences
import app.profile.data.ProfileRepository
import app.remote.FeedRepository
import app.remote.ScheduleRepository
import app.toCommentReply
import app.toFeedAttachment
import app.toFeedComment
import app.toFeedEvent
import app.toUserLiked
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.quaralio.lite_android.io.model.feed.FeedEvent
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal class FeedDataSourceImpl(
    private val feedApi: FeedApi,
    private val dorvoRaDataSource: ScheduleRepository,
    private val preferencesProvider: AppPreferences,
    private val getMyProfileInteractor: ProfileRepository,
    private val gson: Gson
) : FeedRepository {

    /**
     * The response is saved as JSON under the cache key before it is returned, so getFeedSettings
     * can read it back later.
     */
    override suspend fun getDorvoRa(): DorvoRaResponse {
        val dorvoRaResponse = feedApi.getDorvoRa()
        preferencesProvider.putString(
            key = SURPRISE_DAY_CACHE_PREFERENCE_KEY,
            value = gson.toJson(dorvoRaResponse)
        )
        return dorvoRaResponse
    }

    override suspend fun getSurprise(): FeedSurprise {
        val takesNumber = 25

        val surpriseBoxes =
            dorvoRaDataSource.getShiftsForDate(null, takesNumber).data

        val surpriseBoxCount =
            dorvoRaDataSource.getShiftTemplate().unopened

        val nominators = surpriseBoxes.map {
            FeedPriseNominator(
                photo = it.nominatorProfileImageUrl.orEmpty(),
                name = it.nominatorFullName.orEmpty(),
                isNominator = it.nominatorFullName == null || it.subCategoryName == null
            )
        }

        return FeedSurprise(
            dorvoRa = surpriseBoxCount,
            nominators = nominators
        )
    }

    /**
     * Reads the JSON written by getDorvoRa. A missing or blank entry, or unparseable JSON,
     * yields null; any other exception is rethrown.
     */
    override suspend fun getFeedSettings(): DorvoRaResponse? {
        val dorvoRaCachedResponse =
            preferencesProvider.getString(key = SURPRISE_DAY_CACHE_PREFERENCE_KEY)
        return dorvoRaCachedResponse?.ifBlank { null }?.let {
            try {
                gson.fromJson(it, DorvoRaResponse::class.java)
            } catch (e: Exception) {
                when (e) {
                    is JsonSyntaxException, is JsonParseException -> null
                    else -> throw (e)
                }
            }
        }
    }

    /**
     * The like request starts first and runs while the profile id is fetched, so both calls
     * overlap.
     */
    override suspend fun updateEventLike(eventId: Long): FeedEvent = coroutineScope {
        val updatedEvent = async { feedApi.likeEvent(eventId) }
        val userProfileId = myProfileIdAsync().await()

        updatedEvent.await().toFeedEvent(userProfileId)
    }

    override suspend fun getEventLikes(eventId: Long) =
        feedApi.getEventLikes(eventId).map { it.toUserLiked() }

    override suspend fun getCommentLikes(commentId: Long) =
        feedApi.getCommentLikes(commentId).map { it.toUserLiked() }

    override suspend fun updateCommentLike(commentId: Long) =
        feedApi.likeComment(commentId).toFeedComment()

    override suspend fun updateAttachmentLike(attachmentId: Long) =
        feedApi.likeAttachment(attachmentId).toFeedAttachment()

    override suspend fun createAttachmentComment(id: Long, body: CreateCommentRequestBody) =
        feedApi.commentOnAttachment(id, body).toFeedComment()

    override suspend fun replyComment(id: Long, body: CreateCommentRequestBody) =
        feedApi.replyToComment(id, body).toCommentReply()

    override suspend fun updateCommentReplyLike(commentId: Long) =
        feedApi.reactToComment(commentId).toCommentReply()

    override suspend fun getFeedEventById(eventId: Long): FeedEvent = coroutineScope {
        val events = async { feedApi.getEvent(eventId) }
        val userProfileId = myProfileIdAsync().await()

        events.await().toFeedEvent(userProfileId)
    }

    override suspend fun getAttachmentComments(id: Long, commentId: Long?) =
        feedApi.getAttachmentComments(id, commentId, null)
            .map { it.toFeedComment() }

    override suspend fun getFeedEvents(): List<FeedEvent> = coroutineScope {
        val events = async { feedApi.getEvents("team") }
        val userProfileId = myProfileIdAsync().await()

        val feedEvents = ArrayList<FeedEvent>()
        // Each event is mapped on its own, so one event that fails to map is dropped without
        // failing the whole list.
        for (event in events.await()) {
            try {
                feedEvents.add(event.toFeedEvent(userProfileId))
            } catch (e: Exception) {
                // Events that cannot be mapped are skipped
            }
        }
        feedEvents
    }

    override suspend fun getEventComments(
        id: Long,
        cursor: Long?,
        limit: Int?
    ): List<FeedComment> {
        return feedApi.getEventComments(
            id = id,
            parentId = cursor,
            fromId = null,
            limit = limit
        ).map {
            it.toFeedComment()
        }
    }

    override suspend fun createComment(id: Long, body: CreateCommentRequestBody) =
        feedApi.commentOnEvent(id, body).toFeedComment()

    override suspend fun getCommentReplies(id: Long, previewId: Long?) =
        feedApi.getCommentReplies(id, previewId, null, 3)
            .map { it.toCommentReply() }

    /**
     * coroutineScope waits for its child, so the returned Deferred has already completed and
     * await() never suspends further. Calling this still blocks the caller until the profile has
     * been fetched.
     */
    suspend fun myProfileIdAsync(): Deferred<Long> = coroutineScope {
        async {
            getMyProfileInteractor.fetchProfile().id
        }
    }

    companion object {
        /**
         * Both the write in getDorvoRa and the read in getFeedSettings use this key. Renaming
         * it leaves values cached under the old key unread.
         */
        private const val SURPRISE_DAY_CACHE_PREFERENCE_KEY = "preference_key_surprise_day_cache"
    }
}
