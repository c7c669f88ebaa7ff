package app.net.api

import com.quaralio.consumer.io.model.User
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Interface Consumer API service to provide FollowApi service implementation using retrofit.
 */
interface FollowApi {

    /**
     * Returns [List] collection of [User] containing a list of followed users.
     * @param userId the id of the user.
     * @param query search text.
     * @param page page number.
     * @return [List] of [User] with information about all followings of the user.
     */
    @GET("users/{user_id}/followings")
    suspend fun getFollowings(@Path("user_id") userId: Int, @Query("search_text") query: String, @Query("page") page: Int): Response<List<User>>

    /**
     * Returns [List] collection of [User] containing a list of followers.
     * @param id the id of the user.
     * @param search search text.
     * @param page page number.
     * @return [List] of [User] Object with information about all user followers.
     */
    @GET("users/{user_id}/followers")
    suspend fun getFollowers(@Path("user_id") id: Int, @Query("search_text") search: String, @Query("page") page: Int): Response<List<User>>
}
