/*
 * Loads prize rates and prize icons concurrently and combines them into one Prizes value.
 */
package com.quaralio.lite_android.ui.feed

import app.feed.model.Prizes
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * coroutineScope waits for both loads, and if either fails the other is cancelled.
 */
internal suspend fun FeedViewModel.getPrizes(): Prizes = coroutineScope {
    val prizesDeferred = async { prizeRatesInteractor.loadPrizeRates() }
    val prizeRateIconsDeferred = async { prizeRateImagesInteractor.loadPrizeIcons() }
    Prizes(prizesDeferred.await(), prizeRateIconsDeferred.await())
}
