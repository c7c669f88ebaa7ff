/*
 * Fetches search term hints for the default locale's country and maps each term to a SongHintItem;
 * null results or terms give an empty list.
 */
package com.quaralio.consumer.ui.chart_list.data_source

import app.common.runOnMain
import app.ui.songhint.SongHintItem
import java.util.Locale

internal suspend fun SearchSongDataSource.getSearchSongHints(
    hint: String
): List<SongHintItem> = runOnMain {
    val country = Locale.getDefault().country
    soundsApi.searchHints(
        country,
        "songs",
        hint
    ).results?.terms.orEmpty().map {
        SongHintItem(it, null, 2)
    }
}
