/*
 * Appends a page of prize rates to the adapter's stored prize data and to the nested prize-rate
 * adapter. If no data is stored yet, it creates new data with an empty second list, and it
 * rebuilds the feed when the first rates arrive.
 */
package com.quaralio.lite_android.ui.feed

import app.feed.model.Prizes
import com.quaralio.lite_android.io.model.feed.PrizeRate
import com.quaralio.lite_android.ui.feed.adapter.FeedAdapter
import kotlin.jvm.internal.Lambda

class MorePrizeRatesObserver(@JvmField val fragment: FeedFragment) :
    Lambda<Unit>(1), Function1<List<PrizeRate>, Unit> {

    override fun invoke(list: List<PrizeRate>) {
        val feedAdapter: FeedAdapter = fragment.feedAdapter
        val prizeRateData = feedAdapter.prizeRateData
        // The page is skipped only when stored data already contains every rate in it; with no
        // data stored, the page is always applied.
        if (prizeRateData?.prizeRates?.containsAll(list) != true) {
            val size = feedAdapter.prizeRateData?.prizeRates?.size ?: 0
            val currentData = feedAdapter.prizeRateData
            feedAdapter.prizeRateData = if (currentData != null) {
                currentData.copy(prizeRates = currentData.prizeRates + list)
            } else {
                Prizes(list, emptyList())
            }
            feedAdapter.prizeRateAdapter?.appendItems(list)
            // With 0 rates before, a non-empty page triggers a rebuild; an empty page only sets
            // the data.
            if (size == 0 && list.isNotEmpty()) {
                feedAdapter.refreshList()
            }
        }
    }
}
