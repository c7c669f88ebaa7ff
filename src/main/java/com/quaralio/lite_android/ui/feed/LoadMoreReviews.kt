/*
 * Fetches category items on the IO dispatcher and publishes them to navigator.candidateItems.
 */
package com.quaralio.lite_android.ui.feed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Загрузка порции отзывов.
 */
class LoadMoreReviews(private val viewModel: FeedViewModel) {

    suspend operator fun invoke() {
        val reviews = withContext(Dispatchers.IO) {
            viewModel.reviewsInteractor.getCategoryItems()
        }
        // An empty result keeps the candidates already shown rather than clearing them.
        if (reviews.isEmpty()) {
            return
        }
        viewModel.navigator.candidateItems.value = reviews
    }
}
