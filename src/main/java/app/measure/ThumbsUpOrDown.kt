/*
 * Gson-mapped values and icons string maps; either is null if absent.
 */
package app.measure

import com.google.gson.annotations.SerializedName

data class ThumbsUpOrDown
(
    @SerializedName("values")
    val values: Map<String, String>? = null,
    @SerializedName("icons")
    val icons: Map<String, String>? = null
)
