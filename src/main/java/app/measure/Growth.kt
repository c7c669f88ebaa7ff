/*
 * Gson-mapped values and icons maps, each null when absent from JSON.
 */
package app.measure

import com.google.gson.annotations.SerializedName

data class Growth
(
    @SerializedName("values")
    val values: Map<String, String>? = null,
    @SerializedName("icons")
    val icons: Map<String, String>? = null
)
