/*
 * Removes a skipped prize by id from the prize rate data and the sub-adapter, then updates the
 * feed.
 */
package com.quaralio.lite_android.ui.feed

import com.quaralio.lite_android.ui.feed.adapter.FeedAdapter
import app.feed.model.FeedPrizeRateSingle

internal class SkippedPrizeRateObserver(private val receiver: FeedAdapter) : (Long) -> Unit {
	override fun invoke(id: Long) {
		var index = 0
		val data = receiver.prizeRateData ?: return
		var pos = data.prizeRates.indexOfFirst { it.id == id }
		if (pos <= -1) return
		val oldPrize = data.prizeRates[pos]
		val pendingList = data.prizeRates.toMutableList()
		pendingList.removeAt(pos)
		receiver.prizeRateData = data.copy(prizeRates = pendingList)
		receiver.prizeRateAdapter?.removeItem(oldPrize)
		// When the sub-adapter is emptied, the feed is rebuilt; otherwise each single row showing
		// this prize is redrawn.
		if (receiver.prizeRateAdapter?.itemCount == 0) {
			receiver.refreshList()
		} else {
			// Because index counts every feed item, i matches the adapter position.
			receiver.currentList.forEach { feedItem ->
				val i = index++
				val oldItem = feedItem as? FeedPrizeRateSingle
				if (oldItem?.prizeId == id) receiver.notifyItemChanged(i)
			}
		}
		receiver.prizeRateLoadMoreHelper?.reset()
	}
}
