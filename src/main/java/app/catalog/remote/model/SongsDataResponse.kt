/*
 * One song entry pairing its id with nullable attributes, shared by chart, playlist and song list
 * responses.
 */
package app.catalog.remote.model

import com.google.gson.annotations.SerializedName

data class SongsDataResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("attributes")
    val attributes: SongsDataAttributesResponse?
)
