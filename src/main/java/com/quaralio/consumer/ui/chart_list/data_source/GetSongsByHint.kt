package com.quaralio.consumer.ui.chart_list.data_source

import app.common.runOnMain
import app.chartlist.source.PlayListSource
import app.core.consumer.ui.chartlist.source.SearchSongDataSource
import java.util.Locale

internal suspend fun SearchSongDataSource.getSongsByHint(
    hint: String,
): Any = runOnMain {
    val country = Locale.getDefault().country
    // At most 25 songs are requested, scoped to the device locale's country.
    soundsApi.searchCatalog(
        country,
        "songs",
        limit = 25,
        hint
    ).results.data.data.let {
        PlayListSource.ContentMapper.toSoundItems(this@getSongsByHint, it, Int.MAX_VALUE)
    }
}
