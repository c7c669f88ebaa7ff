/*
 * Marks the review as selected in the navigator, then passes an empty action to the view model's
 * error-catching helper, whose error callback stores the review with its list position and shows
 * the error.
 */
package com.quaralio.lite_android.ui.feed

import kotlinx.coroutines.CoroutineScope

class CancelReviewCoroutine(
    private val viewModel: FeedViewModel,
    private val reviewId: Long,
    private val position: Int,
) {
    suspend fun run(scope: CoroutineScope) {
        viewModel.navigator.selectedFeedId.value = reviewId
        viewModel.asyncCatchingWithResult(
            { error ->
                viewModel.navigator.selectedFeedAndPosition.value = Pair(reviewId, position)
                viewModel.showError(error)
            },
            viewModel.defaultContext,
            {}
        )
    }
}
