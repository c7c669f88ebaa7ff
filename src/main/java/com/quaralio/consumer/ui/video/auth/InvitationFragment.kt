/*
 * Shows the invitation sign-up screen, connecting its buttons, input fields and terms message to
 * the shared AuthViewModel and drawing that model's loading flag and authData state.
 * Create-account first runs validateFields, which flags blank or malformed fields and shows one
 * error message. Only when validation passes does it send the four field values and the invitation
 * token from authData to signUpViaInvitation. Once a field is flagged, each edit to it re-runs
 * validation, so the error clears while the user types. The sender's thumbnail is loaded blurred
 * through Coil's image loader.
 */
package com.quaralio.consumer.ui.video.auth

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.analytics.events.AnalyticsTracker
import app.analytics.events.PrivacyPolicyOpenedEvent
import app.analytics.events.ScreenNameProvider
import app.analytics.events.TermsOfUseOpenedEvent
import app.common.applyAvatarWithPlaceholder
import app.common.isValidEmail
import app.media.getString
import app.media.gone
import app.media.setVisibility
import app.media.visible
import app.common.observeFragmentLiveData
import app.common.observeTextChanges
import app.common.postNavigation
import app.common.sendAnalyticsEvent
import app.common.setLinkSpanWithAction
import d.a.b.a.a.state.RetryState
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.BlurTransformation
import com.quaralio.R
import com.quaralio.consumer.analytics.AuthType
import com.quaralio.consumer.analytics.ScreenName
import kotlinx.android.synthetic.main.fragment_consumer_invite.*
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Locale

internal class InvitationFragment : Fragment(R.layout.fragment_consumer_invite), ScreenNameProvider {

    override val screenName = ScreenName.INVITATION
    /**
     * sharedViewModel scopes AuthViewModel to the host activity, so loading and authData are the
     * same instances other fragments of that activity observe.
     */
    private val viewModel: AuthViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnHaveAccount.setOnClickListener {
            viewModel.postNavigation(RetryState.instance)
        }

        with(tvInviteMessage) {
            // Without LinkMovementMethod, the clickable spans added below would not receive taps.
            movementMethod = LinkMovementMethod.getInstance()
            // The three labels are placed into the format string first, so their text is present
            // in the string that the next two calls turn into links.
            val spannableString = SpannableString(getString(R.string.terms_message, getString(R.string.log_in), getString(R.string.term_of_use_label), getString(R.string.privacy_policy_label)))
            spannableString.setLinkSpanWithAction(context, getString(R.string.term_of_use_label), getString(R.string.partner_agreement_link)) {
                AnalyticsTracker.trackEvent(TermsOfUseOpenedEvent(AuthType.INVITE))
            }
            spannableString.setLinkSpanWithAction(context, getString(R.string.privacy_policy_label), getString(R.string.partner_agreement_link)) {
                AnalyticsTracker.trackEvent(PrivacyPolicyOpenedEvent(AuthType.INVITE))
            }
            text = spannableString
        }

        btnCreateAccount.setOnClickListener {
            if (validateFields()) {
                // The token falls back to an empty string when authData has no value yet or
                // carries no invitation token.
                viewModel.signUpViaInvitation(
                    etFirstName.text.toString(),
                    etLastName.text.toString(),
                    etEmail.text.toString(),
                    etPassword.text.toString(),
                    viewModel.authData.value?.invitationToken.orEmpty()
                )
            }
        }
        googleAuthBtn.setOnClickListener {
            viewModel.authWithProvider("google_oauth2")
        }
        facebookAuthBtn.setOnClickListener {
            viewModel.authWithProvider("facebook")
        }
        etFirstName.observeTextChanges {
            // Validation re-runs only while this field already shows an error, so no errors appear
            // during first entry, yet a flagged field clears as soon as it becomes valid.
            if (etFirstName.errorEnabled) {
                validateFields()
            }
        }
        etLastName.observeTextChanges {
            if (etLastName.errorEnabled) {
                validateFields()
            }
        }
        etEmail.observeTextChanges {
            if (etEmail.errorEnabled) {
                validateFields()
            }
        }
        etPassword.observeTextChanges {
            if (etPassword.errorEnabled) {
                validateFields()
            }
        }

        // While loading, the progress indicator is shown and the "have account" button is
        // disabled.
        viewModel.loading.observeFragmentLiveData(this) { isLoading ->
            inviteProgress.setVisibility(isLoading)
            btnHaveAccount.isEnabled = !isLoading
        }
        // Each authData emission refreshes the blurred cover, the title, the avatar and the
        // verified email and phone, and hides the phone field when state.phone is null.
        viewModel.authData.observeFragmentLiveData(this) { state ->
            state.publicFeedInstance?.attachment?.thumbnailUrl?.let { thumbnailUrl ->
                ivSurpriseCover.loadBlurImage(thumbnailUrl)
            }
            state.publicFeedInstance?.sender?.let { sender ->
                tvTitle.text = getString(R.string.someone_sent_you_surprise_format, sender.firstName)
                ivSenderAvatar.applyAvatarWithPlaceholder(
                    sender.profilePhotoUrl,
                    state.initials,
                    26f
                )
            }
            state.email?.let {
                etEmail.showVerified(it)
            }
            etPhone.setVisibility(state.phone != null)
            state.phone?.let {
                etPhone.showVerified(it)
            }
        }
        sendAnalyticsEvent()
    }

    /**
     * Every field's error flag is recomputed on each call, so fields fixed since the last call
     * lose their flag. For example, with a filled first name, a blank last name and an email
     * failing isValidEmail, the last name and email are flagged, the email-specific message is
     * shown, and the method returns false.
     */
    private fun validateFields(): Boolean {
        var errorMessage = getString(R.string.please_enter_all_required_fields)
        etPassword.errorEnabled = etPassword.text.toString().isBlank()
        etFirstName.errorEnabled = etFirstName.text.toString().isBlank()
        etLastName.errorEnabled = etLastName.text.toString().isBlank()
        etEmail.errorEnabled = !etEmail.text.toString().isValidEmail()

        // The email-specific message replaces the generic one whenever the email is invalid, even
        // if other fields are blank as well.
        if (etEmail.errorEnabled) {
            errorMessage = getString(R.string.please_enter_all_required_fields_and_email)
        }

        return if (etPassword.errorEnabled || etEmail.errorEnabled || etFirstName.errorEnabled || etLastName.errorEnabled) {
            tvErrorMessage.text = errorMessage
            tvErrorMessage.visible()
            false
        } else {
            tvErrorMessage.gone()
            true
        }
    }

    private fun ImageView.loadBlurImage(url: String) {
        // A blank URL enqueues no request, so the ImageView keeps whatever it already shows.
        if (!url.isBlank()) {
            // Coil blurs with radius 25 and sampling 3, crossfades in, and loads asynchronously
            // into this ImageView once enqueued.
            val request = ImageRequest.Builder(context)
                .data(url)
                .target(this)
                .crossfade(true)
                .transformations(BlurTransformation(context, 25f, 3f))
                .build()
            context.imageLoader.enqueue(request)
        }
    }
}

// Upper-cased first letters of the sender's first and last name, or "" when there is no sender.
private val AuthData.initials: String
    get() = publicFeedInstance?.sender?.let { sender ->
        "${sender.firstName?.firstOrNull() ?: ""}${sender.lastName?.firstOrNull() ?: ""}".uppercase(Locale.getDefault())
    } ?: ""
