/*
 * Gson-mapped values and icons string maps, each nullable.
 */
package app.measure

import com.google.gson.annotations.SerializedName

data class EmojiScale
(
    @SerializedName("values")
    val values: Map<String, String>? = null,
    @SerializedName("icons")
    val icons: Map<String, String>? = null
)
