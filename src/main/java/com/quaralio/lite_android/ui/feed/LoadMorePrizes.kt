/*
 * Loads prize rates on the view model's default context and publishes them to
 * navigator.prizeRates. A null result leaves the current value untouched.
 */
package com.quaralio.lite_android.ui.feed

import kotlinx.coroutines.withContext

/**
 * Загрузка порции победителей конкурсов.
 */
class LoadMorePrizes(private val viewModel: FeedViewModel) {

    suspend operator fun invoke() {
        val prizes = withContext(viewModel.defaultContext) {
            viewModel.loadPagePrizeReviewInteractor.loadPrizeRateList()
        }
        if (prizes != null) {
            viewModel.navigator.prizeRates.value = prizes
        }
    }
}
