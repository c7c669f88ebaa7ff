package app.net.api

import app.giphy.model.GiphyResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Interface Giphy API service to provide StickerApi service implementation using retrofit.
 */
interface StickerApi {

    /**
     * Returns stickers according to following query values.
     * @param key the giphy api key
     * @param language set language of search results
     * @param rating set a content rating
     * @param limit maximum of stickers to be returned
     * @param offset the offset of the first GIF to return
     * @param query search term
     * @param randomId id which personalizes user results
     * @return [GiphyResponse] with stickers data
     */
    @GET("stickers/search")
    suspend fun searchStickers(@Query("api_key") key: String, @Query("lang") language: String,
        @Query("rating") rating: String, @Query("limit") limit: Int,
        @Query("offset") offset: Int, @Query("q") query: String,
        @Query("random_id") randomId: Int
    ): GiphyResponse

    /**
     * Returns stickers according to following query values.
     * @param key the giphy api key
     * @param rating set a content rating
     * @param limit maximum of stickers to be returned
     * @param offset the offset of the first GIF to return
     * @param randomId id which personalizes user results
     * @return [GiphyResponse] with stickers data
     */
    @GET("stickers/trending")
    suspend fun getTrendingStickers(@Query("api_key") key: String, @Query("rating") rating: String, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("random_id") randomId: Int): GiphyResponse
}
