/*
 * Starts a magic-link sign-in on a SignUpViewModel from an email and token pair, keeping at most
 * one running job in the shared authJob. That job turns loading on, aborts if either value is
 * blank, then calls the interactor off the main context. On success it logs analytics and
 * proceeds; on error it logs, reports and aborts. Loading is switched off on each of these paths.
 */
package com.quaralio.lite_android.ui.signin.magic_link

import app.analytics.event.AnalyticsLogger
import app.analytics.event.LoginFailedEvent
import app.animation.Result2
import app.signin.nav.SignUpViewModel
import com.quaralio.lite_android.analytics.LoginEvent
import kotlinx.coroutines.withContext
import org.json.JSONObject

fun SignUpViewModel.authorize(credentials: Pair<String?, String?>?) {
    launchJob {
        val job = authJob
        if (job == null || !job.isActive) {
            authJob = launchJob {
                val method = LoginEvent.LoginMethod.MAGIC_LINK
                loadingLiveData.value = true
                val email = credentials?.first
                val token = credentials?.second
                if (email.isNullOrBlank()) {
                    abortSignIn()
                    loadingLiveData.value = false
                    return@launchJob
                }
                if (token.isNullOrBlank()) {
                    abortSignIn()
                    loadingLiveData.value = false
                    return@launchJob
                }
                // Only the network call runs on defaultContext. The result is handled back in the
                // launching coroutine's context, where the LiveData values are set.
                val result = withContext(defaultContext) {
                    authInteractor.signInWithEmail(email, token)
                }
                if (result is Result2.Success) {
                    AnalyticsLogger.instance.logEvent(LoginEvent(email, method))
                    proceedAuthorizedUser()
                }
                if (result is Result2.Error) {
                    val exception = result.exception
                    AnalyticsLogger.instance.logEvent(LoginFailedEvent(email, method, exception.message ?: "Error"))
                    // the server reports its error as a JSON body in the exception message
                    try {
                        // If the message is null, the !! throws. A body without an "error" field
                        // throws too. The catch turns both into showError.
                        val json = JSONObject(exception.localizedMessage!!)
                        errorMessages.value = json.getString("error")
                    } catch (e: Exception) {
                        showError(exception)
                    }
                    abortSignIn()
                }
                loadingLiveData.value = false
            }
        } else {
            // an authorization is already running; wait for it instead of starting another
            authJob?.join()
        }
    }
}
