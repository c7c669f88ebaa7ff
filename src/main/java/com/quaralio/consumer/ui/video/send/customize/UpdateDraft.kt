package com.quaralio.consumer.ui.video.send.customize

import app.common.runOnMain
import app.draft.SurpriseDraft
import kotlinx.coroutines.sync.withLock

/**
 * Applies [transform] to the current [SurpriseDraft] and saves the result.
 * Does nothing when no draft has been created yet.
 */
suspend fun CustomizeSurpriseViewModel.updateDraft(transform: suspend (SurpriseDraft) -> SurpriseDraft) = runOnMain {
    // With no stored draft, transform is never invoked and nothing is saved.
    // One change at a time, each on the draft as the last one saved it (one read before another's save wrote it back without that).
    draftLock.withLock {
        val draft = interactor.getUploadState() ?: return@runOnMain
        interactor.saveState(transform(draft))
    }
}
