/*
 * Turns the repository's draft stream into LiveData and sets an email address as the draft's
 * receiver. applyEmailAsReceiver runs in viewModelScope: updateDraft reads the current draft,
 * copies it with new receiverData, saves it, and then onSuccess is called.
 */
package com.quaralio.consumer.ui.video.send.send_to.dialog.email

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.draft.SurpriseDraft
import kotlinx.coroutines.coroutineScope
import d.a.b.a.a.videocover.VideoCoverRepository
import app.surprise.price.ReceiverData
import com.quaralio.consumer.ui.video.send.models.ReceiverType
import com.quaralio.consumer.ui.video.send.models.ReceiverValueType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class EmailInputViewModel(
    val interactor: VideoCoverRepository
): ViewModel() {

    /**
     * Built on first access. The flow runs on Dispatchers.IO and is collected only while the
     * LiveData has active observers.
     */
    val surpriseDraftLiveData: LiveData<SurpriseDraft> by lazy {
        interactor.observeState().flowOn(
            Dispatchers.IO
        ).asLiveData()
    }

    fun applyEmailAsReceiver(email: String, onSuccess: () -> Unit) {
        viewModelScope.launch {
            updateDraft {
                it.copy(
                    receiverData = ReceiverData(
                        receiverType = ReceiverType.USER_RECEIVER_TYPE,
                        receiverValue = email,
                        receiverValueType = ReceiverValueType.EMAIL_RECEIVER_VALUE_TYPE
                    )
                )
            }
            // This runs after updateDraft returns, even when no draft was found and nothing was
            // saved.
            onSuccess()
        }
    }

    private suspend fun updateDraft(action: suspend (SurpriseDraft) -> SurpriseDraft) {
        coroutineScope {
            // If there is no current draft, the update stops here and saveState is never called.
            val currentState = interactor.getUploadState() ?: return@coroutineScope
            val new = action(currentState)
            interactor.saveState(new)
        }
    }

}
