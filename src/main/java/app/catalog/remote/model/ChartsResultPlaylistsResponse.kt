/*
 * A named playlist chart whose data key lists playlist entries; both may be null.
 */
package app.catalog.remote.model

import com.google.gson.annotations.SerializedName

data class ChartsResultPlaylistsResponse(
    @SerializedName("name")
    val name: String?,
    @SerializedName("data")
    val data: List<ChartsResultPlaylistsDataResponse>?
)
