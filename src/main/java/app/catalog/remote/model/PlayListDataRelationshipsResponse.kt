/*
 * Relationships block of a playlist, holding its nullable tracks object from JSON.
 */
package app.catalog.remote.model

import com.google.gson.annotations.SerializedName

data class PlayListDataRelationshipsResponse(
    @SerializedName("tracks")
    val tracks: PlayListDataRelationshipsTracksResponse?
)
