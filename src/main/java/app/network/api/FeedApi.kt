/*
 * Declares Retrofit calls for the feed: listing and fetching events, recording views, paging
 * comments and replies on events and attachments, posting comments and likes, and reading who
 * liked an item. A nullable after, before or items argument is left out of the query string when
 * it is null, so callers pass only the bounds they need. Methods that return a body type throw
 * HttpException on a non-2xx reply.
 */
package app.network.api

import api.request.CreateCommentRequestBody
import api.request.LogFeedEventBody
import app.data.response.CommentResponse
import app.data.response.FeedAttachmentDto
import app.data.response.FeedCommentReplyResponse
import app.data.response.UserLikedResponse
import d.a.a.z.e.surprise.DorvoRaResponse
import app.network.converter.NoUnwrap
import com.quaralio.lite_android.io.response.FeedEventResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FeedApi {

    /**
     * This is the only method in this interface marked NoUnwrap, and the type value is sent as
     * given.
     */
    @GET("/api/v1/events")
    @NoUnwrap
    suspend fun getEvents(@Query("type") type: String): List<FeedEventResponse>

    @GET("/api/v1/events/{eventId}")
    suspend fun getEvent(@Path("eventId") eventId: Long): FeedEventResponse

    /**
     * Returns Unit, so the reply body is discarded and success shows only as the absence of an
     * exception.
     */
    @POST("/api/v1/events/{event_id}/views")
    suspend fun recordEventView(
        @Path("event_id") eventId: Long,
        @Body body: LogFeedEventBody
    )

    @GET("/api/v1/attachments/{attachment_id}/comments")
    suspend fun getAttachmentComments(
        @Path("attachment_id") attachmentId: Long,
        @Query("after") after: Long?,
        @Query("before") before: Long?
    ): List<CommentResponse>

    /**
     * Example: getEventComments(5, null, 10, 20) requests
     * /api/v1/events/5/comments?before=10&items=20, and the null after is dropped.
     */
    @GET("/api/v1/events/{event_id}/comments")
    suspend fun getEventComments(
        @Path("event_id") eventId: Long,
        @Query("after") after: Long?,
        @Query("before") before: Long?,
        @Query("items") itemsCount: Int?
    ): List<CommentResponse>

    @POST("/api/v1/attachments/{attachment_id}/comments")
    suspend fun commentOnAttachment(
        @Path("attachment_id") attachmentId: Long,
        @Body body: CreateCommentRequestBody
    ): CommentResponse

    /**
     * Unlike the comment queries, itemsCount is non-null here, so items is always in the query.
     */
    @GET("/api/v1/comments/{comment_id}/replies")
    suspend fun getCommentReplies(
        @Path("comment_id") commentId: Long,
        @Query("after") after: Long?,
        @Query("before") before: Long?,
        @Query("items") itemsCount: Int
    ): List<FeedCommentReplyResponse>

    @POST("/api/v1/comments/{comment_id}/replies")
    suspend fun replyToComment(
        @Path("comment_id") commentId: Long,
        @Body body: CreateCommentRequestBody
    ): FeedCommentReplyResponse

    /**
     * Sends the same request as likeComment, and only the type the reply is decoded into differs.
     */
    @POST("/api/v1/comments/{comment_id}/likes")
    suspend fun reactToComment(@Path("comment_id") commentId: Long): FeedCommentReplyResponse

    @POST("/api/v1/events/{event_id}/comments")
    suspend fun commentOnEvent(
        @Path("event_id") eventId: Long,
        @Body body: CreateCommentRequestBody
    ): CommentResponse

    @POST("/api/v1/attachments/{id}/likes")
    suspend fun likeAttachment(@Path("id") attachmentId: Long): FeedAttachmentDto

    @POST("/api/v1/comments/{comment_id}/likes")
    suspend fun likeComment(@Path("comment_id") commentId: Long): CommentResponse

    @GET("/api/v1/comments/{comment_id}/likes")
    suspend fun getCommentLikes(@Path("comment_id") commentId: Long): List<UserLikedResponse>

    @POST("/api/v1/events/{event_id}/likes")
    suspend fun likeEvent(@Path("event_id") eventId: Long): FeedEventResponse

    @GET("/api/v1/events/{event_id}/likes")
    suspend fun getEventLikes(@Path("event_id") eventId: Long): List<UserLikedResponse>

    @GET("/api/v1/surprise_day")
    suspend fun getDorvoRa(): DorvoRaResponse
}
