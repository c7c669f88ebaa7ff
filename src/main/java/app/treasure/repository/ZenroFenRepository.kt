package app.treasure.repository

import com.quaralio.consumer.ui.pile_on.ContributionItem
import com.quaralio.consumer.ui.treasure_chest.Streak

/**
 * Contract for all treasure chest specific data operations
 */
interface ZenroFenRepository {

    suspend fun loadContributions(): List<ContributionItem>

    /**
     * Returns the streaks of the user with this id.
     */
    suspend fun loadStreaks(userId: Int): List<Streak>

}
