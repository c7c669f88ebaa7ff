/*
 * Per-playlist attributes from JSON: an optional artwork url wrapper and a name.
 */
package app.catalog.remote.model

import com.google.gson.annotations.SerializedName

data class ChartsResultPlaylistsDataAttributesResponse(
    @SerializedName("artwork")
    val artwork: AttributesUrlResponse?,
    @SerializedName("name")
    val name: String?
)
