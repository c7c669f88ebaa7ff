/*
 * Searches feed instances by hashtag and sound on the shared feed_instances path, one page per
 * call.
 */
package app.net.api

import com.quaralio.consumer.io.model.FeedInstance
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface FeedInstanceSearchApi {

    @GET("feed_instances")
    suspend fun searchFeedInstances(@Query("hashtag") hashtag: String, @Query("sound") sound: String, @Query("page") page: Int): Response<List<FeedInstance>>
}
