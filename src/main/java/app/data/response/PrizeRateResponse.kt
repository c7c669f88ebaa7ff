/*
 * Carries a single rating, read as a nullable Float.
 */
package app.data.response

import com.google.gson.annotations.SerializedName

data class PrizeRateResponse(
    @SerializedName("rating") val rating: Float? = null,
)
