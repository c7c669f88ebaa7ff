/*
 * Saves a new prize rate through the prizes repository on the view model's default context, then
 * publishes that same rate to the view state.
 */
package com.quaralio.lite_android.ui.feed

import com.quaralio.lite_android.io.model.feed.PrizeRate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ChangeRateSinglePrizeCoroutine(
    private val viewModel: FeedViewModel,
    private val rate: PrizeRate
) {
    suspend fun run(scope: CoroutineScope) {
        withContext(viewModel.defaultContext) {
            viewModel.prizesRepository.changeRate(rate)
        }
        // Reached only if changeRate returned without throwing, so the view state never reports a
        // rate that failed to save.
        viewModel.viewState.prizeRateChanged.value = rate
    }
}
