/*
 * Retrofit suspend calls that reveal a surprise, load one feed instance by id and redeem a streak
 * prize.
 */
package app.net.api

import com.quaralio.consumer.io.model.FeedInstance
import com.quaralio.consumer.ui.video.send.prize_categories.PrizeInstance
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Service for Surprise
 */
interface SurpriseService {

    @POST("surprises/{surprise_id}/reveal")
    suspend fun revealSurprise(
        @Path("surprise_id") id: Int
    ): ResponseBody

    @GET("feed_instances/{feed_instance_id}")
    suspend fun getFeedInstance(
        @Path("feed_instance_id") id: Int
    ): FeedInstance

    /**
     * Uses the same redeem path and PrizeInstance result as StreakService.redeemStreak.
     */
    @POST("users/{user_id}/stickers_streaks/{streak_id}/redeem")
    suspend fun redeemPrize(
        @Path("user_id") userID: Int,
        @Path("streak_id") streakID: Int): PrizeInstance

}
