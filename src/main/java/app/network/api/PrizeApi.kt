/*
 * Declares Retrofit calls to browse prize categories and defined prizes, list prizes with pending
 * reviews, and read or submit a prize's rating.
 */
package app.network.api

import api.request.RatePrizeRequestBody
import app.data.response.PagedList
import app.data.response.PrizeRateResponse
import app.sticker.response.PrizeCategoryResponse
import app.sticker.response.PrizeResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PrizeApi {
    @GET("/api/v1/prizes_categories")
    suspend fun getPrizeCategories(
        @Query("with_merchant") withMerchant: Boolean
    ): List<PrizeCategoryResponse>

    /**
     * Null filters and null paging bounds are dropped, while the Boolean is always sent as text.
     * For example, getDefinedPrizes(true, null, null, 10, null, null) requests
     * /api/v1/defined_prizes?with_merchant_video=true&items=10.
     */
    @GET("/api/v1/defined_prizes")
    suspend fun getDefinedPrizes(
        @Query("with_merchant_video") withMerchantVideo: Boolean,
        @Query("category") category: String?,
        @Query("search_text") searchText: String?,
        @Query("items") itemsCount: Int?,
        @Query("after") after: Long?,
        @Query("before") before: Long?
    ): List<PrizeResponse>

    /**
     * Unlike getDefinedPrizes, this call returns a PagedList wrapper instead of a bare list.
     */
    @GET("/api/v1/prizes/pending_reviews")
    suspend fun getPendingPrizeReviews(
        @Query("after") after: Long?,
        @Query("before") before: Long?,
        @Query("items") itemsCount: Int?
    ): PagedList<PrizeResponse>

    /**
     * Reading and submitting a rating use one path through GET and POST, and both return a
     * PrizeRateResponse.
     */
    @GET("/api/v1/prizes/{prize_id}/rating")
    suspend fun getPrizeRating(@Path("prize_id") prizeId: Long): PrizeRateResponse

    @POST("/api/v1/prizes/{prize_id}/rating")
    suspend fun ratePrize(
        @Path("prize_id") prizeId: Long,
        @Body body: RatePrizeRequestBody
    ): PrizeRateResponse
}
