/*
 * Declares the core Retrofit endpoints for login, signup, invitations, profile, follows, likes,
 * surprises, stories, devices, feeds and upload presigning. Calls that return Response let callers
 * read the status and headers on failure. Calls returning a plain type throw on HTTP errors.
 * Nullable return types let an empty body come back as null.
 */
package app.net.api

import app.catalog.remote.model.AuthResponse
import app.catalog.remote.model.CloudinaryPresignResponse
import app.catalog.remote.model.FeedInstanceIdResponse
import app.catalog.remote.model.TokenResponse
import app.model.config.DeviceFcmToken
import app.model.request.ConsumerLoginRequestBody
import app.model.request.ConsumerSignUpInvitationRequestBody
import app.model.request.ConsumerSignUpRequestBody
import app.model.request.RegisterDeviceTokenRequestBody
import app.model.request.SendStoryRequestBody
import app.model.request.SendSurpriseRequestBody
import com.quaralio.consumer.io.model.FeedInstance
import com.quaralio.consumer.io.model.Surprise
import com.quaralio.consumer.io.model.User
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface MainApi {

    @POST("users/{user_id}/follows")
    suspend fun followUser(@Path("user_id") id: Int): User

    @POST("feed_instances/{feed_instance_id}/likes")
    suspend fun likeFeedInstance(@Path("feed_instance_id") id: Int): FeedInstance?

    @POST("surprises")
    suspend fun createSurprise(@Body body: SendSurpriseRequestBody): Surprise?

    @POST("stories")
    suspend fun createStory(@Body body: SendStoryRequestBody): FeedInstanceIdResponse

    /**
     * registerDevice and updateDevice send the same body type; the update uses PUT against an
     * existing device id.
     */
    @POST("devices")
    suspend fun registerDevice(@Body body: RegisterDeviceTokenRequestBody): Response<DeviceFcmToken>

    @GET("feed")
    suspend fun getFeed(): List<FeedInstance>

    /**
     * Sent as a POST with no body; the nullable result lets an empty reply become null.
     */
    @POST("apple_music/tokens")
    suspend fun getAppleMusicToken(): TokenResponse?

    @POST("login")
    suspend fun login(@Body body: ConsumerLoginRequestBody): Response<User>

    /**
     * The provider is URL-encoded into the path, and the trailing slash stays in the request URL.
     */
    @GET("auth/{provider}/")
    suspend fun getAuthProvider(@Path("provider") provider: String, @Query(value = "device_token") deviceToken: String): AuthResponse?

    @POST("signup")
    suspend fun signUp(@Body body: ConsumerSignUpRequestBody): Response<User>

    @GET("profile")
    suspend fun getProfile(): User?

    @GET("public/feed")
    suspend fun getPublicFeed(@Query(value = "device_token") deviceToken: String): List<FeedInstance>

    @DELETE("feed_instances/{feed_instance_id}")
    suspend fun deleteFeedInstance(@Path("feed_instance_id") id: Int): FeedInstance?

    @PUT("invitation")
    suspend fun submitInvitation(@Body body: ConsumerSignUpInvitationRequestBody): Response<User>

    @PUT("devices/{id}")
    suspend fun updateDevice(@Path("id") id: Int, @Body body: RegisterDeviceTokenRequestBody): Response<DeviceFcmToken>

    /**
     * Each map entry becomes a query parameter, so the caller decides which presign options are
     * sent.
     */
    @GET("cloudinary/attachment_videos/presign")
    suspend fun getAttachmentVideoPresign(@QueryMap params: MutableMap<String, String>): CloudinaryPresignResponse
}
