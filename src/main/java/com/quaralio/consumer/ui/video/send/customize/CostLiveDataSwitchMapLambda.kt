package com.quaralio.consumer.ui.video.send.customize

import androidx.lifecycle.LiveDataScope
import app.common.createResult
import app.surprise.price.SelectedPriceData

/**
 * Runs once for each draftState value passed through costLiveData's switchMap.
 */
internal suspend fun LiveDataScope<Any?>.emitCost(
  item: SelectedPriceData,
  viewModel: CustomizeSurpriseViewModel,
) {
  emit(createResult { viewModel.interactor.submitCover(item) })
}
