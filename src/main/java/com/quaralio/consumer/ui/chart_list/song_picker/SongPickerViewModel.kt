/*
 * Loads playlists and song lists for a picker and publishes them through LiveData, running each
 * data-source call in a viewModelScope coroutine wrapped by createResult. A successful song-list
 * fetch either publishes the songs directly or first hands them to getFavoriteSongsIds, which
 * fetches favorites in a second coroutine and sets bookmark state before publishing. Saving or
 * deleting a favorite reapplies bookmark state to the songs already published. The three list
 * loads share one loading flag.
 */
package com.quaralio.consumer.ui.chart_list.song_picker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chartlist.model.PlayListItem
import app.common.createResult
import app.common.setSongItemBookmarkStateByIds
import app.feature.common.ErrorSource
import app.feature.common.Result2
import com.quaralio.consumer.ui.chart_list.charts.SoundItem
import com.quaralio.consumer.ui.chart_list.data_source.FavoriteDataSource
import app.chartlist.source.SongsDataSource
import com.quaralio.consumer.ui.chart_list.data_source.PlayListsDataSource
import com.quaralio.consumer.ui.chart_list.data_source.getPlayListSongsByListId
import com.quaralio.consumer.ui.chart_list.data_source.getPlayLists
import com.quaralio.consumer.ui.chart_list.data_source.getSongList
import com.quaralio.consumer.utils.postError
import kotlinx.coroutines.launch

/**
 * Holds the picker's playlists and songs; every failed call goes to errors through postError
 * instead of being thrown.
 */
class SongPickerViewModel(
    val playListsDataSource: PlayListsDataSource,
    val songsDataSource: SongsDataSource,
    val favoriteDataSource: FavoriteDataSource
) : ViewModel(), ErrorSource {
    /**
     * Filled by postError with this ViewModel; observers of the ErrorSource read failures here.
     */
    override val errors = MutableLiveData<Exception>()

    val playLists = MutableLiveData<List<PlayListItem>>()
    val songs = MutableLiveData<List<SoundItem>>()
    /**
     * Only the three list loads set this flag, true before the call and false after; favorite
     * saves, deletes and the favorite lookup leave it untouched.
     */
    val loading = MutableLiveData<Boolean>()

    fun loadPlayListSongs(
        isUserLoggedIn: Boolean,
        playListId: String
    ) {
        // viewModelScope runs on the main dispatcher, so the direct value assignments below are
        // allowed.
        viewModelScope.launch {
            loading.value = true
            val playListSongs =
                createResult {
                    songsDataSource.getPlayListSongsByListId(playListId)
                }

            when (playListSongs) {
                is Result2.Success -> {
                    // When logged in, publishing is handed to a separate coroutine, so loading
                    // turns false below before songs is set; if the favorites call then fails,
                    // songs keeps its old value and only an error is posted.
                    if (isUserLoggedIn) {
                        getFavoriteSongsIds(
                            songList = playListSongs.data as List<SoundItem>
                        )
                    } else
                        songs.value = playListSongs.data as List<SoundItem>
                }

                is Result2.Failure -> postError(this@SongPickerViewModel, playListSongs.message)
            }
            loading.value = false
        }
    }

    /**
     * Unlike the list loads, this does not touch loading.
     */
    fun deleteFavoriteSong(songId: String) {
        viewModelScope.launch {
            val deletedSongFromServer =
                createResult {
                    favoriteDataSource.deleteFavoriteSong(songId)
                }

            when (deletedSongFromServer) {
                is Result2.Success -> {
                    // Works on a copy of the currently published songs, or an empty list if none
                    // were published yet. The delete call's result data is the id set passed to
                    // setSongItemBookmarkStateByIds.
                    songs.value = (songs.value?.toMutableList() ?: mutableListOf())
                        .setSongItemBookmarkStateByIds(deletedSongFromServer.data)
                }

                is Result2.Failure -> postError(this@SongPickerViewModel, deletedSongFromServer.message)
            }
        }
    }

    // Marks the user's favorite songs in the given list before publishing it.
    private fun getFavoriteSongsIds(songList: List<SoundItem>) {
        viewModelScope.launch {
            val favoriteSongsFromServer =
                createResult {
                    favoriteDataSource.getFavoriteSongs()
                }

            when (favoriteSongsFromServer) {
                is Result2.Success -> {
                    // Uses the list passed in by the caller, not songs.value, so a list fetched a
                    // moment ago replaces whatever was shown before.
                    songs.value = songList.setSongItemBookmarkStateByIds(favoriteSongsFromServer.data)
                }

                is Result2.Failure -> postError(this@SongPickerViewModel, favoriteSongsFromServer.message)
            }
        }
    }

    /**
     * On failure playLists keeps its previous value.
     */
    fun getPlayLists() {
        viewModelScope.launch {
            loading.value = true
            val playListFromServer =
                createResult {
                    playListsDataSource.getPlayLists()
                }

            when (playListFromServer) {
                is Result2.Success -> {
                    playLists.value = playListFromServer.data
                }

                is Result2.Failure -> postError(this@SongPickerViewModel, playListFromServer.message)
            }
            loading.value = false
        }
    }

    fun getSongList(shouldFetchFavorites: Boolean) {
        viewModelScope.launch {
            loading.value = true
            val songListFromServer =
                createResult {
                    songsDataSource.getSongList()
                }

            when (songListFromServer) {
                is Result2.Success -> {
                    // Same branching as loadPlayListSongs, with the caller deciding whether
                    // favorites are fetched.
                    if (shouldFetchFavorites) {
                        getFavoriteSongsIds(
                            songList = songListFromServer.data as List<SoundItem>
                        )
                    } else songs.value = songListFromServer.data as List<SoundItem>
                }

                is Result2.Failure -> postError(this@SongPickerViewModel, songListFromServer.message)
            }
            // Runs as soon as this coroutine's branch finishes, even when the favorites fetch is
            // still pending in its own coroutine.
            loading.value = false
        }
    }

    fun saveFavoriteSong(songId: String) {
        viewModelScope.launch {
            val savedFavoriteSongsFromServer =
                createResult {
                    favoriteDataSource.saveFavoriteSong(songId)
                }

            when (savedFavoriteSongsFromServer) {
                is Result2.Success -> {
                    // Mirrors deleteFavoriteSong: the saved call's result data is the id set
                    // reapplied to a copy of the current songs, so the published list is replaced
                    // rather than edited in place.
                    songs.value = (songs.value?.toMutableList() ?: mutableListOf())
                        .setSongItemBookmarkStateByIds(savedFavoriteSongsFromServer.data)
                }

                is Result2.Failure -> postError(this@SongPickerViewModel, savedFavoriteSongsFromServer.message)
            }
        }
    }
}
