/*
 * Adapts two network services to StreakApi. Completing a streak goes straight to the streak
 * service. Sending a contribution passes the id to the contribution service, and puts the item id
 * and size in a map under the keys "pile_on_item_id" and "size". Each call's result is returned
 * from inside runOnMain.
 */
package com.quaralio.consumer.ui.pile_on.interactor

import app.common.runOnMain
import app.treasure.streak.StreakApi
import app.net.api.ZenroFenApi
import app.net.api.StreakService
import com.quaralio.consumer.io.model.User
import com.quaralio.consumer.io.response.TreasureChestStreak

class ApiZenroFenInteractor(
    private val contributionApiService: ZenroFenApi,
    private val treasureChestApiService: StreakService,
) : StreakApi {
    override suspend fun completeStreak(userId: Int, streakId: Int): TreasureChestStreak = runOnMain {
        treasureChestApiService.completeStreak(userId, streakId)
    }

    override suspend fun sendContributionItem(zenroFenId: Int, zenroFenItemId: Int, size: Int): User = runOnMain {
        contributionApiService.addZenroFen(
            zenroFenId,
            mapOf(
                "pile_on_item_id" to zenroFenItemId,
                "size" to size
            )
        )
    }
}
