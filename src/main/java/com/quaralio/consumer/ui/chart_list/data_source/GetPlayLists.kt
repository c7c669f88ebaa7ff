package com.quaralio.consumer.ui.chart_list.data_source

import app.common.runOnMain
import app.chartlist.source.PlayListSource
import app.core.consumer.ui.chartlist.source.PlayListsDataSource
import java.util.Locale

internal suspend fun PlayListsDataSource.getPlayLists(): List<Any> = runOnMain {
    // Inside this block, country is the default locale's country code, so results follow the
    // device region.
    with(Locale.getDefault()) {
        soundsApi.getPlaylists(
            country,
            "playlists"
        ).results.run {
            // An empty response yields an empty list
            val playListItems = data.takeIf { it.isNotEmpty() } ?: return@runOnMain emptyList<Any>()
            mutableListOf<Any>().apply {
                // Items from every group are appended in response order into one flat list.
                playListItems.forEach {
                    addAll(PlayListSource.ContentMapper.toPlayListItems(this@getPlayLists, it.data, Int.MAX_VALUE))
                }
            }
        }
    }
}
