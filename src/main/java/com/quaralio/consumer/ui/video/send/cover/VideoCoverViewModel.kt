/*
 * Turns slider progress into a frame position and stores that position in the current draft when
 * the cover is saved. Progress is debounced, then measured by the repository on the IO dispatcher,
 * and saveCover reads the latest draft and position LiveData values.
 */
package com.quaralio.consumer.ui.video.send.cover

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import d.a.b.a.a.videocover.VideoCoverRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class VideoCoverViewModel(
    private val frames: List<VideoCoverListItem>,
    context: Context,
    val interactor: VideoCoverRepository
) : ViewModel() {

    val video by lazy {
        liveData {
            emit(interactor.getUploadState())
        }
    }

    /**
     * Each new value restarts the debounce, so only a value left unchanged for TIMEOUT
     * milliseconds reaches measureDuration.
     */
    val progress = MutableLiveData<Float>()

    // Maps the debounced slider progress to a frame position
    val positionLiveData: LiveData<Long> = progress.asFlow()
        .debounce(TIMEOUT)
        .map { interactor.measureDuration(it) }
        .flowOn(Dispatchers.IO)
        .asLiveData()

    val surpriseDraftLiveData by lazy {
        interactor.observeState()
            .flowOn(Dispatchers.IO)
            .asLiveData()
    }

    fun saveCover(onSaved: () -> Unit) {
        viewModelScope.launch {
            // If no draft has been emitted yet, the coroutine ends here and onSaved is never
            // called.
            val draft = surpriseDraftLiveData.value ?: return@launch
            // Falls back to position 0 when no debounced progress has been measured yet.
            val position = positionLiveData.value ?: 0
            interactor.saveState(draft.copy(framePosition = position))

            // The callback leaves the screen, which navigation allows on the main thread only,
            // where this coroutine runs.
            onSaved()
        }
    }

    companion object {

        private const val TIMEOUT = 300L
    }
}
