/*
 * Gson body that carries only the email, under the "email" key.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class CreateMagicLinkRequest(
    @SerializedName("email")
    private val email: String
)
