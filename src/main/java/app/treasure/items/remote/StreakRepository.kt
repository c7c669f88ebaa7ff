package app.treasure.items.remote

import com.quaralio.consumer.io.response.TreasureChestStreak

interface StreakRepository {
    /**
     * Suspending call that delivers the list of the user's streaks.
     */
    suspend fun fetchStreaks(userId: Int): List<TreasureChestStreak>
}
