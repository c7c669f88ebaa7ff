/*
 * Implements the feed repository over a network API: most methods make one API call and map the
 * response with extension mappers, while event methods also fetch the current user's profile id so
 * each mapped event is built for that user. getFeedSummary stores its response as JSON in
 * preferences and getFeedSettings reads it back, so the latter returns null until the former has
 * succeeded at least once. getUnreadCount merges two schedule repository calls into one summary
 * object.
 */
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

    override suspend fun getFeedSummary(): DorvoRaResponse {
        // The response is cached only after the API call returns; if the call throws, the
        // previously cached JSON stays in place.
        val dorvoRaResponse = feedApi.getDorvoRa()
        preferencesProvider.putString(
            SURPRISE_DAY_CACHE_PREFERENCE_KEY,
            gson.toJson(dorvoRaResponse)
        )
        return dorvoRaResponse
    }

    override suspend fun getUnreadCount(): FeedSurprise {
        val takesNumber = 25

        // Passes null and 25 as the two arguments, so the nominator list below can never be longer
        // than what this call returns.
        val surpriseBoxes =
            dorvoRaDataSource.getShiftsForDate(null, takesNumber).data

        val surpriseBoxCount =
            dorvoRaDataSource.getShiftTemplate().unopened

        // Maps items in order; missing strings become empty, and the third value is true when
        // either the nominator name or the sub-category name is null.
        val nominators = surpriseBoxes.map {
            FeedPriseNominator(
                it.nominatorProfileImageUrl.orEmpty(),
                it.nominatorFullName.orEmpty(),
                it.nominatorFullName == null || it.subCategoryName == null
            )
        }

        // The count comes from a separate call, so it need not match the size of the nominator
        // list.
        return FeedSurprise(
            surpriseBoxCount,
            nominators
        )
    }

    /**
     * Reads the JSON written by getFeedSummary. A missing or blank entry, or unparseable JSON,
     * yields null; any other exception is rethrown.
     */
    override suspend fun getFeedSettings(): DorvoRaResponse? {
        val dorvoRaCachedResponse =
            preferencesProvider.getString(SURPRISE_DAY_CACHE_PREFERENCE_KEY)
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

    override suspend fun getEvent(eventId: Long): FeedEvent = coroutineScope {
        // The API call starts first so it runs alongside the profile lookup; both must finish
        // before mapping, and a failure in either cancels the other and propagates.
        val updatedEvent = async { feedApi.likeEvent(eventId) }
        val userProfileId = myProfileIdAsync().await()

        updatedEvent.await().toFeedEvent(userProfileId)
    }

    override suspend fun getComments(eventId: Long) =
        feedApi.getEventLikes(eventId).map { it.toUserLiked() }

    override suspend fun getReplies(commentId: Long) =
        feedApi.getCommentLikes(commentId).map { it.toUserLiked() }

    override suspend fun getPost(commentId: Long) =
        feedApi.likeComment(commentId).toFeedComment()

    override suspend fun getAttachment(attachmentId: Long) =
        feedApi.likeAttachment(attachmentId).toFeedAttachment()

    override suspend fun addComment(id: Long, body: CreateCommentRequestBody) =
        feedApi.commentOnAttachment(id, body).toFeedComment()

    override suspend fun addReaction(id: Long, body: CreateCommentRequestBody) =
        feedApi.replyToComment(id, body).toCommentReply()

    override suspend fun getReaction(commentId: Long) =
        feedApi.reactToComment(commentId).toCommentReply()

    override suspend fun refreshEvent(eventId: Long): FeedEvent = coroutineScope {
        // Same concurrent pattern as getEvent, but with the plain event fetch.
        val events = async { feedApi.getEvent(eventId) }
        val userProfileId = myProfileIdAsync().await()

        events.await().toFeedEvent(userProfileId)
    }

    override suspend fun getPosts(id: Long, commentId: Long?) =
        feedApi.getAttachmentComments(id, commentId, null)
            .map { it.toFeedComment() }

    override suspend fun getAllEvents(): List<FeedEvent> = coroutineScope {
        val events = async { feedApi.getEvents("team") }
        val userProfileId = myProfileIdAsync().await()

        // Failures from the API call itself still propagate; only per-event mapping failures are
        // swallowed, so the result keeps API order minus skipped events and may be empty.
        val feedEvents = ArrayList<FeedEvent>()
        for (event in events.await()) {
            try {
                feedEvents.add(event.toFeedEvent(userProfileId))
            } catch (e: Exception) {
                // Events that cannot be mapped are skipped
            }
        }
        feedEvents
    }

    override suspend fun getPostsPage(
        id: Long,
        cursor: Long?,
        limit: Int?
    ): List<FeedComment> {
        // The cursor is sent as after with before left null, so the page runs forward from the
        // cursor; a null limit is passed through unchanged.
        return feedApi.getEventComments(
            eventId = id,
            after = cursor,
            before = null,
            itemsCount = limit
        ).map {
            it.toFeedComment()
        }
    }

    override suspend fun createPost(id: Long, body: CreateCommentRequestBody) =
        feedApi.commentOnEvent(id, body).toFeedComment()

    override suspend fun getReactions(id: Long, previewId: Long?) =
        feedApi.getCommentReplies(id, previewId, null, 3)
            .map { it.toCommentReply() }

    /**
     * coroutineScope waits for its async child before returning, so the Deferred is already
     * complete and this call suspends for the whole profile fetch; callers' await then returns
     * immediately.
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
