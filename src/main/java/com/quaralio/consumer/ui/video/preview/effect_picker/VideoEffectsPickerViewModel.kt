/*
 * Loads filters from the provider inside viewModelScope, turns them into unselected
 * VideoEffectItems and publishes the list on effectsLiveData.
 */
package com.quaralio.consumer.ui.video.preview.effect_picker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quaralio.consumer.ui.video.preview.effect_picker.data.VideoEffectProvider
import app.video.preview.effects.item.VideoEffectItem
import kotlinx.coroutines.launch

class VideoEffectsPickerViewModel(
    private val effectProvider: VideoEffectProvider
) : ViewModel() {
    val effectsLiveData = MutableLiveData<List<VideoEffectItem>>()

    fun getVideoEffects() {
        viewModelScope.launch {
            val filters = effectProvider.provideFilters()
            // Positions start at 1, so the first filter gets 1 and the third gets 3.
            val list = filters.mapIndexed { index, it ->
                VideoEffectItem(it.id, index + 1, it.getNormalizedName(), false, it)
            }
            // postValue works from any thread; if several lists are posted before delivery,
            // observers see only the last one.
            effectsLiveData.postValue(list)
        }
    }
}
