/*
 * Cancels any pending job on the feed view model before launching a new one, so pendingJob holds
 * only the latest.
 */
package com.quaralio.lite_android.ui.feed

import app.feed.click.DividerFeedItem

internal class FeedFragmentObserveViewModel3_2(private val owner: FeedFragmentObserveViewModel3) : () -> Unit {
	override fun invoke() {
		owner.fragment.getFeedViewModel().apply {
			val oldList = owner.fragment.feedAdapter.currentList
			pendingJob?.cancel()
			pendingJob = launch {
				// Since newDorvoRa is cleared here, later runs take the null branch until it is
				// set again.
				if (newDorvoRa) {
					newDorvoRa = false
					if (oldList.contains(DividerFeedItem).not()) oldList[0]
				} else {
					null
				}
			}
		}
	}
}
