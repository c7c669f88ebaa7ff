/*
 * A named song chart listing SongsDataResponse entries under the data key.
 */
package app.catalog.remote.model

import com.google.gson.annotations.SerializedName

data class ChartsResultSongsResponse(
    @SerializedName("name")
    val name: String?,
    @SerializedName("data")
    val data: List<SongsDataResponse>?
)
