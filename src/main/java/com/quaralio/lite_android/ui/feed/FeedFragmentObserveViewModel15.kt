/*
 * Brings back a review from reviewItemsCopy, matched by id, at the received position in both
 * reviewItems and the delegation adapter. It then drops the review from the copy and scrolls the
 * list to that position; an id with no stored review does nothing.
 */
package com.quaralio.lite_android.ui.feed

import app.measure.TrackingQuestion
import app.feed.click.LoadingFeedItem
import com.quaralio.lite_android.ui.feed.adapter.FeedAdapter
import kotlin.jvm.internal.Lambda

class FeedFragmentObserveViewModel15(@JvmField val fragment: FeedFragment) :
    Lambda<Unit>(1), Function1<Pair<Long, Int>, Unit> {

    override fun invoke(pair: Pair<Long, Int>) {
        val (id, position) = pair
        val feedAdapter: FeedAdapter = fragment.feedAdapter
        val trackingQuestion: TrackingQuestion? = feedAdapter.reviewItemsCopy.firstOrNull { it.review.id == id }
        if (trackingQuestion != null) {
            // Restores a previously removed review at its old position.
            feedAdapter.reviewItems.add(position, trackingQuestion)
            feedAdapter.delegationAdapter?.addItem(position, trackingQuestion)
            feedAdapter.reviewItemsCopy.remove(trackingQuestion)
            feedAdapter.delegationAdapter?.recyclerView?.smoothScrollToPosition(position)
            // A rebuild happens only while no LoadingFeedItem is among the filtered items; if one
            // is present, the feed list is left as it is.
            if (!feedAdapter.filteredItems.contains(LoadingFeedItem)) {
                feedAdapter.refreshList()
            }
        }
    }
}
