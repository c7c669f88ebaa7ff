/*
 * Handles a rated prize: it drops the prize from the adapter's prize rate data and sub-adapter,
 * resets load-more, then swaps its feed row for a success row that records the prize's old index.
 */
package com.quaralio.lite_android.ui.feed

import com.quaralio.lite_android.io.model.feed.PrizeRate
import com.quaralio.lite_android.ui.feed.adapter.FeedAdapter
import app.feed.model.FeedPrizeRateMulti
import app.feed.model.FeedPrizeRateSingle
import app.feed.model.FeedPrizeRateSuccess

internal class RatedPrizeObserver(private val receiver: FeedAdapter) : (PrizeRate) -> Unit {
	override fun invoke(prize: PrizeRate) {
		// Stops when there is no data, when the list is empty, or when the prize is not in it.
		val data = receiver.prizeRateData ?: return
		if (data.prizeRates.isEmpty()) return
		val duplicate = data.prizeRates.indexOf(prize)
		if (duplicate < 0) return
		val label = receiver.currentList.indexOfFirst { it is FeedPrizeRateSingle && it.prizeId == prize.id }
		val pendingList = data.prizeRates.toMutableList()
		pendingList.removeAt(duplicate)
		receiver.prizeRateAdapter?.removeItem(prize)
		receiver.prizeRateLoadMoreHelper?.reset()
		receiver.prizeRateData = data.copy(prizeRates = pendingList)
		// When the prize has no single row in the feed, only the data update applies.
		if (label < 0) return
		val item = if (pendingList.isEmpty()) {
			// count the prize rate rows above the replaced one
			var skipped = 0
			for (i in 0..label) {
				val feedItem = receiver.currentList[i]
				if (feedItem is FeedPrizeRateSingle && feedItem.prizeId == prize.id) break
				if (feedItem is FeedPrizeRateSingle || feedItem is FeedPrizeRateMulti) skipped++
			}
			// For example, a row at 5 with prize rate rows at 2 and 3 gives skipped 2, so the
			// success row goes in at 3 of the rebuilt list.
			val anchorType = label - skipped
			receiver.buildDisplayList().apply {
				add(anchorType, FeedPrizeRateSuccess(prize, duplicate))
			}
		} else {
			// Otherwise the single row is replaced in place, and every other position stays the
			// same.
			receiver.currentList.toMutableList().apply {
				this[label] = FeedPrizeRateSuccess(prize, duplicate)
			}
		}
		receiver.submitList(item)
	}
}
