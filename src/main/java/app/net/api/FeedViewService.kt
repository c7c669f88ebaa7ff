/*
 * Retrofit suspend calls that record a view of one feed instance, with separate endpoints and
 * request bodies for signed-in viewers and for guests.
 */
package app.net.api

import app.model.request.PrivateVideoWatchedRequestBody
import app.model.request.PublicVideoWatchedRequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface FeedViewService {

    @POST("feed_instances/{feed_instance_id}/views")
    suspend fun recordView(
        @Path("feed_instance_id") id: Int,
        @Body body: PrivateVideoWatchedRequestBody
        ): ResponseBody

    /**
     * Returns the raw response body without parsing it, so callers must read or close it.
     */
    @POST("feed_instances/{feed_instance_id}/guest_views")
    suspend fun recordGuestView(
        @Path("feed_instance_id") id: Int,
        @Body body: PublicVideoWatchedRequestBody
        ): ResponseBody
}
