/*
 * Track list of a playlist relationship, reusing SongsDataResponse for each track.
 */
package app.catalog.remote.model

import com.google.gson.annotations.SerializedName

data class PlayListDataRelationshipsTracksResponse(
    @SerializedName("data")
    val data: List<SongsDataResponse>?
)
