package com.quaralio.consumer.ui.pile_on.data_source.contribution_items

import app.net.api.ZenroFenApi
import app.common.runOnMain
import app.zenrofen.contribution.ContributionSource
import com.quaralio.consumer.ui.pile_on.ContributionItem

class ApiContributionItemsDataSource(private val apiService: ZenroFenApi) : ContributionSource {
    override suspend fun getContributions(): List<ContributionItem> =
        runOnMain {
            // Lists of fewer than two items are returned as they are. Otherwise the items are sorted
            // by goldPrice, split into halves, and alternated: prices p0..p3 give p0, p2, p1, p3; an
            // odd count's middle item comes last: p0..p2 give p0, p2, p1.
            apiService.getZenroFenItems()
                .let { items ->
                    if (items.size < 2) return@let items
                    // interleave neighbouring chunks of the price-sorted items
                    items.sortedBy { it.goldPrice }
                        .let { items ->
                            items.windowed((items.size + 1) / 2,
                                (items.size + 1) / 2,
                                partialWindows = true).zipWithNext()
                        }.map { pair ->
                            pair.first.zip(pair.second).map { listOf(it.first, it.second) }.flatten() + pair.first.drop(pair.second.size)
                        }.flatten()
                }
        }
}
