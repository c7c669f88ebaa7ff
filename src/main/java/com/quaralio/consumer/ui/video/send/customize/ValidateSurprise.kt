package com.quaralio.consumer.ui.video.send.customize

import app.common.createResult
import app.common.runOnMain
import app.feature.common.Result2
import androidx.lifecycle.viewModelScope
import com.quaralio.consumer.utils.postErrorMessage
import kotlinx.coroutines.launch

//TODO why 2 nested blocks?
fun CustomizeSurpriseViewModel.validateSurprise(
    paymentToken: String?,
    block: (draftId: String) -> Unit
) = viewModelScope.launch {
    // Without a stored draft this returns silently: block is never invoked and no error is posted.
    interactor.getUploadState() ?: return@launch
    // Persist the payment token onto the draft as the changes before it left it, then pass the draft id to the caller.
    when (val result = createResult {
        updateDraft { it.copy(paymentToken = paymentToken) }
    }) {
        is Result2.Success -> {
            // On the main thread: the caller's block leaves the screen, which navigation allows there only.
            runOnMain {
                block(draftId)
            }
        }

        is Result2.Failure -> {
            // A failed save skips block entirely.
            postErrorMessage(result.message)
        }
    }
}
