/*
 * Gson body that pairs a verification code with its phone number. It is a plain class, not a data
 * class, so it has no generated equals or copy.
 */
package api.request

import com.google.gson.annotations.SerializedName

class VerifyPhoneCodeRequestBody(
    @SerializedName("code")
    private val code: String,
    @SerializedName("phone_number")
    private val phoneNumber: String
)
