/*
 * Loads the moderated effect list once when the view model is created and exposes it through a
 * LiveData for the picker to observe.
 */
package app.effect.picker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.video.preview.effects.filter.EffectsModerationHolder
import app.video.preview.effects.filter.getEffects
import app.video.preview.effects.item.VideoEffectItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EffectsPickerViewModel(private val effectProvider: EffectsModerationHolder) : ViewModel() {
    val effects = MutableLiveData<List<VideoEffectItem>>()

    init {
        // postValue is needed because this block runs on Dispatchers.Default rather than the main
        // thread.
        viewModelScope.launch(Dispatchers.Default) { effects.postValue(effectProvider.getEffects()) }
    }
}
