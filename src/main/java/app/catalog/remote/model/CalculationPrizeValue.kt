/*
 * Gson-mapped set of four amounts kept as strings, each defaulting to empty.
 */
package app.catalog.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists and keys absent from JSON
 * stay empty strings.
 */
data class CalculationPrizeValue(
    @SerializedName("prize_value")
    val prizeValue: String = "",
    @SerializedName("fee")
    val fee: String = "",
    @SerializedName("discount")
    val discount: String = "",
    @SerializedName("price")
    val price: String = ""
)
