/*
 * Removes the review whose id matches the received id from reviewItems and from the delegation
 * adapter, and moves it into reviewItemsCopy, where FeedFragmentObserveViewModel15 can find it by
 * id. Then the feed is rebuilt if the delegation adapter is empty, and the load-more helper is
 * told that the items changed.
 */
package com.quaralio.lite_android.ui.feed

import app.measure.TrackingQuestion
import com.quaralio.lite_android.ui.feed.adapter.FeedAdapter
import kotlin.jvm.internal.Lambda

class FeedFragmentObserveViewModel14(@JvmField val fragment: FeedFragment) : Lambda<Unit>(1), Function1<Long, Unit> {

    override fun invoke(id: Long) {
        val feedAdapter: FeedAdapter = fragment.feedAdapter
        // Only the first matching review is taken; an unknown id changes nothing.
        val trackingQuestion: TrackingQuestion? = feedAdapter.reviewItems.firstOrNull { it.review.id == id }
        if (trackingQuestion != null) {
            // Keeps the removed review so that it can be restored later.
            feedAdapter.reviewItemsCopy.add(trackingQuestion)
            feedAdapter.reviewItems.remove(trackingQuestion)
            feedAdapter.delegationAdapter?.removeItem(trackingQuestion)
            val delegationAdapter = feedAdapter.delegationAdapter
            // The feed is rebuilt only when the last review has just gone: a null delegation
            // adapter skips the rebuild.
            if (delegationAdapter != null && delegationAdapter.itemCount == 0) {
                feedAdapter.refreshList()
            }
            feedAdapter.reviewLoadMoreHelper?.onItemsChanged()
        }
    }
}
