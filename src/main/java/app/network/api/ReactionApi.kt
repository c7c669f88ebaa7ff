/*
 * Declares Retrofit calls to list, create, like and delete reactions, and to page and post
 * comments on a reaction.
 */
package app.network.api

import api.request.CreateCommentRequestBody
import api.request.CreateReactionRequest
import app.data.response.CommentResponse
import app.data.response.CreateReactionResponse
import app.data.response.WinnerReactionResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ReactionApi {

    /**
     * This path has no leading slash, unlike deleteReaction's. It resolves against the base URL's
     * path, while the slashed one starts at the host root, and the two reach the same place only
     * when the base URL has no path of its own.
     */
    @GET("api/v1/reactions")
    suspend fun getReactions(): List<WinnerReactionResponse>

    @DELETE("/api/v1/reactions/{reaction_id}")
    suspend fun deleteReaction(
        @Path("reaction_id") reactionId: Long
    )

    /**
     * items is non-null and always sent, while after and before are dropped from the query when
     * they are null.
     */
    @GET("api/v1/reactions/{reaction_id}/comments")
    suspend fun getReactionComments(
        @Path("reaction_id") reactionId: Long,
        @Query("after") after: Long?,
        @Query("before") before: Long?,
        @Query("items") items: Int
    ): List<CommentResponse>

    @POST("api/v1/reactions/{reaction_id}/comments")
    suspend fun commentOnReaction(
        @Path("reaction_id") reactionId: Long,
        @Body body: CreateCommentRequestBody
    ): CommentResponse

    @POST("api/v1/reactions/{reaction_id}/likes")
    suspend fun likeReaction(
        @Path("reaction_id") reactionId: Long
    ): WinnerReactionResponse

    @POST("api/v1/reactions")
    suspend fun createReaction(@Body body: CreateReactionRequest): CreateReactionResponse
}
