/*
 * Emits the interactor's current cover once into an untyped live data scope.
 */
package com.quaralio.consumer.ui.video.send.customize

import androidx.lifecycle.LiveDataScope

internal suspend fun LiveDataScope<Any?>.emitDraft(owner: CustomizeSurpriseViewModel) {
  emit(owner.interactor.getCurrentCover())
}
