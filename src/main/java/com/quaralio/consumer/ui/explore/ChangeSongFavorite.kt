/*
 * Saves or deletes the song's favorite entry, then posts the new flag to favoriteStatus; items
 * without a song or song id are skipped.
 */
package com.quaralio.consumer.ui.explore

import app.feed.mapping.ExploreFavoriteState
import com.quaralio.consumer.ui.explore.models.ExploreItem

suspend fun ExploreFavoriteState.changeSongFavorite(exploreItem: ExploreItem, favoriteStatus: Boolean) {
    val song = exploreItem.songItem ?: return
    val songId = song.id ?: return
    if (favoriteStatus) {
        favoriteSongsDataSource.saveFavoriteSong(songId)
    } else {
        favoriteSongsDataSource.deleteFavoriteSong(songId)
    }
    // Reached only after the save or delete call returns, so observers see the flag only once it
    // is stored.
    this.favoriteStatus.postValue(favoriteStatus)
}
