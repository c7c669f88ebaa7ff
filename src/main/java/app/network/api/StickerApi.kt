/*
 * Declares Retrofit calls that search stickers by text or list trending stickers, passing the API
 * key, rating and paging as query parameters on every call.
 */
package app.network.api

import app.preview.stickers.GiphyResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface StickerApi {

    /**
     * The relative path resolves against the base URL, and the caller's userId is sent as
     * random_id.
     */
    @GET("stickers/search")
    suspend fun searchStickers(
        @Query("api_key") apiKey: String,
        @Query("lang") language: String,
        @Query("rating") rating: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("q") query: String,
        @Query("random_id") userId: Long
    ): GiphyResponse

    @GET("stickers/trending")
    suspend fun getTrendingStickers(
        @Query("api_key") apiKey: String,
        @Query("rating") rating: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("random_id") userId: Long
    ): GiphyResponse
}
