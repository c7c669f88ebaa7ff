/*
 * Retrofit interface that fetches a share URL for either a feed event or a feed instance; both
 * calls suspend and return ShareUrlResponse.
 */
package app.share.api

import app.share.model.ShareUrlResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface ShareApi {

    @GET("/api/v1/events/{feed_event_id}/shares")
    suspend fun getEventShares(@Path("feed_event_id") feedEventId: Int): ShareUrlResponse

    @GET("/api/v1/feed_instances/{feed_instance_id}/shares")
    suspend fun getFeedInstanceShares(@Path("feed_instance_id") feedInstanceId: Int): ShareUrlResponse

}
