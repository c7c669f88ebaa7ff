/*
 * When invoked, clears the prize review rates by delegating to the repository's data source.
 */
package com.quaralio.lite_android.interactors.feed

import app.feed.usecase.PrizeReviewRepository

class ResetPrizeRates(
    private val prizeRatesInteractor: PrizeReviewRepository
) {

    suspend operator fun invoke() {
        prizeRatesInteractor.feedPrizeReviewDataSource.resetRates()
    }

}
