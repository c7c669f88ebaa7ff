/*
 * Base view model for sign-in screens: subclasses supply the navigation targets, and the shared
 * methods decide which one to use. After a third-party ID token yields a profile, the login is
 * logged and proceedAuthorizedUser asks the sign-up flow interactor what comes next, then routes
 * to email sign-up, trial sign-up, login or the signed-up screen, or shows the error. endSession
 * turns email opt-in off before moving to the end-session target. A null navigation target means
 * no navigation happens.
 */
package com.quaralio.lite_android.ui.signin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.event.AnalyticsLogger
import app.analytics.event.LoginFailedEvent
import app.signin.AuthRepository
import app.signup.SignUpParams
import app.trial.signup.TrialSignUpFlow
import app.animation.Result2 as Result
import com.quaralio.lite_android.analytics.LoginEvent
import com.quaralio.lite_android.base.BaseViewModel
import com.quaralio.lite_android.interactors.signup.SignUpFlowStartInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import androidx.navigation.NavDirections

abstract class BaseSignInViewModel(
    val signUpFlowStartInteractor: SignUpFlowStartInteractor,
    val authInteractor: AuthRepository
) : BaseViewModel() {

    //ui layer
    private val mutableSessionEnded = MutableLiveData<Boolean>()
    val sessionEnded: LiveData<Boolean> = mutableSessionEnded
    val mutableSignInLoading = MutableLiveData(false)
    val signInLoading: LiveData<Boolean> = mutableSignInLoading
    private var endSessionJob: Job? = null

    abstract fun signUpNavigation(email: String, fullName: String): NavDirections?
    abstract fun signUpFinishedNavigation(): NavDirections?
    abstract fun loginNavigation(): NavDirections?
    abstract fun endSessionNavigation(): NavDirections?
    abstract fun trialSignUpNavigation(
        email: String,
        fullName: String,
        trialSignUpFlow: TrialSignUpFlow
    ): NavDirections?


    fun endSession() {
        // Ignores repeated calls while an end-session job is still running; once it completes, a
        // new call starts another job.
        if (endSessionJob?.isActive == true) return
        endSessionJob = launchThrowable(mutableSessionEnded) {
            withContext(defaultContext) { authInteractor.updateEmailOptIn(false) }
            // Runs only after the opt-in update returns, so an exception from that update skips
            // the navigation.
            endSessionNavigation()?.let { navigate(it) }
        }
    }

    suspend fun proceedAuthorizedUser() {
        // Only the interactor call runs on defaultContext; the navigation and error handling below
        // run on the caller's context.
        when (val signUpFlowResult = withContext(defaultContext) { signUpFlowStartInteractor.startFlow() }) {
            is Result.Success -> {
                when (val signUpParams = signUpFlowResult.data) {
                    is SignUpParams.EmailSignUp -> {
                        signUpNavigation(signUpParams.email, signUpParams.fullName)?.let {
                            navigate(
                                it
                            )
                        }
                    }
                    is SignUpParams.TrialSignUp -> {
                        trialSignUpNavigation(
                            email = signUpParams.email,
                            fullName = signUpParams.fullName,
                            trialSignUpFlow = signUpParams.trialSignUpFlow
                        )?.let {
                            navigate(
                                it
                            )
                        }
                    }
                    is SignUpParams.Dismissed -> {
                        loginNavigation()?.let { navigate(it) }
                    }
                }
            }
            is Result.Error -> {
                // SignUpFinished comes back as an error result but routes to the finished screen
                // instead of being shown as an error.
                if (signUpFlowResult.exception is SignUpFlowStartInteractor.SignUpFinished)
                    signUpFinishedNavigation()?.let { navigate(it) }
                else
                    showError(signUpFlowResult.exception)
            }
        }
    }

    suspend fun authByThirdPartyIDP(idToken: String) {
        // The method is fixed to GOOGLE for every token passed in.
        val loginMethod = LoginEvent.LoginMethod.GOOGLE
        val result = withContext(defaultContext) { authInteractor.fetchProfile(idToken) }
        if (result is Result.Success) {
            AnalyticsLogger.instance.logEvent(
                LoginEvent(
                    result.data.email,
                    loginMethod
                )
            )
            // Reached only after a successful profile fetch, in the same coroutine, so routing
            // waits for the analytics event to be logged.
            proceedAuthorizedUser()
        } else if (result is Result.Error) {
            // Uses "Error" when the exception has no message; the email is empty because no
            // profile was fetched.
            val errorCause = result.exception.message ?: "Error"
            AnalyticsLogger.instance.logEvent(LoginFailedEvent("", loginMethod, errorCause))
            showError(result.exception)
        }
    }
}
