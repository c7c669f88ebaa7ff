/*
 * Turns an ExploreType into an ExploreItem: hashtags are wrapped directly with isBookmarked false,
 * while songs are loaded through getSongById.
 */
package com.quaralio.consumer.ui.explore

import app.feed.mapping.ExploreFavoriteState
import com.quaralio.consumer.ui.explore.models.ExploreItem
import com.quaralio.consumer.ui.explore.models.HashtagItem

suspend fun ExploreFavoriteState.getExploreItem(type: ExploreType): ExploreItem {
    return when (type) {
        is ExploreType.HashtagType -> ExploreItem(
            exploreType = type,
            hashtagItem = HashtagItem(type.hashTag, isBookmarked = false),
        )
        is ExploreType.SongType -> {
            // Throws unless the lookup gives exactly one song, because getSongById ends with
            // single().
            val songItem = getSongById(type.songId, type.storeFront)
            ExploreItem(
                exploreType = type,
                songItem = songItem
            )
        }
    }
}
