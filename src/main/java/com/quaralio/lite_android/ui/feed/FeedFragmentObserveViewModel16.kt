/*
 * Applies a fresh list of reviews. An empty list submits the feed's current list without any
 * LoadingFeedItem; a non-empty list replaces reviewItems entirely and diffs the delegation adapter
 * from its old items to the new list.
 */
package com.quaralio.lite_android.ui.feed

import app.measure.TrackingQuestion
import app.feed.click.LoadingFeedItem
import app.feed.listeners.diff.FeedItemDiffCallback
import com.quaralio.lite_android.ui.feed.adapter.FeedAdapter
import kotlin.jvm.internal.Lambda

class FeedFragmentObserveViewModel16(@JvmField val fragment: FeedFragment) :
    Lambda<Unit>(1), Function1<List<TrackingQuestion>, Unit> {

    override fun invoke(list: List<TrackingQuestion>) {
        val feedAdapter: FeedAdapter = fragment.feedAdapter
        // An empty list leaves reviewItems and the delegation adapter untouched.
        if (list.isEmpty()) {
            // No reviews: drop the loading item from the feed.
            val newList = feedAdapter.currentList.filter { it !is LoadingFeedItem }
            feedAdapter.submitList(newList)
        } else {
            feedAdapter.reviewItems.clear()
            feedAdapter.reviewItems.addAll(list)
            val delegationAdapter = feedAdapter.delegationAdapter
            if (delegationAdapter != null) {
                // When the delegation adapter has null items, the diff callback gets an empty old
                // list instead.
                val items = delegationAdapter.items ?: emptyList()
                delegationAdapter.setItemsWithDiff(list, FeedItemDiffCallback(items, list))
            }
        }
    }
}
