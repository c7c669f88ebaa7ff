/*
 * Gson maps the JSON key provider_passthru_url into the nullable providerUrl property.
 */
package app.catalog.remote.model

import com.google.gson.annotations.SerializedName

data class AuthResponse(
    @SerializedName("provider_passthru_url")
    val providerUrl: String?
)
