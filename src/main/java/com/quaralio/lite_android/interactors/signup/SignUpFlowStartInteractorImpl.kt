package com.quaralio.lite_android.interactors.signup

import app.animation.Result2
import app.signup.SignUpParams
import app.signup.SignUpParams.Dismissed
import app.signup.SignUpParams.EmailSignUp
import app.signup.SignUpParams.TrialSignUp
import app.remote.FlagSource
import app.remote.ProfileRepository
import com.quaralio.lite_android.io.enums.Role

class SignUpFlowStartInteractorImpl(
    private val profileDataSource: ProfileRepository,
    private val trialSignUpDataSource: FlagSource
) : SignUpFlowStartInteractor {

    override suspend fun startFlow(): Result2<SignUpParams> {
        // SignUpFinished is thrown only to stop the flow, and is returned as Result2.Failure like
        // any other error.
        return runCatching {
            // First we get the profile without forcing a refresh and verify its account role.
            val profile = profileDataSource.getProfile(false)
            val email = profile.email
            val fullname = profile.fullName

            // Any non-TEAM role finishes at once, before the trial flag is ever fetched.
            if (profile.accountRole != Role.OWNER) {
                throw SignUpFlowStartInteractor.SignUpFinished
            }

            // At this point we know that the profile is correct. Now we get the trial sign-up state,
            // again without forcing a refresh.
            val trialFlow = trialSignUpDataSource.fetchFlagStatus(false)

            // Order matters: a processed trial is handled first, so it never leads to TrialSignUp,
            // even with a verified phone.
            when {
                trialFlow.processed -> {
                    // If the trial signup process was already processed we check
                    // if the onboarding was completed on the profile we already have.
                    if (profile.onboardingCompleted == true) {
                        throw SignUpFlowStartInteractor.SignUpFinished
                    } else {
                        // Onboarding was not marked as completed. Request a refreshed profile.
                        val profile = profileDataSource.getProfile(true)
                        // Only the refreshed profile's onboarding flag is read; email and name
                        // still come from the cached profile.
                        if (profile.onboardingCompleted == true) {
                            throw SignUpFlowStartInteractor.SignUpFinished
                        } else {
                            Dismissed.INSTANCE
                        }
                    }
                }
                // A null verification flag counts as unverified and falls through to EmailSignUp.
                profile.phoneNumberVerified == true -> {
                    TrialSignUp(email, fullname, trialFlow)
                }
                else ->
                    EmailSignUp(email, fullname)
            }
        }.fold(
            onSuccess = { Result2.Success(it) },
            onFailure = { Result2.Failure(it) }
        )
    }
}
