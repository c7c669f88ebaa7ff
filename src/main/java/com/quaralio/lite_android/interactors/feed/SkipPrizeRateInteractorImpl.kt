/*
 * Marks a prize rating as skipped by storing PrizeRateState.SKIPPED for it in PrizeRepository on
 * Dispatchers.IO.
 */
package com.quaralio.lite_android.interactors.feed

import com.quaralio.lite_android.io.model.feed.PrizeRate
import com.quaralio.lite_android.io.model.feed.PrizeRateState
import app.feed.usecase.PrizePublisher
import app.remote.PrizeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SkipPrizeRateInteractorImpl(
  private val feedPrizeReviewDataSource: PrizeRepository
) : PrizePublisher {

  override suspend fun publishPost(prizeRate: PrizeRate) {
    withContext(Dispatchers.IO) {
      // This is the same repository call used when saving a rate; only the state passed differs.
      feedPrizeReviewDataSource.updateState(prizeRate, PrizeRateState.SKIPPED)
    }
  }
}
