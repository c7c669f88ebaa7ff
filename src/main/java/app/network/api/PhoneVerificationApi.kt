/*
 * Declares the two Retrofit calls for phone verification: one sends a code and one validates the
 * code that was entered.
 */
package app.network.api

import api.request.PhoneVerificationSendCodeRequestBody
import api.request.VerifyPhoneCodeRequestBody
import app.data.response.PhoneVerificationSendCodeResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface PhoneVerificationApi {

    /**
     * Returns Unit, so a valid code shows only as the call completing without an HttpException.
     */
    @POST("/api/v1/phone_verification/codes_validation")
    suspend fun verifyPhoneCode(@Body phoneVerificationVerifyRequestBody: VerifyPhoneCodeRequestBody)

    @POST("/api/v1/phone_verification/codes")
    suspend fun sendPhoneCode(@Body phoneVerificationSendCodeRequestBody: PhoneVerificationSendCodeRequestBody): PhoneVerificationSendCodeResponse
}
