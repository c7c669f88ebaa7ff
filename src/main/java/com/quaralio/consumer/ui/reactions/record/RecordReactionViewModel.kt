/*
 * Exposes the interactor and a LiveData of the current draft; the draft flow runs on the IO
 * dispatcher and is converted lazily on first access.
 */
package com.quaralio.consumer.ui.reactions.record

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.quaralio.consumer.ui.video.record.RecordVideoInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class RecordReactionViewModel(
    val interactor: RecordVideoInteractor,
) : ViewModel() {

    val recordDraftLiveData by lazy {
        interactor.observeDraft().flowOn(Dispatchers.IO).asLiveData()
    }

}
