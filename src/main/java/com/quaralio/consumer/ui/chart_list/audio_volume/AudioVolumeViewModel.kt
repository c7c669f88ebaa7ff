/*
 * Serves the recording draft to a volume screen and saves the chosen volumes. The interactor's
 * draft flow has each draft's maxTime reset, runs on the IO dispatcher, and becomes LiveData built
 * on first request. saveVolume runs in viewModelScope and sends its outcome through
 * actionLiveData.
 */
package com.quaralio.consumer.ui.chart_list.audio_volume

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.quaralio.consumer.base.ActionLiveData
import com.quaralio.consumer.ui.video.record.RecordVideoInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class AudioVolumeViewModel(
    val interactor: RecordVideoInteractor,
) : ViewModel() {

    val actionLiveData = ActionLiveData()

    /**
     * Held in a lazy so every caller shares one LiveData, and one flow collection.
     */
    private val recordDraft = lazy {
        interactor.observeDraft()
            .map {
                // With music applied, the max time is the duration of the merged video
                it
                    .copy(
                        videoDraft = it.videoDraft?.run {
                            copy(
                                maxTime = if (applyMusic) mergedVideoPath?.run { interactor.takeVideoDuration(this) }
                                    ?: 0L else maxTime
                            )
                        },
                    )
            }
            .flowOn(Dispatchers.IO).asLiveData()
    }

    fun getRecordDraftLiveData() = recordDraft.value

    fun saveVolume(startVolume: Int, endVolume: Int) {
        viewModelScope.launch {
            actionLiveData.from {
                interactor.applyVolume(endVolume, startVolume)
            }
        }
    }
}
