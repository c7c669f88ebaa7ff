/*
 * Builds the sign-up screen: it wires the buttons, a terms message with tappable links, live input
 * checks and view-model observers, and sends sign-up requests to a view model shared through Koin.
 * Each button gets a SignUpClickListener whose index picks one action, and index 1 runs
 * validateInputs before calling signUp. Text watchers on the name and email fields re-run
 * validateInputs only while that field already shows an error. They then copy the current name and
 * email into signUpClosed through submitSignUp. The loading and authData LiveData streams drive
 * the progress overlay, the have-account button and the email field.
 */
package com.quaralio.consumer.ui.video.auth

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import app.analytics.events.AnalyticsTracker
import app.analytics.events.PrivacyPolicyOpenedEvent
import app.analytics.events.SignUpClosedData
import app.analytics.events.TermsOfUseOpenedEvent
import app.common.isValidEmail
import app.common.setLinkSpanWithAction
import app.common.observeFragmentLiveData
import app.common.observeTextChanges
import app.common.postNavigation
import app.media.getString
import app.media.gone
import app.media.setVisibility
import app.media.visible
import com.quaralio.R
import com.quaralio.consumer.analytics.AuthMethod
import com.quaralio.consumer.analytics.AuthType
import com.quaralio.consumer.ui.view.ConsumerLoginInputView
import d.a.b.a.a.state.RetryState
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SignUpFragment : Fragment(R.layout.fragment_consumer_sign_up) {

    /**
     * Koin's sharedViewModel scopes the instance to the host activity, so state such as authToken
     * and authMethod is shared with other fragments in that activity.
     */
    private val viewModel by sharedViewModel<AuthViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(view) {

            findViewById<TextView>(R.id.btnHaveAccount).let {
                it.setOnClickListener(SignUpClickListener(ZERO_INDEX, this@SignUpFragment))
            }

            findViewById<TextView>(R.id.tvSignUpMessage).let {
                // Without LinkMovementMethod the spans added below would draw but would not react
                // to taps.
                it.movementMethod = LinkMovementMethod.getInstance()
                // The format string takes three arguments: the sign-up label, the terms label and
                // the privacy label. The same label strings are looked up again below to find
                // where each span goes.
                val termsMessage = SpannableString(
                    getString(
                        R.string.terms_message,
                        it.getString(R.string.sign_up),
                        it.getString(R.string.term_of_use_label),
                        it.getString(R.string.privacy_policy_label),
                    ),
                )

                // Each span wraps the matching label text and opens the given link, and the lambda
                // records an analytics event tagged SIGN_UP when it is tapped.
                termsMessage.setLinkSpanWithAction(
                    it.context,
                    it.getString(R.string.term_of_use_label),
                    it.getString(R.string.partner_agreement_link),
                ) {
                    AnalyticsTracker.trackEvent(TermsOfUseOpenedEvent(AuthType.SIGN_UP))
                }

                termsMessage.setLinkSpanWithAction(
                    it.context,
                    it.getString(R.string.privacy_policy_label),
                    it.getString(R.string.partner_agreement_link),
                ) {
                    AnalyticsTracker.trackEvent(PrivacyPolicyOpenedEvent(AuthType.SIGN_UP))
                }
                it.text = termsMessage
            }

            findViewById<TextView>(R.id.btnCreateAccount).let {
                it.setOnClickListener(SignUpClickListener(1, this@SignUpFragment))
            }

            findViewById<AppCompatImageView>(R.id.googleAuthBtn).let {
                it.setOnClickListener(SignUpClickListener(2, this@SignUpFragment))
            }

            findViewById<AppCompatImageView>(R.id.facebookAuthBtn).let {
                it.setOnClickListener(SignUpClickListener(3, this@SignUpFragment))
            }

            // An error is shown only after validateInputs has flagged the field, so typing never
            // reveals errors early. Once flagged, each keystroke re-validates and clears the error
            // as soon as the input passes.
            findViewById<ConsumerLoginInputView>(R.id.etFirstName)
                .observeTextChanges {
                    if (findViewById<ConsumerLoginInputView>(R.id.etFirstName).errorEnabled) {
                        this@SignUpFragment.validateInputs()
                    }
                    submitSignUp()
                }

            findViewById<ConsumerLoginInputView>(R.id.etLastName)
                .observeTextChanges {
                    if (findViewById<ConsumerLoginInputView>(R.id.etLastName).errorEnabled) { this@SignUpFragment.validateInputs() }
                    submitSignUp()
                }

            findViewById<ConsumerLoginInputView>(R.id.etEmail)
                .observeTextChanges {
                    if (findViewById<ConsumerLoginInputView>(R.id.etEmail).errorEnabled) { this@SignUpFragment.validateInputs() }
                    submitSignUp()
                }

            // Unlike the other watchers, this one does not call submitSignUp, and the password
            // never reaches signUpClosed.
            findViewById<ConsumerLoginInputView>(R.id.etPassword)
                .observeTextChanges {
                    if (findViewById<ConsumerLoginInputView>(R.id.etPassword).errorEnabled) { this@SignUpFragment.validateInputs() }
                }

            // The boolean loading value shows or hides the progress overlay and disables the
            // have-account button while a request is running.
            observeFragmentLiveData(viewModel.loading, this@SignUpFragment) {
                findViewById<FrameLayout>(R.id.signUpProgress).setVisibility(it)
                findViewById<TextView>(R.id.btnHaveAccount).let { button -> button.setEnabled(!it) }
            }

            // Only a non-null email is pushed into the field as verified; a null email leaves the
            // field unchanged.
            observeFragmentLiveData(viewModel.authData, this@SignUpFragment) { data ->
                data.email?.let {
                    findViewById<ConsumerLoginInputView>(R.id.etEmail).showVerified(it)
                }
            }
        }
    }

    /**
     * The index chooses the action: 0 posts RetryState navigation, 1 is email sign-up, and 2 and 3
     * start provider sign-in. Any other index does nothing. The target must be a SignUpFragment or
     * the cast throws.
     */
    private class SignUpClickListener(private val index: Int, private val target: Any) :
        View.OnClickListener {
        override fun onClick(view: View) {
            when (index) {
                ZERO_INDEX -> (target as SignUpFragment).let {
                    it.viewModel.postNavigation(RetryState.instance)
                }
                1 -> (target as SignUpFragment).let {
                    // Nothing is sent unless every field passes. On failure, validateInputs has
                    // already flagged the fields and shown the message.
                    if (it.validateInputs()) {
                        it.viewModel.authMethod = AuthMethod.EMAIL
                        // The referral code comes from the authToken LiveData and may be null if
                        // nothing was posted there.
                        it.viewModel.signUp(
                                firstName = it.requireView().findViewById<ConsumerLoginInputView>(R.id.etFirstName).text.toString(),
                                lastName = it.requireView().findViewById<ConsumerLoginInputView>(R.id.etLastName).text.toString(),
                                email = it.requireView().findViewById<ConsumerLoginInputView>(R.id.etEmail).text.toString(),
                                password = it.requireView().findViewById<ConsumerLoginInputView>(R.id.etPassword).text.toString(),
                                referralCode = it.viewModel.authToken.value,
                            )
                    }
                }
                // The provider strings are passed to authWithProvider exactly as written.
                2 -> (target as SignUpFragment).let { it.viewModel.authWithProvider("google_oauth2") }
                3 -> (target as SignUpFragment).let { it.viewModel.authWithProvider("facebook") }
            }
        }
    }

    /**
     * Each check sets errorEnabled on its field, and the result is true only when none is set. For
     * example, a blank first name with a valid email flags only the first name, shows the plain
     * required-fields message and returns false.
     */
    private fun validateInputs(): Boolean {
        var builder: String = getString(R.string.please_enter_all_required_fields)
        view?.let {
            val errorDescBuilder = it.findViewById<TextView>(R.id.tvErrorMessage)

            it.findViewById<ConsumerLoginInputView>(R.id.etPassword)
                .errorEnabled =
                    it.findViewById<ConsumerLoginInputView>(R.id.etPassword).text.toString().isBlank()

            it.findViewById<ConsumerLoginInputView>(R.id.etFirstName)
                .errorEnabled =
                    it.findViewById<ConsumerLoginInputView>(R.id.etFirstName).text.toString().isBlank()

            it.findViewById<ConsumerLoginInputView>(R.id.etLastName)
                .errorEnabled =
                    it.findViewById<ConsumerLoginInputView>(R.id.etLastName).text.toString().isBlank()

            // The email field is flagged when isValidEmail fails, not just when it is blank, so a
            // non-empty malformed address is also rejected.
            it.findViewById<ConsumerLoginInputView>(R.id.etEmail)
                .errorEnabled =
                    it.findViewById<ConsumerLoginInputView>(R.id.etEmail).text.toString().isValidEmail().not()

            // An invalid email swaps the message for the variant that also mentions the email,
            // whatever the other fields hold.
            if (it.findViewById<ConsumerLoginInputView>(R.id.etEmail).errorEnabled) {
                builder = getString(R.string.please_enter_all_required_fields_and_email)
            }

            return if (it.findViewById<ConsumerLoginInputView>(R.id.etPassword).errorEnabled ||
                it.findViewById<ConsumerLoginInputView>(R.id.etEmail).errorEnabled ||
                it.findViewById<ConsumerLoginInputView>(R.id.etFirstName).errorEnabled ||
                it.findViewById<ConsumerLoginInputView>(R.id.etLastName).errorEnabled
            ) {
                errorDescBuilder.text = builder
                errorDescBuilder.visible()
                false
            } else {
                errorDescBuilder.gone()
                true
            }
        }

        // This is reached only when the view is null, for example after it is destroyed, so
        // validation then counts as failed.
        return false
    }

    /**
     * Replaces the value of signUpClosed with the current first name, last name and email, using
     * empty strings when the view or a field's text is missing.
     */
    private fun submitSignUp() {
        viewModel.signUpClosed.value = SignUpClosedData(
            view?.findViewById<ConsumerLoginInputView>(R.id.etFirstName)?.text?.toString() ?: "",
            view?.findViewById<ConsumerLoginInputView>(R.id.etLastName)?.text?.toString() ?: "",
            view?.findViewById<ConsumerLoginInputView>(R.id.etEmail)?.text?.toString() ?: "",
        )
    }

    companion object {
        /**
         * The index used by the have-account button for RetryState navigation.
         */
        const val ZERO_INDEX = 0
    }
}
