/*
 * Pairs an id with an Int value; absent keys leave both at 0.
 */
package app.data.response

import com.google.gson.annotations.SerializedName

data class PrizeValue(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("value") val value: Int = 0,
)
