/*
 * Backs a song chart screen: it searches hints and songs by a term, tracks the user's favorite
 * song ids, and hands a chosen sound to the video recording draft. Each call launches a coroutine
 * in viewModelScope and wraps the data source call in createResult. On success it publishes the
 * data to a LiveData the view observes; on failure it calls postError with this view model. A song
 * search for a logged-in user chains into the favorites load, so the published songs carry
 * bookmark flags.
 */
package com.quaralio.consumer.ui.chart_list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.createResult
import app.feature.common.ErrorSource
import app.feature.common.Result2
import app.ui.songhint.SongHintItem
import com.quaralio.consumer.base.ActionLiveData
import com.quaralio.consumer.ui.chart_list.charts.SoundItem
import com.quaralio.consumer.ui.chart_list.data_source.FavoriteDataSource
import com.quaralio.consumer.ui.chart_list.data_source.SearchSongDataSource
import com.quaralio.consumer.ui.chart_list.data_source.getSearchSongHints
import com.quaralio.consumer.ui.chart_list.data_source.getSongsByHint
import com.quaralio.consumer.ui.video.record.RecordVideoInteractor
import com.quaralio.consumer.utils.postError
import kotlinx.coroutines.launch

class ChartListViewModel(
    private val searchSongDataSource: SearchSongDataSource,
    private val favoriteDataSource: FavoriteDataSource,
    private val recordInteractor: RecordVideoInteractor
) : ViewModel(), ErrorSource {

    val actions = ActionLiveData()
    val songHints = MutableLiveData<List<SongHintItem>>()
    val songs = MutableLiveData<List<SoundItem>>()
    /**
     * Replaced with the complete id list from each favorites call, never merged item by item.
     */
    val favoriteIds = MutableLiveData<List<String>>()
    val loading = MutableLiveData<Boolean>()
    /**
     * Satisfies ErrorSource; each failure branch passes this view model to postError.
     */
    override val errors = MutableLiveData<Exception>()

    // Loads the favorite ids and, if sounds are given, publishes them with their favorite flag set
    fun getFavoriteSongsIds(sounds: List<SoundItem>? = null) {
        viewModelScope.launch {
            when (val response = createResult { favoriteDataSource.getFavoriteSongs() }) {
                is Result2.Success -> {
                    favoriteIds.value = response.data
                    // With no sounds, as when called with the default, only favoriteIds changes
                    // and songs keeps its old value.
                    sounds?.let { localSounds ->
                        val favoriteSongs = localSounds.map { sound ->
                            val isFavorite = response.data.contains(sound.id)
                            // Example: ids ["a"] with sounds a and b publish a bookmarked and b
                            // not, as copies.
                            sound.copy(isBookmarked = isFavorite)
                        }
                        // If the favorites request fails, a logged-in search publishes no songs at
                        // all.
                        songs.value = favoriteSongs
                    }
                }
                is Result2.Failure -> postError(this@ChartListViewModel, response.message)
            }
        }
    }

    fun applySongToDraft(sound: SoundItem) {
        viewModelScope.launch {
            actions.from {
                recordInteractor.saveSoundDraftInfo(sound)
            }
        }
    }

    fun getSongsByHint(isUserLoggedIn: Boolean, term: String) {
        viewModelScope.launch {
            loading.value = true
            when (val response = createResult {
                searchSongDataSource.getSongsByHint(term)
            }) {
                is Result2.Success -> {
                    // getFavoriteSongsIds launches its own coroutine, so loading is cleared below
                    // before the flagged songs arrive.
                    if (isUserLoggedIn) getFavoriteSongsIds(response.data)
                    else songs.value = response.data
                }
                is Result2.Failure -> postError(this@ChartListViewModel, response.message)
            }
            // Reached after either branch.
            loading.value = false
        }
    }

    fun getSearchSongHints(hint: String) {
        viewModelScope.launch {
            loading.value = true
            when (val response = createResult {
                searchSongDataSource.getSearchSongHints(hint)
            }) {
                is Result2.Success -> songHints.value = response.data
                is Result2.Failure -> postError(this@ChartListViewModel, response.message)
            }
            // Overlapping searches share this one flag, so the first to finish clears it while the
            // other still runs.
            loading.value = false
        }
    }

    fun deleteFavoriteSong(songId: String) {
        viewModelScope.launch() {
            // The returned id list replaces favoriteIds; isBookmarked on the items already in
            // songs is not recomputed here.
            when (val response = createResult { favoriteDataSource.deleteFavoriteSong(songId) }) {
                is Result2.Success -> favoriteIds.value = response.data
                is Result2.Failure -> postError(this@ChartListViewModel, response.message)
            }
        }
    }

    fun saveFavoriteSong(songId: String) {
        viewModelScope.launch() {
            when (val response = createResult { favoriteDataSource.saveFavoriteSong(songId) }) {
                is Result2.Success -> favoriteIds.value = response.data
                is Result2.Failure -> postError(this@ChartListViewModel, response.message)
            }
        }
    }

    fun setDraftId(draftId: String) {
        // Runs directly on the caller's thread, without a coroutine.
        recordInteractor.setDraftId(draftId)
    }
}
