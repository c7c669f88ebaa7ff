/*
 * Loads the song and playlist charts for the device's country and flattens them into ChartItems,
 * with each songs chart followed by its paired playlists chart.
 */
package com.quaralio.consumer.ui.chart_list.data_source

import app.chartlist.model.ChartItem
import app.net.api.CatalogApi
import com.quaralio.consumer.ui.chart_list.charts.ChartType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

class ChartsDataSource(private val soundsApi: CatalogApi) : ContentMapper {
    suspend fun getCharts(): List<ChartItem> = withContext(Dispatchers.IO) {
        // The country code comes from the default Locale, for example US, so the charts follow the
        // device's region setting.
        val countryAlpha = Locale.getDefault().country
        // If results is null, orEmpty turns the outcome into an empty list. zip stops at the
        // shorter list, so 3 songs charts and 2 playlists charts give 4 ChartItems.
        val response = soundsApi.getCharts(
            countryAlpha, "songs,playlists"
        )
        // Each songs chart is paired with the playlists chart at the same position
        response.results?.songs.orEmpty().zip(response.results?.playlists.orEmpty())
            .map { (songs, playlists) ->
                val songName = songs.name
                val songItems = toSoundItems(songs.data)
                val playListName = playlists.name
                val playListItems = toPlayListItems(playlists.data)
                listOf(
                    ChartItem(songName, songItems, type = ChartType.TRIMMED_SONGS, songName),
                    ChartItem(playListName, playListItems, type = ChartType.PLAY_LISTS, playListName)
                )
            }.flatten()
    }
}
