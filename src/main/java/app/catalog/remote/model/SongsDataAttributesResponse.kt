/*
 * Song attributes from JSON: preview and artwork url wrappers, artist name, title and duration.
 */
package app.catalog.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other fields, durationInMillis is a non-null Long in milliseconds, so 180000 means
 * three minutes.
 */
data class SongsDataAttributesResponse(
    @SerializedName("previews")
    val previews: List<AttributesUrlResponse>?,
    @SerializedName("artwork")
    val artwork: AttributesUrlResponse?,
    @SerializedName("artistName")
    val artistName: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("durationInMillis")
    val durationInMillis: Long
)
