package com.quaralio.lite_android.ui.feed

/**
 * Forwards both arguments to cancelReview unchanged and in the same order.
 */
internal class CancelReviewHandler(private val receiver: FeedViewModel) : (Long, Int) -> Unit {

    override fun invoke(p1: Long, p2: Int) =
        receiver.cancelReview(p1, p2)
}
