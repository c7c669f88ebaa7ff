/*
 * Records a rating for a prize rate on the view model's default context, then publishes that rate
 * to the navigator.
 */
package com.quaralio.lite_android.ui.feed

import com.quaralio.lite_android.io.model.feed.PrizeRate
import kotlinx.coroutines.withContext

class RatePrizeCoroutine(
    private val viewModel: FeedViewModel,
    private val rate: PrizeRate,
    private val rating: Float,
) {
    suspend operator fun invoke() {
        withContext(viewModel.defaultContext) {
            viewModel.ratePrizeInteractor.updatePrizeRateProbability(rate, rating)
        }
        // Runs only after the update returns, because withContext suspends until its block
        // finishes.
        viewModel.navigator.secondaryPrizeRate.setValue(rate)
    }
}
