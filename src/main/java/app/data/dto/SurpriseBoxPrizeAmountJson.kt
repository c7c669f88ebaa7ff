/*
 * Gson model for a surprise box prize amount, flagged by whether it is self-funded.
 */
package app.data.dto

import com.google.gson.annotations.SerializedName

data class SurpriseBoxPrizeAmountJson(
    @SerializedName("id")
    val id: Long,
    @SerializedName("value")
    val value: Int,
    @SerializedName("isSelfFunded")
    val isSelfFunded: Boolean
)
