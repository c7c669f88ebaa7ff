/*
 * Carries a destination and token that Gson writes as a two-key JSON object.
 */
package app.model.request

import com.google.gson.annotations.SerializedName

data class ShareSurpriseBody(
   @SerializedName("destination") val destination: String,
   @SerializedName("token") val token: String
)
