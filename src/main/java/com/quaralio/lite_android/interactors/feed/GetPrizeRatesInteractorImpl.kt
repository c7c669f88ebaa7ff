/*
 * Returns cached prize rates; when the cache is empty, it resets the repository once and returns
 * whatever the cache then holds, possibly still empty.
 */
package com.quaralio.lite_android.interactors.feed

import com.quaralio.lite_android.io.model.feed.PrizeRate

import app.feed.usecase.PrizeRateSource
import app.remote.PrizeRepository

class GetPrizeRatesInteractorImpl(
    private val feedPrizeReviewDataSource: PrizeRepository
) : PrizeRateSource {
    override suspend fun loadPrizeRates(): List<PrizeRate> {
        feedPrizeReviewDataSource.cachedRates().ifEmpty {
            feedPrizeReviewDataSource.resetRates()
            return feedPrizeReviewDataSource.cachedRates()
        }.let {
            return it
        }
    }
}
