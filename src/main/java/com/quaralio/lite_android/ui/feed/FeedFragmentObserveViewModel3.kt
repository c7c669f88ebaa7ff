/*
 * Submits new feed events to the adapter with a callback chosen from the list as it was before
 * submission: with a divider row present, the feed scrolls to the top; otherwise the view model's
 * pending job is restarted.
 */
package com.quaralio.lite_android.ui.feed

import app.feed.click.DividerFeedItem
import app.feed.click.FeedItem

internal class FeedFragmentObserveViewModel3(@JvmField val fragment: FeedFragment) : (MutableList<FeedItem>) -> Unit {
	override fun invoke(events: MutableList<FeedItem>) {
		val old = fragment.feedAdapter
		val callback: () -> Unit = if (old.currentList.contains(DividerFeedItem)) {
			FeedFragmentObserveViewModel3_1(this)
		} else {
			FeedFragmentObserveViewModel3_2(this)
		}
		old.submitFeedEvents(events, callback)
	}
}
