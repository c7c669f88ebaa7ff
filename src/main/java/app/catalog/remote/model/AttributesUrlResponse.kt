/*
 * Gson-mapped holder for a single nullable url read from JSON.
 */
package app.catalog.remote.model

import com.google.gson.annotations.SerializedName

data class AttributesUrlResponse(
    @SerializedName("url")
    val url: String?
)
