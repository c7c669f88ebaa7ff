/*
 * Declares Retrofit calls to presign a file upload by filename and to create, update and delete
 * posts.
 */
package app.network.api

import api.request.PostRequest
import app.data.response.CloudinaryPresignResponse
import app.data.response.ParentDto
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PostApi {

    @GET("/api/v1/cloudinary/files/presign")
    suspend fun getFilePresign(@Query("filename") filename: String): CloudinaryPresignResponse

    /**
     * Create and update send the same PostRequest body and both decode the reply as ParentDto;
     * update also names the post in the path.
     */
    @POST("/api/v1/posts")
    suspend fun createPost(@Body body: PostRequest): ParentDto

    @PUT("/api/v1/posts/{post_id}")
    suspend fun updatePost(
        @Path("post_id") postId: Long,
        @Body body: PostRequest
    ): ParentDto

    @DELETE("/api/v1/posts/{post_id}")
    suspend fun deletePost(@Path("post_id") postId: Long)
}
