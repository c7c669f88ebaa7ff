/*
 * Playlist payload reduced to its relationships, through which its tracks are reached.
 */
package app.catalog.remote.model

import com.google.gson.annotations.SerializedName

data class PlayListDataResponse(
    @SerializedName("relationships")
    val relationships: PlayListDataRelationshipsResponse?
)
