/*
 * Declares the phone step of sign-up: loading the trial flow together with the profile, sending an
 * SMS code, and verifying that code, each reported as a Result2.
 */
package com.quaralio.lite_android.interactors.signup

import app.trial.signup.TrialSignUpFlow
import app.data.response.PhoneVerificationSendCodeResponse
import app.animation.Result2
import com.quaralio.lite_android.database.entity.Profile

interface SignUpAddPhoneInteractor {
    suspend fun getTrialFlow(): Result2<Pair<TrialSignUpFlow, Profile>>
    suspend fun requestSms(phoneNumber: String): Result2<PhoneVerificationSendCodeResponse>
    suspend fun verifyPhoneNumber(phoneNumber: String, code: String): Result2<Unit>

    /**
     * Carries the wait before another code may be sent, in milliseconds, together with a
     * server-supplied message.
     */
    class CannotGenerateException(
        val nextGenerateInMS: Long,
        override val message: String,
    ) : RuntimeException(message)
}
