/*
 * Implements the phone step over a verification API, a flag source and a profile repository,
 * turning every outcome into a Result2. When sending a code fails with a FromServerError, its
 * message is parsed as JSON. If that JSON holds nextRequestAt, the failure is rewrapped as
 * CannotGenerateException. A successful verification is followed by a profile reload.
 */
package com.quaralio.lite_android.interactors.signup

import app.remote.FlagSource
import app.remote.ProfileRepository
import app.trial.signup.TrialSignUpFlow
import api.request.PhoneVerificationSendCodeRequestBody
import api.request.VerifyPhoneCodeRequestBody
import app.data.response.PhoneVerificationSendCodeResponse
import app.network.api.PhoneVerificationApi
import app.animation.Result2
import com.google.gson.Gson
import com.quaralio.lite_android.database.entity.Profile
import com.quaralio.lite_android.network.adapter.error.FromServerError

class SignUpAddPhoneInteractorImpl(
    private val phoneVerificationApi: PhoneVerificationApi,
    private val trialSignUpDataSource: FlagSource,
    private val profileDataSource: ProfileRepository,
    private val gson: Gson
) : SignUpAddPhoneInteractor {
    override suspend fun getTrialFlow(): Result2<Pair<TrialSignUpFlow, Profile>> {
        return runCatching {
            // The flag read runs before the profile read, and an exception from either one
            // discards both results and yields Failure.
            val flow = trialSignUpDataSource.fetchFlagStatus(false)
            val profile = profileDataSource.getProfile(false)
            flow to profile
        }.fold({ Result2.Success(it) }, { Result2.Failure(it) })
    }

    override suspend fun requestSms(phoneNumber: String): Result2<PhoneVerificationSendCodeResponse> {
        return runCatching { phoneVerificationApi.sendPhoneCode(PhoneVerificationSendCodeRequestBody(phoneNumber)) }
            .fold({ Result2.Success(it) }) { exception ->
                if (exception !is FromServerError) {
                    return Result2.Failure(exception)
                }

                // A server error may tell when the next code can be requested; that wait is turned into milliseconds
                val errorResponse = try {
                    // If the message is not parseable as this error shape, the exception is
                    // swallowed and the result is null, so the raw server failure is returned
                    // below.
                    gson.fromJson(exception.message, PhoneVerificationSendCodeResponse.ErrorResponse::class.java)
                } catch (e: Exception) {
                    null
                }

                // Without nextRequestAt, the original exception is returned unchanged.
                val nextGenerateInMS = errorResponse?.nextRequestAt
                    ?: return Result2.Failure(exception)

                // Uses the first entry of the "base" error list when there is one, and otherwise
                // falls back to the exception's own message.
                val message = errorResponse.errors?.get("base")
                    .let { it as? List<*> }?.firstOrNull() as String?
                    ?: exception.message

                // For example, a nextRequestAt of 60 becomes 60000.
                return Result2.Failure(SignUpAddPhoneInteractor.CannotGenerateException(nextGenerateInMS = nextGenerateInMS * 1000, message = message))
            }
    }

    override suspend fun verifyPhoneNumber(phoneNumber: String, code: String): Result2<Unit> {
        return runCatching {
            phoneVerificationApi.verifyPhoneCode(VerifyPhoneCodeRequestBody(phoneNumber, code))
            // The profile is reloaded only after verification succeeds. A failure in either step
            // yields Failure, and the reloaded profile itself is not returned.
            profileDataSource.getProfile(true)
            Unit
        }.fold({ Result2.Success(it) }, { Result2.Failure(it) })
    }

}
