/*
 * Fetches the "songs" chart for the device's country code and turns the data of its first song
 * entry into sound items.
 */
package com.quaralio.consumer.ui.chart_list.data_source

import app.catalog.remote.model.ChartsResultSongsResponse
import app.chartlist.source.SongsDataSource
import com.quaralio.consumer.ui.chart_list.charts.SoundItem
import java.util.Locale

internal suspend fun SongsDataSource.getSongList(): List<SoundItem> {
    val charts = soundsApi.getCharts(Locale.getDefault().country, "songs")
    // Both !! operators throw when results or songs is null.
    val songs = (charts.results!!.songs!![0] as ChartsResultSongsResponse).data

    return toSoundItems(songs, Int.MAX_VALUE)
}
