/*
 * Gson body that carries a Float rating under the "rating" key.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class RatePrizeRequestBody(
    @SerializedName("rating")
    private val rating: Float,
)
