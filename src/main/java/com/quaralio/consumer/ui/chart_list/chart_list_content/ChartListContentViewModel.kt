/*
 * Loads music charts and favorite songs for a chart-list screen and exposes them through LiveData.
 * Each loading method launches a coroutine in viewModelScope, wraps a data-source call with
 * createResult and branches on Result2.Success or Failure. Favorite song ids link the two: they
 * mark bookmarks on the loaded charts and choose which songs fill songItems. Saving or deleting a
 * favorite returns an id list that is re-applied to the charts, and deleting also reloads the
 * favorite songs.
 */
package com.quaralio.consumer.ui.chart_list.chart_list_content

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chartlist.model.ChartItem
import app.chartlist.source.SongsDataSource
import app.common.createResult
import app.common.setSongBookmarkInChartItem
import app.common.setSongItemBookmarkStateByIds
import app.feature.common.ErrorSource
import app.feature.common.Result2
import com.quaralio.consumer.ui.chart_list.charts.SoundItem
import com.quaralio.consumer.ui.chart_list.data_source.ChartsDataSource
import com.quaralio.consumer.ui.chart_list.data_source.FavoriteDataSource
import com.quaralio.consumer.ui.chart_list.data_source.getSongsByIds
import com.quaralio.consumer.utils.postError
import kotlinx.coroutines.launch
import java.util.Locale

class ChartListContentViewModel(
    private val chartsDataSource: ChartsDataSource,
    private val songsDataSource: SongsDataSource,
    private val favoriteDataSource: FavoriteDataSource,
) : ViewModel(), ErrorSource {

    /**
     * Holds the last posted charts; applyFavorites reads this value back, so bookmark updates only
     * reach charts already posted here.
     */
    val charts = MutableLiveData<List<ChartItem>>()
    /**
     * Favorite songs for display; set to an empty list when either the favorites lookup or the
     * song fetch fails, with no error posted.
     */
    val songItems = MutableLiveData<List<SoundItem>>()

    val isLoading = MutableLiveData<Boolean>()
    /**
     * Receives the failure messages passed to postError by this class through the ErrorSource
     * contract.
     */
    override val errors = MutableLiveData<Exception>()

    /**
     * With withFavorites, the charts are posted after the favorite ids are applied to them, or
     * as they are if the favorites lookup fails.
     */
    fun getCharts(withFavorites: Boolean) {
        viewModelScope.launch {
            isLoading.value = true
            val response = createResult {
                chartsDataSource.getCharts()
            }

            when (response) {
                is Result2.Success -> {
                    // With favorites, posting the charts moves to a separate coroutine, so
                    // isLoading below turns false before those charts are set.
                    if (withFavorites)
                        getFavoriteSongsIds(response.data)
                    else
                        charts.value = response.data
                }
                is Result2.Failure -> postError(this@ChartListContentViewModel, response.message)
            }
            isLoading.value = false
        }
    }

    fun getFavoriteSongs(favoriteSongIds: List<String>) {
        viewModelScope.launch {
            val response = createResult {
                // The ids go out as one comma-joined string together with the device country, e.g.
                // ["a","b"] becomes "a,b".
                songsDataSource.getSongsByIds(Locale.getDefault().country, favoriteSongIds.joinToString(","))
            }
            when (response) {
                is Result2.Success -> {
                    // Bookmark state is set from the same ids that were requested.
                    songItems.value = response.data.setSongItemBookmarkStateByIds(favoriteSongIds)
                }
                is Result2.Failure -> {
                    songItems.value = emptyList()
                }
            }
        }
    }

    fun getFavoriteSongs() {
        viewModelScope.launch {
            val response = createResult {
                favoriteDataSource.getFavoriteSongs()
            }
            when (response) {
                is Result2.Success -> {
                    // Passes the favorite ids to the list overload above, which launches its own
                    // coroutine to fetch the songs.
                    getFavoriteSongs(response.data)
                }
                is Result2.Failure -> {
                    songItems.value = emptyList()
                }
            }
        }
    }

    fun getFavoriteSongsIds(charts: List<ChartItem>) {
        viewModelScope.launch {
            val response = createResult {
                favoriteDataSource.getFavoriteSongs()
            }
            when (response) {
                is Result2.Success -> {
                    this@ChartListContentViewModel.charts.value = charts.setSongBookmarkInChartItem(response.data)
                }
                is Result2.Failure -> {
                    // On failure the charts are still posted, without bookmarks, and the error is
                    // posted as well.
                    this@ChartListContentViewModel.charts.value = charts
                    postError(this@ChartListContentViewModel, response.message)
                }
            }
        }
    }

    fun deleteFavoriteSong(songId: String) {
        viewModelScope.launch {
            val response = createResult {
                favoriteDataSource.deleteFavoriteSong(songId)
            }
            when (response) {
                is Result2.Success -> {
                    // The returned id list both reloads songItems and refreshes the chart
                    // bookmarks; saving below refreshes only the charts.
                    getFavoriteSongs(response.data)
                    applyFavorites(response.data)
                }
                is Result2.Failure -> {
                    postError(this@ChartListContentViewModel, response.message)
                }
            }
        }
    }

    fun saveFavoriteSong(songId: String) {
        viewModelScope.launch {
            val response = createResult {
                favoriteDataSource.saveFavoriteSong(songId)
            }
            when (response) {
                is Result2.Success -> {
                    applyFavorites(response.data)
                }
                is Result2.Failure -> {
                    postError(this@ChartListContentViewModel, response.message)
                }
            }
        }
    }

    // Re-applies the bookmark state of the given song ids to the currently loaded charts.
    fun applyFavorites(favoriteSongIds: List<String>) {
        // Uses setValue, so any call from outside viewModelScope must happen on the main thread;
        // with no charts loaded yet, an empty list is posted.
        val updatedCharts = charts.value?.toMutableList() ?: mutableListOf()
        charts.value = updatedCharts.setSongBookmarkInChartItem(favoriteSongIds)
    }
}
