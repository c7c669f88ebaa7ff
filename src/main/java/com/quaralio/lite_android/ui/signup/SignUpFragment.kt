/*
 * Drives the sign-up screen by binding view-model state to views, wiring the email field and
 * buttons to the view model, and finishing a third-party sign-in delivered through the activity's
 * intent. The observers set up in observeLiveData reach views through requireView, so they rely on
 * the view existing whenever they fire. onViewCreated builds the consent text, starts the email
 * text-change flow and attaches the three button listeners. onResume checks the activity intent on
 * every resume and clears its data once handled, so one delivered link is acted on at most once.
 */
package com.quaralio.lite_android.ui.signup

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.BindingAdapters
import app.lite.core.repository.deeplink.DeepLink
import app.signup.flow.SignUpFlowViewModel
import lite.mobile.app.views.setUpSpannableText
import app.ui.util.UrlOpener
import com.google.android.material.button.MaterialButton
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader
import com.quaralio.lite_android.ui.view.ProgressButton
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.SignUpClickListener

class SignUpFragment:BaseBindingFragment<SignUpFlowViewModel>(R.layout.lite_fragment_sign_up) {
    override fun observeLiveData() {
        super.observeLiveData()

        // One loader view is started while signInLoading is true and stopped when it turns false.
        BindingAdapters.observe(this, viewModel.signInLoading) { isLoading ->
            if (isLoading) {
                requireView().findViewById<SurpriseLoader>(R.id.progress).startAnimation()
            } else {
                requireView().findViewById<SurpriseLoader>(R.id.progress).stopAnimation()
            }
        }

        // A null or empty value means no error: the field gets its normal background and the error
        // text is cleared and made INVISIBLE, so it keeps its layout space. Any other value is
        // shown as the error message, with the error background.
        BindingAdapters.observeErrorText(this, viewModel.emailLive) { email ->
            if (email.isNullOrEmpty()) {
                requireView().findViewById<EditText>(R.id.sign_up_email).setBackgroundResource(R.drawable.lite_bg_sign_up_edit_text)
                val errorView = requireView().findViewById<android.widget.TextView>(R.id.sign_up_error)
                errorView.text = ""
                errorView.visibility = View.INVISIBLE
            } else {
                requireView().findViewById<EditText>(R.id.sign_up_email).setBackgroundResource(R.drawable.lite_bg_sign_up_edit_text_error)
                val errorView = requireView().findViewById<android.widget.TextView>(R.id.sign_up_error)
                errorView.text = email
                errorView.visibility = View.VISIBLE
            }
        }

        // Only a true value acts; when the keyboard hides, the scroll position is left as it is.
        BindingAdapters.observe(this, sharedViewModel.keyboardVisible) { keyboardVisible ->
            if (keyboardVisible) {
                // Posting defers the scroll until after the pending layout pass. The runnable uses
                // safe calls on view because the view may be gone by the time it runs.
                requireView().findViewById<ScrollView>(R.id.scrollView).post {
                    view?.findViewById<ScrollView>(R.id.scrollView)?.fullScroll(View.FOCUS_DOWN)
                }
            }
        }

        BindingAdapters.observe(this, viewModel.workspaceAction.googleAuthUrl) { googleAuthUrl ->
            UrlOpener.openUrl(requireContext(), googleAuthUrl)
        }

        // The start of an unfinished sign-up: its mailed sign-in link, opened with the app closed,
        // comes here (the sign-up's session is held), and goes on as from the success screen.
        BindingAdapters.observeNotNull(this, sharedViewModel.liteDeepLink) { link ->
            if (link is DeepLink.MagicDeepLink) findNavController().navigate(link.uri)
        }
    }

    /**
     * Completes a third-party IdP sign-in delivered through the "lite-idp-login" deep link.
     */
    override fun onResume() {
        super.onResume()

        val intent: Intent? = requireActivity().intent
        val scheme: String? = if (intent != null) intent.scheme else null
        // Calling equals on the literal means a null scheme, including the no-intent case, simply
        // fails the test.
        if ("lite-idp-login".equals(scheme)) {
            // The !! holds here because scheme is only non-null when intent is non-null.
            val data = intent!!.data
            if (data != null) {
                val authKey = data.authority
                if (authKey != null) {
                    viewModel.launchJob { viewModel.authByThirdPartyIDP(authKey) }
                }
            }
            // Clearing the data makes later resumes skip the sign-in. This runs even when no key
            // was found.
            intent.data = null
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().startPostponedEnterTransition()
        // Both linked phrases in the consent sentence get clickable spans, and each span calls
        // openLegalDocument with the activity.
        setUpSpannableText(requireView().findViewById(R.id.tv_privacy_policy)) {
            val termsSpannedPair = getString(R.string.lite_sign_up_terms_of_use) to
                BindingAdapters.clickableSpan {
                    BindingAdapters.openLegalDocument(requireActivity())
                }
            val privacySpannedPairs = getString(R.string.lite_privacy_policy) to
                BindingAdapters.clickableSpan {
                    BindingAdapters.openLegalDocument(requireActivity())
                }
            BindingAdapters.formatWithSpans(
                getString(R.string.lite_sign_up_by_clicking_next),
                termsSpannedPair,
                privacySpannedPairs
            )
        }

        BindingAdapters.textChanges(requireView().findViewById<EditText>(R.id.sign_up_email))
            .onEach {
                // Each edit resets emailData to null. The field's transitionName is then set to
                // the current text, or to an empty string when the emitted value is null.
                viewModel.emailData.value = null
                requireView().findViewById<EditText>(R.id.sign_up_email).transitionName = it?.toString() ?: ""
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // All three buttons use the same listener class with this fragment, told apart by the
        // indexes 0, 1 and 2.
        requireView().findViewById<MaterialButton>(R.id.sign_in_btn).setOnClickListener(SignUpClickListener(0, this))
        requireView().findViewById<ProgressButton>(R.id.sign_up_btn).setOnClickListener(SignUpClickListener(1, this))
        requireView().findViewById<LinearLayout>(R.id.sign_in_link_google_btn).setOnClickListener(SignUpClickListener(2, this))
    }
}
