/*
 * Loads the user's favorite sounds in two steps. It sets favoriteState to true, fetches the
 * favorite ids through createResult, and on success passes them to getFavoriteSounds. That
 * function clears the flag after its own fetch. On failure this function reports the message
 * through onError and clears the flag itself.
 */
package com.quaralio.consumer.ui.favorites.sounds

import androidx.lifecycle.viewModelScope
import app.chart.favorites.FavoriteSoundsViewModel
import app.common.createResult
import app.feature.common.Result2 as Result
import kotlinx.coroutines.launch

fun FavoriteSoundsViewModel.getFavoriteSoundIds(
    onError: (error: String) -> Unit
) {
    viewModelScope.launch {
        favoriteState.value = true
        val favoriteIds = createResult { favoriteDataSource.getFavoriteSongs() }
        when(favoriteIds) {
            // Loading ends once the sounds for these ids have been fetched
            is Result.Success -> getFavoriteSounds(favoriteIds.data)
            is Result.Failure -> {
                onError(favoriteIds.message)
                // Cleared only on this branch, because the success branch leaves the flag set for
                // getFavoriteSounds to reset.
                favoriteState.value = false
            }
        }
    }
}
