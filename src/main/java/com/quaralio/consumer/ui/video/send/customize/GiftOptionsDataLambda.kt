/*
 * Loads gift groups through the interactor and emits them once, wrapped by createResult, as an
 * untyped value.
 */
package com.quaralio.consumer.ui.video.send.customize

import androidx.lifecycle.LiveDataScope
import app.common.createResult

internal suspend fun LiveDataScope<Any?>.emitGiftOptions(owner: CustomizeSurpriseViewModel) {
  emit(createResult { owner.interactor.loadGiftGroups() })
}
