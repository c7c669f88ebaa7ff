package app.net.api

import app.catalog.remote.model.ShareSurpriseResponse
import app.catalog.remote.model.ShareUrlResponse
import app.model.request.ShareSurpriseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Interface Consumer API service to provide ShareApi service implementation using retrofit.
 */
interface ShareApi {

    /**
     * Return the share url of a feed instance.
     * @param surpriseId the id of feed instance to be shared.
     * @return [ShareUrlResponse] object.
     */
    @GET("feed_instances/{feed_instance_id}/shares")
    suspend fun getShareUrl(@Path("feed_instance_id") surpriseId: Int): ShareUrlResponse

    /**
     * Return a response confirming the sharing of the surprise and the amount of shares it has.
     * @param surpriseId the id of feed instance to be shared.
     * @param body the share request body.
     * @return [ShareSurpriseResponse] object.
     */
    @POST("feed_instances/{feed_instance_id}/shares")
    suspend fun shareFeedInstance(@Path("feed_instance_id") surpriseId: Int, @Body body: ShareSurpriseBody): ShareSurpriseResponse
}
