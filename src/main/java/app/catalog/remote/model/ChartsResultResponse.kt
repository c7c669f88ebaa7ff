/*
 * Chart results split into song charts and playlist charts, each a nullable list from JSON.
 */
package app.catalog.remote.model

import com.google.gson.annotations.SerializedName

data class ChartsResultResponse(
    @SerializedName("songs")
    val songs: List<ChartsResultSongsResponse>?,
    @SerializedName("playlists")
    val playlists: List<ChartsResultPlaylistsResponse>?
)
