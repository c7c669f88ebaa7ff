/*
 * Gson-mapped response carrying a single nullable token string.
 */
package app.catalog.remote.model

import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @SerializedName("token")
    val token: String?
)
