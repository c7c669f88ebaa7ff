/*
 * Keeps a LoadingItemModel at the end of the delegation adapter's items while more reviews load,
 * and removes it when loading stops, updating isLoadingMore to match. Nothing happens while the
 * delegation adapter is null.
 */
package com.quaralio.lite_android.ui.feed

import app.list.delegates.LoadingItemModel
import com.quaralio.lite_android.ui.feed.adapter.FeedAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

// Reference to FeedAdapter.setMoreReviewsLoading: shows or hides the loading item below the reviews.
class FeedFragmentObserveViewModel21(feedAdapter: FeedAdapter) : FunctionReferenceImpl(
    1,
    feedAdapter,
    FeedAdapter::class.java,
    "setMoreReviewsLoading",
    "setMoreReviewsLoading(Z)V",
    0
), Function1<Boolean, Unit> {

    override fun invoke(isLoading: Boolean) {
        val feedAdapter = receiver as FeedAdapter
        val delegationAdapter = feedAdapter.delegationAdapter
        if (delegationAdapter != null) {
            val hasLoadingItem = delegationAdapter.items.any { it is LoadingItemModel }
            // Acts only when the shown loading item or isLoadingMore differs from the flag. For
            // example, true arriving with no loading item shown and isLoadingMore false adds one;
            // true arriving when both already match does nothing.
            if (hasLoadingItem != isLoading || feedAdapter.isLoadingMore != isLoading) {
                feedAdapter.isLoadingMore = isLoading
                if (isLoading) {
                    // Index items.size places the loading item after the last review.
                    feedAdapter.delegationAdapter?.let { it.addItem(it.items.size, LoadingItemModel) }
                } else {
                    feedAdapter.delegationAdapter?.removeItem(LoadingItemModel)
                    // When the loading item is removed and no reviews remain, the whole feed is
                    // rebuilt.
                    if (feedAdapter.reviewItems.isEmpty()) {
                        feedAdapter.refreshList()
                    }
                }
            }
        }
    }
}
