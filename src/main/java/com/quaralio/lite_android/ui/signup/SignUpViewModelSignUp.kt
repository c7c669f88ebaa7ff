/*
 * Checks the e-mail entered at sign-up and decides where the user goes. An invalid or blacklisted
 * address sets an error message in emailData. An existing account logs an analytics event and goes
 * to the magic-link screen. A 404 from the account lookup goes to the full-name step, with the
 * view as a shared element.
 */
package com.quaralio.lite_android.ui.signup

import android.util.Patterns
import android.view.View
import androidx.navigation.fragment.FragmentNavigatorExtras
import app.SignUpToMagicLinkAction
import app.animation.Result2
import app.analytics.event.AnalyticsLogger
import app.analytics.event.MagicLinkRequestedEvent
import app.signup.flow.ActionSignUpToFullName
import app.signup.flow.SignUpFlowViewModel
import app.validation.emailBlackList
import com.quaralio.R
import com.quaralio.lite_android.network.adapter.error.FromServerError
import kotlinx.coroutines.withContext

suspend fun SignUpFlowViewModel.signUp(email: String, view: View) {
    val trimmedEmail = email.trim()
    if (trimmedEmail.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(trimmedEmail).matches()) {

        // Matching is by suffix only, so a blacklisted address is rejected before any network
        // lookup.
        if (emailBlackList.any { trimmedEmail.endsWith(it) }) {
            emailData.value = resourceProvider.getString(R.string.lite_sign_up_error_email_black_list)
            return
        }

        // Clears any earlier validation message before the lookup.
        emailData.value = null
        val result = withContext(defaultContext) { authInteractor.fetchAccountStatus(trimmedEmail) }

        if (result is Result2.Success) {
            // The server's e-mail, not the typed one, is logged and passed on.
            val accountEmail = result.data.email
            AnalyticsLogger.instance.logEvent(MagicLinkRequestedEvent(accountEmail))
            navigate(SignUpToMagicLinkAction(accountEmail))
        } else if (result is Result2.Error) {
            val exception = result.exception
            // No account for this e-mail yet: continue with the full sign-up flow.
            if (exception is FromServerError && exception.code == 404)
                navigate(
                    ActionSignUpToFullName(trimmedEmail),
                    FragmentNavigatorExtras(view to trimmedEmail)
                )
            else
                showError(exception)
        }
    } else
        emailData.value = resourceProvider.getString(R.string.lite_sign_up_error_email_not_valid)
}
