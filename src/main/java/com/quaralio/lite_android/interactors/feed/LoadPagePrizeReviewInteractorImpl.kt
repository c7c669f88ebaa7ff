package com.quaralio.lite_android.interactors.feed

import com.quaralio.lite_android.io.model.feed.PrizeRate

import app.feed.usecase.PrizeRateListSource
import app.remote.PrizeRepository

class LoadPagePrizeReviewInteractorImpl(
    private val feedPrizeReviewDataSource: PrizeRepository
) : PrizeRateListSource {
    // Set while a page is being loaded so that overlapping calls return null.
    private var flag: Boolean = false

    override suspend fun loadPrizeRateList(): List<PrizeRate>? =
        when (flag) {
            true -> null
            // Rates are fetched only while the server reports more pages; otherwise null is returned.
            false -> if (feedPrizeReviewDataSource.isEnabled() == true) {
                flag = true
                try {
                    feedPrizeReviewDataSource.fetchRates()
                } finally {
                    flag = false
                }
            } else {
                null
            }
        }
}
