/*
 * Undoes a rating: puts the prize back into the prize rate data and sub-adapter, and turns its
 * success row back into a single row.
 */
package com.quaralio.lite_android.ui.feed

import com.quaralio.lite_android.io.model.feed.PrizeRate
import com.quaralio.lite_android.ui.feed.adapter.FeedAdapter
import app.feed.model.FeedPrizeRateSingle
import app.feed.model.FeedPrizeRateSuccess

internal class RestoredPrizeRateObserver(private val receiver: FeedAdapter) : (PrizeRate) -> Unit {
	override fun invoke(prize: PrizeRate) {
		val data = receiver.prizeRateData ?: return
		val pos = receiver.currentList.indexOfFirst { it is FeedPrizeRateSuccess && it.prize == prize }
		// Stops when no success row holds this prize.
		if (pos < 0) return
		val oldItem = receiver.currentList[pos] as? FeedPrizeRateSuccess ?: return
		val pendingList = data.prizeRates.toMutableList()
		// An empty list takes the prize at 0, and the whole feed is rebuilt.
		if (pendingList.isEmpty()) {
			pendingList.add(prize)
			receiver.prizeRateAdapter?.addItem(0, prize)
			receiver.prizeRateData = data.copy(prizeRates = pendingList)
			receiver.refreshList()
		} else {
			// The saved index wraps into range, so index 4 with 3 pending rates gives 1.
			val addIndex = oldItem.index % pendingList.size
			pendingList.add(addIndex, prize)
			receiver.prizeRateAdapter?.addItem(addIndex, prize)
			receiver.prizeRateData = data.copy(prizeRates = pendingList)
			val mutList = receiver.currentList.toMutableList()
			mutList[pos] = FeedPrizeRateSingle(prize.id, addIndex)
			receiver.submitList(mutList)
		}
		receiver.prizeRateLoadMoreHelper?.reset()
	}
}
