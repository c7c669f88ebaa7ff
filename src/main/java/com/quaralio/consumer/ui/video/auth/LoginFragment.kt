/*
 * Builds the login screen by wiring each button to an ActionClickListener that carries its index.
 * It fills a terms message with tappable terms-of-use and privacy links that log analytics events.
 * The shared AuthViewModel's auth data and loading state are mirrored into the views.
 * validateInputs gates the email-login click before viewModel.login, and once a field shows an
 * error, each text change reruns it so the messages update live.
 */
package com.quaralio.consumer.ui.video.auth

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.Fragment
import app.analytics.events.AnalyticsTracker
import app.analytics.events.PrivacyPolicyOpenedEvent
import app.analytics.events.TermsOfUseOpenedEvent
import app.common.isValidEmail
import app.common.observeFragmentLiveData
import app.common.observeTextChanges
import app.common.setLinkSpanWithAction
import app.media.getString
import app.media.gone
import app.media.setVisibility
import app.media.visible
import com.quaralio.R
import com.quaralio.consumer.analytics.AuthType
import kotlinx.android.synthetic.main.fragment_consumer_login.*
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class LoginFragment : Fragment(R.layout.fragment_consumer_login) {

    /**
     * Obtained with Koin's sharedViewModel, so it comes from the host activity's scope and is the
     * same instance other fragments of that activity use; ActionClickListener reads it through
     * this field.
     */
    internal val viewModel: AuthViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        btnNewToSurprise.setOnClickListener(
            ActionClickListener(0, this)
        )

        // Without LinkMovementMethod the TextView would not pass taps on to the link spans set
        // below.
        tvLoginMessage.movementMethod = LinkMovementMethod.getInstance()
        tvLoginMessage.apply {
            val source = getString(
                R.string.terms_message,
                getString(R.string.log_in),
                getString(R.string.term_of_use_label),
                getString(R.string.privacy_policy_label)
            )
            // Both spans get this same link as their target; only the tracked analytics event
            // differs.
            val siteTermOfUse = getString(R.string.partner_agreement_link)
            val text = SpannableString(source).apply {
                setLinkSpanWithAction(
                    context,
                    getString(R.string.term_of_use_label),
                    siteTermOfUse
                ) {
                    AnalyticsTracker.trackEvent(TermsOfUseOpenedEvent(AuthType.LOGIN))
                }
                setLinkSpanWithAction(
                    context,
                    getString(R.string.privacy_policy_label),
                    siteTermOfUse
                ) {
                    AnalyticsTracker.trackEvent(PrivacyPolicyOpenedEvent(AuthType.LOGIN))
                }
            }
            this.text = text
        }
        btnLogin.setOnClickListener(
            ActionClickListener(1, this)
        )
        googleAuthBtn.setOnClickListener(
            ActionClickListener(2, this)
        )
        facebookAuthBtn.setOnClickListener(
            ActionClickListener(3, this)
        )

        // Revalidates only after a field already shows an error, so errors clear as the user types
        // but do not appear before the first login attempt.
        etEmail.observeTextChanges {
            if (etEmail.errorEnabled) {
                validateInputs()
            }
        }

        etPassword.observeTextChanges {
            if (etPassword.errorEnabled) {
                validateInputs()
            }
        }

        viewModel.authData.observeFragmentLiveData(this) {
            it.email?.let { email -> etEmail.showVerified(email) }
        }

        // Only the new-account button is disabled while loading; the login and social buttons stay
        // clickable.
        viewModel.loading.observeFragmentLiveData(this) { isLoading ->
            loginProgress.setVisibility(isLoading)
            btnNewToSurprise.isEnabled = !isLoading
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    internal fun validateInputs(): Boolean {
        var errorMessage = getString(R.string.please_enter_all_required_fields)
        // Both flags are set before either is checked, so every failing field is marked at once.
        // For example, a blank password with a valid email marks only the password and shows the
        // general message, while an invalid email switches to the email-specific message whatever
        // the password holds.
        etPassword.errorEnabled = etPassword.text.toString().isBlank()
        etEmail.errorEnabled = !etEmail.text.toString().isValidEmail()
        if (etEmail.errorEnabled) {
            errorMessage = getString(R.string.please_enter_all_required_fields_and_email)
        }
        return if (etPassword.errorEnabled || etEmail.errorEnabled) {
            tvErrorMessage.apply {
                text = errorMessage
                visible()
            }
            false
        } else {
            tvErrorMessage.gone()
            true
        }
    }
}
