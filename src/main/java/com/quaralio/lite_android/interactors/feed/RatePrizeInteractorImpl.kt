/*
 * Writes prize rating changes to PrizeRepository, moving each call onto Dispatchers.IO so the
 * suspending callers do not run the repository work on their own dispatcher.
 */
package com.quaralio.lite_android.interactors.feed

import com.quaralio.lite_android.io.model.feed.PrizeRate
import com.quaralio.lite_android.io.model.feed.PrizeRateState
import app.feed.usecase.PrizeRateUpdater
import app.remote.PrizeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RatePrizeInteractorImpl(
  private val feedPrizeReviewDataSource: PrizeRepository
) : PrizeRateUpdater {

  override suspend fun savePrizeRate(prizeRate: PrizeRate) {
    withContext(Dispatchers.IO) {
      // Saving a rate stores it with PrizeRateState.DEFAULT as its state.
      feedPrizeReviewDataSource.updateState(prizeRate, PrizeRateState.DEFAULT)
    }
  }

  override suspend fun updatePrizeRateProbability(
    prizeRate: PrizeRate,
    value: Float
  ) {
    withContext(Dispatchers.IO) {
      // The value is passed through as given; no range check happens here.
      feedPrizeReviewDataSource.updateRate(prizeRate, value)
    }
  }
}
