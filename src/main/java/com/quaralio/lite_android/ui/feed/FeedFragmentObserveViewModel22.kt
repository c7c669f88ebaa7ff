/*
 * Shows or hides a loading row at the end of the prize rate adapter as the observed flag changes.
 */
package com.quaralio.lite_android.ui.feed

import app.list.delegates.LoadingItemModel
import com.quaralio.lite_android.ui.feed.adapter.FeedAdapter

internal class FeedFragmentObserveViewModel22(private val receiver: FeedAdapter) : (Boolean) -> Unit {
	override fun invoke(it: Boolean) {
		val item = LoadingItemModel
		// Returning on an unchanged flag keeps a repeated true from adding a second loading row.
		if (receiver.showDefaultRate == it) return
		receiver.showDefaultRate = it
		if (it) {
			receiver.prizeRateAdapter?.addItem(receiver.prizeRateAdapter?.items?.size ?: 0, item)
		} else {
			receiver.prizeRateAdapter?.removeItem(item)
			// With no prize rates left, the whole feed list is rebuilt.
			if (receiver.prizeRateData?.prizeRates?.isNotEmpty() != true) {
				receiver.refreshList()
			}
		}
	}
}
