/*
 * Gson request body that sends an email together with its magic token.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class AuthorizeMagicLinkRequest(

    @SerializedName("email")
    private val email: String,

    @SerializedName("magic_token")
    private val magicToken: String
)
