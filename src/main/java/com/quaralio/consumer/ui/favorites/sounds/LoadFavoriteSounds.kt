/*
 * Fetches the sounds for the given ids in one request, passing the default locale's country and
 * the ids as one comma-joined string. For example, ["a", "b"] becomes "a,b". On failure the sounds
 * are replaced with an empty list.
 */
package com.quaralio.consumer.ui.favorites.sounds

import androidx.lifecycle.viewModelScope
import app.chart.favorites.FavoriteSoundsViewModel
import app.common.createResult
import app.feature.common.Result2 as Result
import com.quaralio.consumer.ui.chart_list.data_source.getSongsByIds
import java.util.Locale
import kotlinx.coroutines.launch

fun FavoriteSoundsViewModel.getFavoriteSounds(ids: List<String>) {
    viewModelScope.launch {
        val sounds = createResult { soundDataSource.getSongsByIds(Locale.getDefault().country, ids.joinToString(",")) }
        when(sounds) {
            is Result.Success -> this@getFavoriteSounds.sounds.value = sounds.data
            is Result.Failure -> this@getFavoriteSounds.sounds.value = emptyList()
        }
        // Runs after either outcome, which ends the loading state that getFavoriteSoundIds set to
        // true.
        favoriteState.value = false
    }
}
