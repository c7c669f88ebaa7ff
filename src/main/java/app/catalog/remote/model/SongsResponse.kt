/*
 * Top-level list of song entries under the JSON data key.
 */
package app.catalog.remote.model

import com.google.gson.annotations.SerializedName

data class SongsResponse(
    @SerializedName("data")
    val data: List<SongsDataResponse>?
)
