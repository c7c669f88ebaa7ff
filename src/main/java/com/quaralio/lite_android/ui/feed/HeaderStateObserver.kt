/*
 * Stores new prize data on the feed adapter and updates the prize rows. An empty rate list
 * rebuilds the feed. Otherwise the feed is rebuilt only when it has no prize row yet; then single
 * prize rows, and multi rows when fewer than two rates remain, are redrawn. Finally the nested
 * prize-rate adapter is diffed to the new rates and its load-more helper is told the items
 * changed.
 */
package com.quaralio.lite_android.ui.feed

import app.feed.model.FeedPrizeRateMulti
import app.feed.model.FeedPrizeRateSingle
import app.feed.model.Prizes
import com.quaralio.lite_android.ui.feed.adapter.FeedAdapter
import com.quaralio.lite_android.ui.feed.adapter.PrizeRateMultiAdapter

// Reference to FeedAdapter.setPrizes: stores the prizes and refreshes the prize rows.
class HeaderStateObserver(private val receiver: FeedAdapter) : Function1<Prizes, Unit> {

    override fun invoke(prizes: Prizes) {
        val feedAdapter = receiver as FeedAdapter
        // The data is stored first, so any reads of prizeRateData during the refresh and the
        // rebinding below see the new prizes.
        feedAdapter.prizeRateData = prizes
        if (prizes.prizeRates.isEmpty()) {
            feedAdapter.refreshList()
        } else {
            // Prizes that come after the feed's events put their row in (none stands yet).
            if (feedAdapter.currentList.none { it is FeedPrizeRateSingle || it is FeedPrizeRateMulti }) {
                feedAdapter.refreshList()
            }
            feedAdapter.currentList.forEachIndexed { index, item ->
                if (item is FeedPrizeRateSingle) {
                    feedAdapter.notifyItemChanged(index)
                }
                // A multi row is redrawn only when fewer than two rates remain, for example one;
                // with two or more, its contents are updated through the nested adapter's diff
                // below.
                if (item is FeedPrizeRateMulti && prizes.prizeRates.size < 2) {
                    feedAdapter.notifyItemChanged(index)
                }
            }
            val prizeRateAdapter = feedAdapter.prizeRateAdapter
            if (prizeRateAdapter != null) {
                val prizeRates = prizes.prizeRates
                // The diff runs from the nested adapter's current items to the new rate list; with
                // no nested adapter this step is skipped.
                prizeRateAdapter.setItemsWithDiff(
                    prizeRates,
                    PrizeRateMultiAdapter.DiffCallback(prizeRateAdapter.items, prizeRates)
                )
            }
            feedAdapter.prizeRateLoadMoreHelper?.onItemsChanged()
        }
    }
}
