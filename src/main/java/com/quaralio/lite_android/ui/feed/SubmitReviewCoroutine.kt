/*
 * Selects a review by id in the navigator, then saves its category items on the default context; a
 * failure sets the selected feed and position and shows the error.
 */
package com.quaralio.lite_android.ui.feed

import kotlin.Pair

class SubmitReviewCoroutine(
        private val viewModel: FeedViewModel,
        private val pair: Pair<Long, Any>,
        private val index: Int,
) {
    suspend operator fun invoke() {
        val reviewId = pair.first
        viewModel.navigator.selectedFeedId.setValue(reviewId)
        viewModel.asyncCatchingWithResult(
                { it: Throwable ->
                    viewModel.navigator.selectedFeedAndPosition.setValue(Pair(reviewId, index))
                    viewModel.showError(it)
                },
                viewModel.defaultContext
        ) {
            viewModel.reviewsInteractor
                    .saveCategoryItems(reviewId, (pair.second), null, null)
        }
    }
}
