/*
 * Default mapping methods that both catalog data sources inherit: each turns a nullable response
 * list into list items and asks fillImageSizeUrl for 300 by 300 artwork.
 */
package com.quaralio.consumer.ui.chart_list.data_source

import app.catalog.remote.model.ChartsResultPlaylistsDataResponse
import app.catalog.remote.model.SongsDataResponse
import app.chartlist.model.PlayListItem
import app.common.fillImageSizeUrl
import com.quaralio.consumer.ui.chart_list.charts.SoundItem

/**
 * Maps catalog songs and playlists to list items, at most limit of each; a song without an id or a
 * preview to play is left out.
 */
interface ContentMapper {

    /**
     * A null list maps to an empty result. Filtering runs before take, so dropped songs do not use
     * up the limit: 12 songs with 3 unplayable give 9 items at the default limit.
     */
    fun toSoundItems(data: List<SongsDataResponse>?, limit: Int = 9): List<SoundItem> =
        data.orEmpty().mapNotNull { song ->
            val attributes = song.attributes ?: return@mapNotNull null
            val previewUrl = attributes?.previews?.firstOrNull()?.url
            if (song.id == null || previewUrl == null) return@mapNotNull null
            // A missing name, artist or artwork becomes an empty string rather than dropping the
            // song.
            SoundItem(
                id = song.id,
                imageUrl = fillImageSizeUrl(attributes.artwork?.url.orEmpty(), 300, 300),
                name = attributes.name.orEmpty(),
                author = attributes.artistName.orEmpty(),
                songUrl = previewUrl,
            )
        }.take(limit)

    fun toPlayListItems(data: List<ChartsResultPlaylistsDataResponse>?, limit: Int = 4): List<PlayListItem> =
        data.orEmpty().mapNotNull { playList ->
            val id = playList.id ?: return@mapNotNull null
            // A playlist needs only an id; its name and artwork URL stay null when absent.
            PlayListItem(
                id,
                playList.attributes?.name,
                playList.attributes?.artwork?.url?.let { fillImageSizeUrl(it, 300, 300) },
            )
        }.take(limit)
}
