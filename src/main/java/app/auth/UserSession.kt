/*
 * Optional email plus two required tokens, serialized by Gson under same-named keys.
 */
package app.auth

import com.google.gson.annotations.SerializedName

data class UserSession(
    @SerializedName("email") val email: String?,
    @SerializedName("authToken") val authToken: String,
    @SerializedName("idpToken") val idpToken: String,
)
