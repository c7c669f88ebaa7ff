/*
 * Fetches public feed instances and users and validates invitation tokens, each wrapped in
 * Response so callers check success themselves.
 */
package app.net.api

import app.model.request.InvitationTokenRequestBody
import com.quaralio.consumer.io.model.PublicFeedInstance
import com.quaralio.consumer.io.model.PublicUser
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import okhttp3.ResponseBody

interface PublicApi {

    @GET("public/feed_instances/{feed_instance_id}")
    suspend fun getPublicFeedInstance(@Path("feed_instance_id") id: Int): Response<PublicFeedInstance>

    /**
     * Response<ResponseBody> keeps the raw body unparsed, so success is read from the status
     * rather than from a model.
     */
    @POST("validations/invitation_tokens")
    suspend fun validateInvitationToken(@Body body: InvitationTokenRequestBody): Response<ResponseBody>

    @GET("public/users/{user_id}")
    suspend fun getPublicUser(@Path("user_id") userId: Int): Response<PublicUser>
}
