package com.quaralio.consumer.ui.video.send.customize

import app.common.createResult
import app.common.runOnIo
import app.feature.common.Result2
import com.quaralio.consumer.utils.postErrorMessage

//TODO why 2 nested blocks?
suspend fun CustomizeSurpriseViewModel.validateSurprise(
    surpriseMessage: String,
    block: (draftId: String?) -> Unit
) {
    // Without a stored draft this returns silently: block is never invoked and no error is posted.
    val draft = interactor.getUploadState() ?: return
    // Persist the message onto the same draft, then pass the draft id to the caller.
    when (val result = createResult {
        interactor.saveState(draft.copy(message = surpriseMessage))
    }) {
        is Result2.Success -> {
            runOnIo {
                block(draftId)
            }
        }

        is Result2.Failure -> {
            // A failed save skips block entirely.
            postErrorMessage(result.message)
        }
    }
}
