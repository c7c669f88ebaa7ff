package app.net.api

import app.model.request.PrivateVideoWatchedRequestBody
import app.model.request.PublicVideoWatchedRequestBody
import w1.h0
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface FeedViewService {

    /**
     * Signed-in views post a PrivateVideoWatchedRequestBody. Guest views go to guest_views with a
     * PublicVideoWatchedRequestBody.
     */
    @POST("feed_instances/{feed_instance_id}/views")
    suspend fun recordView(
        @Path("feed_instance_id") id: Int,
        @Body body: PrivateVideoWatchedRequestBody
        ): h0

    @POST("feed_instances/{feed_instance_id}/guest_views")
    suspend fun recordGuestView(
        @Path("feed_instance_id") id: Int,
        @Body body: PublicVideoWatchedRequestBody
        ): h0
}
