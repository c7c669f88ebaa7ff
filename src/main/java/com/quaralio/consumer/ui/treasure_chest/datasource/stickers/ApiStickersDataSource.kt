/*
 * Supplies streaks for an id by calling StreakService inside createResult, all within runOnMain. A
 * success gives a filtered list and any other result throws IllegalStateException.
 */
package com.quaralio.consumer.ui.treasure_chest.datasource.stickers

import app.common.createResult
import app.common.fetchStreaks
import app.treasure.items.remote.StreakRepository
import app.net.api.StreakService
import app.common.runOnMain
import app.feature.common.Result2 as Result
import com.quaralio.consumer.io.response.TreasureChestStreak

class ApiStickersDataSource(
    private val apiService: StreakService,
) : StreakRepository {

    override suspend fun fetchStreaks(id: Int): List<TreasureChestStreak> = runOnMain {
        val result = createResult { apiService.fetchStreaks(id) }
        when (result) {
            // Keep active streaks and used ones that still carry a prize
            is Result.Success -> result.data.filter {
                // Drops a "used" streak whose prizeInstance is null, and drops every status other
                // than "active" or "used".
                it.status == "active" || (it.status == "used" && it.prizeInstance != null)
            }
            is Result.Failure -> throw IllegalStateException(result.message)
            else -> throw IllegalStateException()
        }
    }
}
