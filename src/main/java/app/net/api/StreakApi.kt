package app.net.api

import app.model.request.SwapStreakRequestBody
import app.prize.options.PrizeOption
import com.quaralio.consumer.io.response.TreasureChestStreak
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Interface Consumer API service to provide StreakApi service implementation using retrofit.
 */
interface StreakApi {
    /**
     * Returns a [List] collection of stickers streaks options to be swapped.
     * @param items the number of items expected to be returned from the request.
     * @param type This parameter is used to segment the surprise options list.
     * @param swapValue This parameter contains the value of the streak the user wants to swap.
     * @return [List] of [PrizeOption] containing the stickers streak the user can swap.
     */
    @GET("prize_selector_options")
    suspend fun getSwapOptions(@Query("items") items: Int, @Query("type") type: String, @Query("swap_value") swapValue: Float): List<PrizeOption>

    /**
     * Swap one stickers streak for another model of stickers streak.
     * @param userId the id of the user who wants to swap streak.
     * @param stickerStreakId the id of the stickers streak will be swapped.
     * @param body the swap request body.
     * @return [TreasureChestStreak] with information about the new sticker streak obtained.
     */
    @POST("users/{user_id}/stickers_streaks/{stickers_streak_id}/swap")
    suspend fun swapStickersStreak(@Path("user_id") userId: Int, @Path("stickers_streak_id") stickerStreakId: Int, @Body body: SwapStreakRequestBody): TreasureChestStreak
}
