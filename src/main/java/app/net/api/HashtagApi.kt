package app.net.api

import app.hashtag.Hashtag2
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Interface Consumer API service to provide HashtagApi service implementation using retrofit.
 */
interface HashtagApi {

    /**
     * Returns [List] collection of [Hashtag2] with information about all found hashtags for resource query.
     * @param searchText containing user search value.
     * @return [List] with [Hashtag2] items.
     */
    @GET("hashtags")
    suspend fun searchHashtags(@Query("name") searchText: String?): List<Hashtag2>
}
