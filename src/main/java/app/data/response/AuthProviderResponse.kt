/*
 * Reads the provider_passthru_url key into providerPassUrl, null when the key is absent.
 */
package app.data.response

import com.google.gson.annotations.SerializedName

data class AuthProviderResponse(
    @SerializedName("provider_passthru_url") val providerPassUrl: String? = null
)
