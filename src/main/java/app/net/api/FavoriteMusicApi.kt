/*
 * Declares Retrofit endpoints that read, replace and delete the user's favorite music, and that
 * favorite or list favorite feed instances.
 */
package app.net.api

import app.catalog.remote.model.FavoriteSongsResponse
import app.model.request.FavoriteSongRequestBody
import com.quaralio.consumer.io.model.FeedInstance
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface FavoriteMusicApi {

    @HTTP(method = "DELETE", path = "favorite_music", hasBody = true)
    suspend fun deleteFavoriteMusic(@Body params: FavoriteSongRequestBody): FavoriteSongsResponse

    @GET("favorite_music")
    suspend fun getFavoriteMusic(): FavoriteSongsResponse

    /**
     * Hits the same feed_instances path as other listings; only the favorite_by_user query key
     * sets it apart.
     */
    @GET("feed_instances")
    suspend fun getFavoriteFeedInstances(@Query("favorite_by_user") userId: Int, @Query("page") page: Int): Response<List<FeedInstance>>

    @PUT("favorite_music")
    suspend fun updateFavoriteMusic(@Body params: FavoriteSongRequestBody): FavoriteSongsResponse

    @POST("feed_instances/{feed_instance_id}/favorites")
    suspend fun favoriteFeedInstance(@Path("feed_instance_id") feedInstance: Int): FeedInstance?

}
