package app.treasure.repository.remote

import com.quaralio.consumer.io.response.TreasureChestStreak

interface StreakRepository {
    /**
     * Suspending form, yielding raw TreasureChestStreak responses for one user.
     */
    suspend fun loadStreaks(userId: Int): List<TreasureChestStreak>
}
