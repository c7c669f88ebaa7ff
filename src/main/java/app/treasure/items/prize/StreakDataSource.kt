/*
 * Contract for streak lookups by id: two calls return a TreasureChestStreak and one returns the
 * PrizeInstance tied to that streak.
 */
package app.treasure.items.prize

import com.quaralio.consumer.io.response.TreasureChestStreak
import com.quaralio.consumer.ui.video.send.prize_categories.PrizeInstance

/**
 * Three suspending lookups keyed by the streak id.
 */
interface StreakDataSource {
    suspend fun getLatestStreak(streakId: Int): TreasureChestStreak

    suspend fun getPrizeInstance(streakId: Int): PrizeInstance

    suspend fun getStreak(streakId: Int): TreasureChestStreak
}
