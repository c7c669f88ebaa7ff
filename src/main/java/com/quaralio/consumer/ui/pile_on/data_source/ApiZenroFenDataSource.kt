/*
 * Fulfils the ZenroFenRepository by delegating to two sources. Streaks come from the streak
 * repository, each mapped one to one into this UI's Streak type, while contributions pass straight
 * through from the contribution source.
 */
package com.quaralio.consumer.ui.pile_on.data_source

import app.treasure.repository.ZenroFenRepository
import app.zenrofen.contribution.ContributionSource
import app.treasure.repository.remote.StreakRepository
import com.quaralio.consumer.ui.pile_on.ContributionItem
import com.quaralio.consumer.ui.treasure_chest.Streak

class ApiZenroFenDataSource(
    private val contributionItemsDataSource: ContributionSource,
    private val activeStreaksDataSource: StreakRepository,
) : ZenroFenRepository {
    override suspend fun loadStreaks(count: Int): List<Streak> =
        activeStreaksDataSource.loadStreaks(count).map { Streak.fromTreasureChestStreak(it) }

    override suspend fun loadContributions(): List<ContributionItem> =
        contributionItemsDataSource.getContributions()
}
