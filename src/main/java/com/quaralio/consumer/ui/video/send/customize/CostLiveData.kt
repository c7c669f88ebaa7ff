/*
 * Exposes a cost result that is recalculated whenever the draft state changes.
 */
package com.quaralio.consumer.ui.video.send.customize

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.catalog.remote.model.CalculationPrizeValue
import app.feature.common.Result2

/**
 * switchMap drops the previous inner source on each draft change, and a null draft emits nothing.
 */
val CustomizeSurpriseViewModel.costLiveData: LiveData<Result2<CalculationPrizeValue>>
get() = draftState.switchMap({ item ->
  liveData { item?.let { emitCost(it, this@costLiveData) } }
})
