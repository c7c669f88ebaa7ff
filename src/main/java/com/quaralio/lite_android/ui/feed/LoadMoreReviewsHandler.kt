/*
 * Zero-argument callback that asks FeedViewModel to load further reviews through loadMoreReviews.
 */
package com.quaralio.lite_android.ui.feed

/**
 * @see FeedFragment.initAdapter
 */
internal class LoadMoreReviewsHandler(private val receiver: FeedViewModel) :
    Function0<Unit> {

    override fun invoke() =
        receiver.loadMoreReviews()
}
