package com.quaralio.consumer.ui.video.send.customize

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap

/**
 * Each read builds a new LiveData; every new draftState value replaces the previous cost source.
 */
val CustomizeSurpriseViewModel.costLiveData: LiveData<Any?>
get() = draftState.switchMap({ item ->
  liveData { emitCost(item, this@costLiveData) }
})
