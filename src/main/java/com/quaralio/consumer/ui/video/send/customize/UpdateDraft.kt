package com.quaralio.consumer.ui.video.send.customize

import app.common.runOnMain
import app.draft.SurpriseDraft

/**
 * Applies [transform] to the current [SurpriseDraft] and saves the result.
 * Does nothing when no draft has been created yet.
 */
suspend fun CustomizeSurpriseViewModel.updateDraft(transform: suspend (SurpriseDraft) -> SurpriseDraft) = runOnMain {
    // With no stored draft, transform is never invoked and nothing is saved.
    val draft = interactor.getUploadState() ?: return@runOnMain
    interactor.saveState(transform(draft))
}
