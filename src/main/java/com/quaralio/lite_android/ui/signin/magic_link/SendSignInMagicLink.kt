/*
 * Asks for a magic sign-in link for lastEmail: on success it logs the analytics event and
 * navigates to the link-sent screen with the returned email; on failure it sets an error state or
 * calls showError. A call while the previous job is still active joins that job instead.
 */
package com.quaralio.lite_android.ui.signin.magic_link

import app.analytics.event.AnalyticsLogger
import app.analytics.event.MagicLinkRequestedEvent
import app.animation.Result2
import app.signin.nav.ActionSignInLinkToMagicLinkSent
import app.signin.nav.SignInLinkViewModel2
import app.signin.nav.SignInResult
import com.quaralio.R
import com.quaralio.lite_android.network.adapter.error.FromServerError
import kotlinx.coroutines.withContext

internal suspend fun SignInLinkViewModel2.sendMagicLink() {
    if (signInJob?.isActive != true) {
        // Checked before any job starts: when sign-in is not enabled (false or null), only the
        // not-valid-email error is set and no request is made.
        if (signInEnabledLive.value != true) {
            setStateIfChanged(
                SignInResult.ErrorResult(
                    resourceProvider.getString(R.string.lite_sign_up_error_email_not_valid)
                )
            )
            return
        }
        signInJob = launchThrowable(loadingLiveData) {
            when (val result = withContext(defaultContext) {
                // A null lastEmail is sent as an empty string.
                authInteractor.fetchAccountStatus(lastEmail.orEmpty())
            }) {
                is Result2.Success -> {
                    AnalyticsLogger.instance.logEvent(MagicLinkRequestedEvent(result.data.email))

                    navigate(ActionSignInLinkToMagicLinkSent(result.data.email))
                }

                is Result2.Error -> {
                    if (result.exception is FromServerError) {
                        // Null or empty server errors fall back to the exception message, as does
                        // a base entry that is missing, not a list, or empty.
                        if (result.exception.errors?.isNotEmpty() == true) {
                            // Prefer the first server message under "base", if any.
                            val message: String? = (result.exception.errors["base"] as? List<*>)?.firstOrNull() as String?
                            if (message != null) {
                                setStateIfChanged(SignInResult.ErrorResult(message))
                            } else {
                                setStateIfChanged(SignInResult.ErrorResult(result.exception.message))
                            }
                        } else {
                            setStateIfChanged(SignInResult.ErrorResult(result.exception.message))
                        }
                    } else {
                        showError(result.exception)
                    }
                }
            }
        }
    } else {
        // A request is already running: wait for it to finish.
        signInJob!!.join()
    }
}
