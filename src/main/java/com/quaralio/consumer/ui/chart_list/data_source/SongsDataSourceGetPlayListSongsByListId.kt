/*
 * Loads one playlist's tracks for the device's country code and turns them into sound items.
 */
package com.quaralio.consumer.ui.chart_list.data_source

import app.catalog.remote.model.PlayListDataResponse
import app.chartlist.source.SongsDataSource
import com.quaralio.consumer.ui.chart_list.charts.SoundItem
import java.util.Locale

internal suspend fun SongsDataSource.getPlayListSongsByListId(playListId: String): List<SoundItem> {
    val (result) = soundsApi.getPlaylists(Locale.getDefault().country, playListId)
    // Only the first result is read; the !! throws if the response has no result list, and the
    // cast fails if that entry is not a PlayListDataResponse.
    val songs = (result!![0] as PlayListDataResponse).relationships?.tracks?.data

    return toSoundItems(songs, Int.MAX_VALUE)
}
