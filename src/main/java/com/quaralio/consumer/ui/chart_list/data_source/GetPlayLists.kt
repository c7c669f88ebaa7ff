/*
 * Loads playlists for the default locale's country by requesting the "playlists" chart, then
 * flattens each playlist's data into one PlayListItem list in response order.
 */
package com.quaralio.consumer.ui.chart_list.data_source

import app.chartlist.model.PlayListItem
import app.common.runOnMain
import java.util.Locale

internal suspend fun PlayListsDataSource.getPlayLists(): List<PlayListItem> = runOnMain {
    // Inside with, country resolves to Locale.country, and return@with hands the empty list
    // straight back to runOnMain.
    with(Locale.getDefault()) {
        soundsApi.getCharts(
            country,
            "playlists"
        ).results.run {
            // An empty response yields an empty list
            val playListItems = this?.playlists?.takeIf { it.isNotEmpty() } ?: return@with emptyList<PlayListItem>()
            mutableListOf<PlayListItem>().apply {
                playListItems.forEach {
                    addAll(toPlayListItems(it.data, Int.MAX_VALUE))
                }
            }
        }
    }
}
