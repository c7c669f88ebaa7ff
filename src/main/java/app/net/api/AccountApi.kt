package app.net.api

import app.catalog.remote.model.CloudinaryPresignResponse
import app.model.request.InvitationTokenRequestBody
import com.quaralio.consumer.io.model.FeedInstance
import com.quaralio.consumer.io.model.User
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import okhttp3.ResponseBody

/**
 * Interface API Consumer service to provide AccountApi service implementation using retrofit.
 */
interface AccountApi {

    /**
     * Return current user object informing that it no longer has avatar.
     * @return [User] object.
     */
    @DELETE("solterex")
    suspend fun deleteSolterex(): User

    /**
     * Return a response confirming the update of the current user's profile.
     * @param params profile fields to update.
     * @return [User] containing all information of updated user.
     */
    @PUT("profile")
    suspend fun updateProfile(@Body params: Map<String, @JvmSuppressWildcards Any>): User

    /**
     * Delete a device.
     * @param deviceId the id of the device to be deleted.
     * @return [ResponseBody] response body.
     */
    @DELETE("devices/{id}")
    suspend fun deleteDevice(@Path("id") deviceId: Int): ResponseBody

    /**
     * Transfer a surprise.
     * @param body request body of the transfer.
     * @return [ResponseBody] response body.
     */
    @POST("transfer_surprises")
    suspend fun transferSurprise(@Body body: InvitationTokenRequestBody): ResponseBody

    /**
     * Returns [List] collection of [FeedInstance] containing a list of all sent surprise.
     * @param id the id of user whose surprise will be returned.
     * @param page page number.
     * @return [List] with [FeedInstance] items.
     */
    @GET("feed_instances")
    suspend fun getSentFeedInstances(@Query("sent_by_user") id: Int, @Query("page") page: Int): Response<List<FeedInstance>>

    /**
     * Returns [List] collection of [User] containing a list of searched users.
     * @param query search text.
     * @param page page number.
     * @return [List] with [User] object.
     */
    @GET("users")
    suspend fun searchUsers(@Query("search_text") query: String, @Query("page") page: Int): Response<List<User>>

    /**
     * Log out the current user.
     * @param identityToken authentication provider token.
     */
    @DELETE("logout")
    suspend fun logout(@Header("IDP-Authorization") identityToken: String): ResponseBody

    /**
     * Returns [User] object with information about a user.
     * @param id the id of the user.
     * @return [User] containing information of the user.
     */
    @GET("users/{user_id}")
    suspend fun getUser(@Path("user_id") id: Int): User

    /**
     * Return a [CloudinaryPresignResponse] containing the Cloudinary parameters needed to register an image file.
     * @return [CloudinaryPresignResponse] object.
     */
    @GET("cloudinary/images/presign")
    suspend fun getCloudinaryImagePresign(): CloudinaryPresignResponse?

    /**
     * Returns [List] collection of [FeedInstance] containing a list of all received surprises.
     * @param id the id of user whose surprise will be returned.
     * @param page page number.
     * @return [List] with [FeedInstance] items.
     */
    @GET("feed_instances")
    suspend fun getReceivedFeedInstances(@Query("received_by_user") id: Int, @Query("page") page: Int): Response<List<FeedInstance>>
}
