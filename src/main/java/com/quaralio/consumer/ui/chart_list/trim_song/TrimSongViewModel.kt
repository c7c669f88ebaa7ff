/*
 * Exposes the interactor's recording draft as LiveData, with maxTime replaced by the merged
 * video's duration when music is applied. Scroll positions are debounced for observers, while
 * applyNewStartPosition passes the latest raw value to the interactor.
 */
package com.quaralio.consumer.ui.chart_list.trim_song

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.quaralio.consumer.base.ActionLiveData
import com.quaralio.consumer.ui.video.record.RecordVideoInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
class TrimSongViewModel(
    val interactor: RecordVideoInteractor
) : ViewModel() {

    val actionLiveData = ActionLiveData()
    /**
     * Lazy, so the draft flow is collected only once first read; flowOn moves the map and its
     * duration lookup onto Dispatchers.Default.
     */
    val recordDraftLiveData by lazy {
        interactor
            .observeDraft()
            .map { draft ->
                draft.copy(
                    videoDraft = draft.videoDraft?.copy(
                        // With music applied, the length is read from the merged video file
                        maxTime = if (draft.videoDraft.applyMusic) {
                            val path = draft.videoDraft.mergedVideoPath
                            if (path != null) {
                                interactor.takeVideoDuration(path)
                            } else {
                                // No merged file yet means maxTime becomes 0.
                                0L
                            }
                        } else {
                            draft.videoDraft.maxTime
                        }
                    )
                )
            }
            .flowOn(Dispatchers.Default)
            .asLiveData()
    }
    var _scrollLiveData = MutableLiveData<Float>()
    /**
     * Emits after 300 ms without a new scroll: values at 0, 100 and 200 ms yield one emission, the
     * 200 ms value.
     */
    val scrollPosition: LiveData<Float> = _scrollLiveData
        .asFlow()
        .debounce(300L)
        .flowOn(Dispatchers.Default)
        .asLiveData()

    fun applyNewStartPosition() {
        viewModelScope.launch {
            actionLiveData
                .from {
                    // Uses the raw, undebounced value so the newest position applies; 0 if none
                    // was set.
                    val time = _scrollLiveData.value ?: 0f
                    interactor.applyTrimmedAudio(time)
                }
        }
    }
}
