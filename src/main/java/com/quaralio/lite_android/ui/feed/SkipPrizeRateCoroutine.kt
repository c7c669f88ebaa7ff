/*
 * Publishes a post for a skipped prize rate, then selects the rate's id as the user id in the
 * navigator.
 */
package com.quaralio.lite_android.ui.feed

import com.quaralio.lite_android.io.model.feed.PrizeRate

class SkipPrizeRateCoroutine(private val viewModel: FeedViewModel, private val rate: PrizeRate) {
    suspend fun invoke() {
        viewModel.skipPrizeRateInteractor.publishPost(rate)
        viewModel.navigator.selectedUserId.setValue(rate.id)
    }
}
