/*
 * Groups lists of string hints under the cheer, mission and surprise_day keys.
 */
package app.data.response

import com.google.gson.annotations.SerializedName

/**
 * The surprise_day key fills the dorvoRa property.
 */
data class ReactionHints(
    @SerializedName("cheer") val cheer: List<String>? = null,
    @SerializedName("mission") val mission: List<String>? = null,
    @SerializedName("surprise_day") val dorvoRa: List<String>? = null,
)
