/*
 * Gson models for the phone-verification send-code reply; both the success and error forms report
 * when another code may be requested.
 */
package app.data.response

import com.google.gson.annotations.SerializedName

data class PhoneVerificationSendCodeResponse(
    @SerializedName("id") private var id: Long?,
    @SerializedName("next_request_at") var nextRequestAt: Long?,
    @SerializedName("phone_number_verified") private var phoneNumberVerified: Boolean?
) {
    /**
     * Error reply, with errors as an untyped map keyed by name.
     */
    data class ErrorResponse(
        @SerializedName("errors") var errors: Map<String, Any>?,
        @SerializedName("next_request_at") var nextRequestAt: Long?
    )
}
