/*
 * Adapts a (review id, position) callback by forwarding both values unchanged to
 * FeedViewModel.cancelReview.
 */
package com.quaralio.lite_android.ui.feed

internal class CancelReviewHandler(private val receiver: FeedViewModel) : (Long, Int) -> Unit {

    override fun invoke(reviewId: Long, position: Int) =
        receiver.cancelReview(reviewId, position)
}
