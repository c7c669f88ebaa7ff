package app.treasure.items.loader

import com.quaralio.consumer.io.response.TreasureChestStreak

interface StreakLoader {
    /**
     * Suspending call that delivers the streak list.
     */
    suspend fun load(): List<TreasureChestStreak>
}
