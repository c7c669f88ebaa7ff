/*
 * Appends a page of reviews to reviewItems and to the delegation adapter, and rebuilds the feed
 * when the first reviews arrive.
 */
package com.quaralio.lite_android.ui.feed

import app.measure.TrackingQuestion
import com.quaralio.lite_android.ui.feed.adapter.FeedAdapter
import kotlin.jvm.internal.Lambda

class FeedFragmentObserveViewModel17(@JvmField val fragment: FeedFragment) :
    Lambda<Unit>(1), Function1<List<TrackingQuestion>, Unit> {

    override fun invoke(list: List<TrackingQuestion>) {
        val feedAdapter: FeedAdapter = fragment.feedAdapter
        // A page whose reviews are all already present is skipped, and so is an empty page. A page
        // that is only partly new is appended whole, duplicates included.
        if (!feedAdapter.reviewItems.containsAll(list)) {
            val size = feedAdapter.reviewItems.size
            feedAdapter.reviewItems.addAll(list)
            feedAdapter.delegationAdapter?.appendItems(list)
            // The size is read before the append: 0 before and 3 after triggers a rebuild, while 5
            // before does not.
            if (size == 0 && feedAdapter.reviewItems.isNotEmpty()) {
                feedAdapter.refreshList()
            }
        }
    }
}
