/*
 * Gson body that carries the phone number, under "phone_number", to which a verification code is
 * sent.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class PhoneVerificationSendCodeRequestBody(
    @SerializedName("phone_number")
    private val phoneNumber: String,
)
