/*
 * Fetches one song and its favorite flag concurrently inside a coroutineScope, so if either fetch
 * fails, the other is cancelled and the error propagates.
 */
package com.quaralio.consumer.ui.explore

import app.feed.mapping.ExploreFavoriteState
import com.quaralio.consumer.ui.chart_list.data_source.getSongsByIds
import com.quaralio.consumer.ui.chart_list.charts.SoundItem
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun ExploreFavoriteState.getSongById(
    songId: String,
    storeFront: String,
): SoundItem = coroutineScope {
    // The song and the favorite ids are loaded in parallel
    val getSong = async {
      songDataSource.getSongsByIds(storeFront, songId)
    }
    val getFavorites = async { favoriteSongsDataSource.getFavoriteSongs() }
    val song = getSong.await()
    val favorites = getFavorites.await()
    // Each returned song gets isBookmarked from the favorite ids; single() then throws on an empty
    // or multi-song result.
    song.map {
        it.copy(isBookmarked = favorites.contains(it.id))
    }.single()
}
