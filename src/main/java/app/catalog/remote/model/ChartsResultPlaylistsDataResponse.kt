/*
 * One playlist entry in a chart, pairing its id with nullable attributes parsed by Gson.
 */
package app.catalog.remote.model

import com.google.gson.annotations.SerializedName

data class ChartsResultPlaylistsDataResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("attributes")
    val attributes: ChartsResultPlaylistsDataAttributesResponse?
)
