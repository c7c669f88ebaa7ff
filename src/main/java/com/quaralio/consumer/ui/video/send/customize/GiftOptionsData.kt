/*
 * Each read of this property builds a new live data that emits the loaded gift groups.
 */
package com.quaralio.consumer.ui.video.send.customize

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

val CustomizeSurpriseViewModel.giftOptionsData: LiveData<Any?>
get() = liveData { emitGiftOptions(this@giftOptionsData) }
