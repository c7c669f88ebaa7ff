package app.treasure.streak

import com.quaralio.consumer.io.model.User
import com.quaralio.consumer.io.response.TreasureChestStreak

/**
 * The pile-on calls: complete a user's streak with gold, and send that user a contribution item.
 */
interface StreakApi {
    suspend fun completeStreak(userId: Int, streakId: Int): TreasureChestStreak

    suspend fun sendContributionItem(zenroFenId: Int, zenroFenItemId: Int, size: Int): User
}
