package app.remote

import com.quaralio.lite_android.io.model.feed.FeedAttachment
import com.quaralio.lite_android.io.model.feed.FeedEvent

import app.feed.comment.CommentReply
import app.feed.comment.FeedComment
import app.feed.model.FeedSurprise
import app.feed.model.UserLiked
import api.request.CreateCommentRequestBody
import d.a.a.z.e.surprise.DorvoRaResponse

/**
 * Feed calls, mostly keyed by a long id.
 */
interface FeedRepository {
    suspend fun addComment(id: Long, createCommentRequestBody: CreateCommentRequestBody): FeedComment

    suspend fun addReaction(id: Long, createCommentRequestBody: CreateCommentRequestBody): CommentReply

    suspend fun createPost(id: Long, createCommentRequestBody: CreateCommentRequestBody): FeedComment

    /**
     * Elements may be any FeedEvent subtype.
     */
    suspend fun getAllEvents(): List<FeedEvent>

    suspend fun getAttachment(id: Long): FeedAttachment

    suspend fun getComments(id: Long): List<UserLiked>

    suspend fun getEvent(id: Long): FeedEvent

    /**
     * Both this and getFeedSummary return a DorvoRaResponse.
     */
    suspend fun getFeedSettings(): DorvoRaResponse?

    suspend fun getFeedSummary(): DorvoRaResponse

    suspend fun getPost(id: Long): FeedComment

    /**
     * Pages by cursor only; getPostsPage also accepts a nullable limit.
     */
    suspend fun getPosts(id: Long, cursor: Long?): List<FeedComment>

    suspend fun getPostsPage(id: Long, cursor: Long?, limit: Int?): List<FeedComment>

    suspend fun getReaction(id: Long): CommentReply

    suspend fun getReactions(id: Long, cursor: Long?): List<CommentReply>

    suspend fun getReplies(id: Long): List<UserLiked>

    /**
     * Returns a FeedSurprise, not a plain number.
     */
    suspend fun getUnreadCount(): FeedSurprise

    suspend fun refreshEvent(id: Long): FeedEvent
}
