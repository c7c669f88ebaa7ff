/*
 * Requests songs for the given id strings and turns the response data into sound items.
 */
package com.quaralio.consumer.ui.chart_list.data_source

import app.chartlist.source.SongsDataSource
import com.quaralio.consumer.ui.chart_list.charts.SoundItem

internal suspend fun SongsDataSource.getSongsByIds(songIds: String, listIds: String): List<SoundItem> {
    val songs = soundsApi.getSongs(songIds, listIds)

    // Int.MAX_VALUE is passed as toSoundItems' second argument, as in the sibling loaders.
    return toSoundItems(songs.data, Int.MAX_VALUE)
}
