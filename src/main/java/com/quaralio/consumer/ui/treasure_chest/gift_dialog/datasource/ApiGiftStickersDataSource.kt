/*
 * Loads the one-time gift streaks for the current user from the streak API. It unwraps the call's
 * result into the returned list, or throws an IllegalStateException when the call fails.
 */
package com.quaralio.consumer.ui.treasure_chest.gift_dialog.datasource

import app.common.createResult
import app.common.runOnMain
import app.feature.common.Result2
import app.net.api.StreakService
import app.prefs2.SurprisePreferences
import app.treasure.items.loader.StreakLoader
import com.quaralio.consumer.io.response.TreasureChestStreak

class ApiGiftStickersDataSource(
    private val preferenceProvider: SurprisePreferences,
    private val apiService: StreakService
) : StreakLoader {

    override suspend fun load(): List<TreasureChestStreak> = runOnMain {
        val userId = preferenceProvider.getUserId()
        when (
            val result = createResult {
                apiService.fetchOneTimeGifts(userId)
            }
        ) {
            is Result2.Success -> result.data
            is Result2.Failure -> error(result.message)
            else -> throw IllegalStateException()
        }
    }
}
