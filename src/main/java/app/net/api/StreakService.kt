/*
 * Retrofit suspend calls for a user's sticker streaks: listing them, redeeming one for a prize,
 * paying one forward or completing one, and fetching one-time gifts. Every path carries the user
 * id, and each single-streak action also carries the streak id.
 */
package app.net.api

import com.quaralio.consumer.io.response.TreasureChestStreak
import com.quaralio.consumer.ui.video.send.prize_categories.PrizeInstance
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface StreakService {
    /**
     * A null onlyCloseToCompletion leaves the close_to_completion query out, and take is sent as
     * the items query.
     */
    @GET("users/{user_id}/stickers_streaks")
    suspend fun getStreaks(
        @Path("user_id") userID: Int,
        @Query("close_to_completion") onlyCloseToCompletion: Boolean? = null,
        @Query("items") take: Int): List<TreasureChestStreak>

    @POST("users/{user_id}/stickers_streaks/{streak_id}/redeem")
    suspend fun redeemStreak(
        @Path("user_id") userID: Int,
        @Path("streak_id") streakID: Int): PrizeInstance

    @POST("users/{user_id}/stickers_streaks/{streak_id}/pay_forward")
    suspend fun payForwardStreak(
        @Path("user_id") userID: Int,
        @Path("streak_id") streakID: Int): TreasureChestStreak

    @POST("users/{user_id}/stickers_streaks/{streak_id}/complete")
    suspend fun completeStreak(
        @Path("user_id") userID: Int,
        @Path("streak_id") streakID: Int): TreasureChestStreak

    /**
     * Although named as a fetch, this is sent as a POST.
     */
    @POST("users/{user_id}/stickers/one_time_gift")
    suspend fun fetchOneTimeGifts(
        @Path("user_id") userID: Int): List<TreasureChestStreak>

}
