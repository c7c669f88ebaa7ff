/*
 * Emits one cost result for a selected price by submitting it through the view model's interactor.
 */
package com.quaralio.consumer.ui.video.send.customize

import androidx.lifecycle.LiveDataScope
import app.catalog.remote.model.CalculationPrizeValue
import app.common.createResult
import app.feature.common.Result2
import app.surprise.price.SelectedPriceData

internal suspend fun LiveDataScope<Result2<CalculationPrizeValue>>.emitCost(
  item: SelectedPriceData,
  viewModel: CustomizeSurpriseViewModel,
) {
  // createResult wraps the submitCover outcome, so the emitted value is a Result2.
  emit(createResult { viewModel.interactor.submitCover(item) })
}
