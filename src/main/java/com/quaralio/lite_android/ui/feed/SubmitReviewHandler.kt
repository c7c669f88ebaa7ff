/*
 * Forwards an untyped pair and an int straight to FeedViewModel.submitReview.
 */
package com.quaralio.lite_android.ui.feed

internal class SubmitReviewHandler(private val receiver: FeedViewModel) : Function2<Pair<*, *>, Int, Unit> {

    override fun invoke(p1: Pair<*, *>, p2: Int) =
        receiver.submitReview(p1, p2)
}
