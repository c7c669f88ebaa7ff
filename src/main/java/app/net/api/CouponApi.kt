package app.net.api

import app.catalog.remote.model.CalculationPrizeValue
import app.prize.options.PrizeOption
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import okhttp3.ResponseBody

/**
 * Interface Consumer API service to provide CouponApi service implementation using retrofit.
 */
interface CouponApi {
    /**
     * Validates a coupon.
     * @param body coupon data sent as request body.
     * @return [ResponseBody] response body.
     */
    @POST("validations/coupons")
    suspend fun validateCoupon(@Body body: MutableMap<String, @JvmSuppressWildcards Any>): ResponseBody

    /**
     * Returns [List] of [PrizeOption] containing the available surprise options and their settings for user to choose.
     * @param items how many items will be fetched per API request
     * @param type the type parameter to segment the surprise options list.
     * @return [List] of [PrizeOption].
     */
    @GET("prize_selector_options")
    suspend fun getPrizeSelectorOptions(@Query("items") items: Int, @Query("type") type: String): List<PrizeOption>

    /**
     * Return a [CalculationPrizeValue] object with information about price calculation.
     * @param body price calculation data sent as request body.
     * @return [CalculationPrizeValue] object.
     */
    @POST("price_calculation")
    suspend fun calculatePrice(@Body body: MutableMap<String, @JvmSuppressWildcards Any>): CalculationPrizeValue?

    /**
     * Returns [List] of [PrizeOption] containing the available surprise options and their settings for user to choose.
     * @param itemsPerPage how many items will be fetched per API request
     * @param params additional query parameters.
     * @return [List] of [PrizeOption].
     */
    @GET("prize_selector_options")
    suspend fun getPrizeSelectorOptionsWithParams(@Query("items") itemsPerPage: Int, @QueryMap params: MutableMap<String, String>): List<PrizeOption>
}
