/*
 * Searches the catalog for songs matching hint in the default locale's country with limit 25,
 * converting the song data with toSoundItems.
 */
package com.quaralio.consumer.ui.chart_list.data_source

import app.common.runOnMain
import com.quaralio.consumer.ui.chart_list.charts.SoundItem
import java.util.Locale

internal suspend fun SearchSongDataSource.getSongsByHint(
    hint: String,
): List<SoundItem> = runOnMain {
    val country = Locale.getDefault().country
    soundsApi.searchCatalog(
        country,
        "songs",
        limit = 25,
        hint
    ).results?.songs?.data.let {
        // Plain let, not ?.let, so toSoundItems also receives null when results, songs or data is
        // null.
        toSoundItems(it, Int.MAX_VALUE)
    }
}
