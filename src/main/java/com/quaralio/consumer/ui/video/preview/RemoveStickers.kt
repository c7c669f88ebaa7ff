/*
 * Clears the stickers from the recorded video draft, if there is one, and then calls doOnComplete.
 */
package com.quaralio.consumer.ui.video.preview

import app.video.preview.SendSurprisePreviewViewModel

internal suspend fun SendSurprisePreviewViewModel.removeStickers(doOnComplete: () -> Unit) {
    // apply returns the non-null draft, so the elvis fallback runs only when no draft exists, and
    // doOnComplete runs once either way.
    recordVideoInteractor.getRecordVideoDraft()?.apply {
        val newRecordVideoDraft = this.copy(stickersInfo = emptyList())
        recordVideoInteractor.applyChangeToDraft(newRecordVideoDraft)
        doOnComplete()
    } ?: doOnComplete()
}
