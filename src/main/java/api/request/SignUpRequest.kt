/*
 * Gson request body with the email and full name for sign-up.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class SignUpRequest(
    @SerializedName("email") private val email: String,
    @SerializedName("full_name") private val fullName: String
)
