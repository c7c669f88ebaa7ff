/*
 * Declares Retrofit endpoints for reading, creating, deleting and liking comments and replies,
 * addressed by feed instance id or comment id.
 */
package app.net.api

import app.model.request.CreateCommentRequestBody
import com.quaralio.consumer.ui.video.comments.Comment
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CommentApi {

    /**
     * Wrapped in Response, so the caller can read the status and headers instead of catching an
     * exception on HTTP errors; page selects which page is returned.
     */
    @GET("feed_instances/{feed_instance_id}/comments")
    suspend fun getFeedInstanceComments(@Path("feed_instance_id") id: Int, @Query("page") page: Int): Response<List<Comment>>

    /**
     * Returns a bare nullable list, so HTTP errors throw rather than reach the caller; items sets
     * how many replies one page holds.
     */
    @GET("comments/{comment_id}/replies")
    suspend fun getCommentReplies(@Path("comment_id") id: Int, @Query("page") page: Int, @Query("items") items: Int): List<Comment>?

    @POST("feed_instances/{feed_instance_id}/comments")
    suspend fun createComment(@Path("feed_instance_id") feedId: Int, @Body body: CreateCommentRequestBody): Comment?

    @DELETE("comments/{id}")
    suspend fun deleteComment(@Path("id") comment: Int): Comment?

    @POST("comments/{comment_id}/replies")
    suspend fun createReply(@Path("comment_id") commentId: Int, @Body body: CreateCommentRequestBody): Comment?

    @POST("comments/{comment_id}/likes")
    suspend fun likeComment(@Path("comment_id") commentId: Int): Comment?
}
