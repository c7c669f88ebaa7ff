/*
 * Runs the sign-in-by-link screen. Button clicks become ActionClickListener codes that start
 * view-model jobs, and observers on the view model's live data drive the loader, the email error
 * highlight, opening the Google auth URL and scrolling. Each email edit re-validates the address
 * and puts the state back to the neutral LoadingResult. On resume, an activity intent with the
 * lite-idp-login scheme hands its authority to the view model as a login code, then its data is
 * cleared so the same intent is not acted on again.
 */
package com.quaralio.lite_android.ui.signin.magic_link

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader
import com.quaralio.lite_android.ui.view.MagicHandView

import app.BindingAdapters.formatWithSpans as buildSpannedText
import app.ui.util.UrlOpener
import app.BindingAdapters.clickableSpan
import app.BindingAdapters.observe
import app.BindingAdapters.openLegalDocument as openLegalPage
import app.common.startDrawableAnimation
import app.signin.nav.SignInLinkViewModel2
import app.signin.nav.SignInResult
import app.signin.nav.SignInScrollRunnable
import com.quaralio.lite_android.commonToMainProject.AfterTextChangedWatcher
import lite.mobile.app.views.setUpSpannableText
import app.ui.bindings.visible

class SignInLinkFragment : BaseBindingFragment<SignInLinkViewModel2>(R.layout.lite_fragment_sign_in_link) {

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            // The SurpriseLoader with id progress is started or stopped to match each emitted
            // signInLoading value.
            observe(signInLoading) { loading ->
                if (loading) {
                    requireView().findViewById<SurpriseLoader>(R.id.progress).startAnimation()
                } else {
                    requireView().findViewById<SurpriseLoader>(R.id.progress).stopAnimation()
                }
            }
            // Every emitted URL is handed to UrlOpener with the fragment's context. Sign-in then
            // continues outside this screen until the app comes back through onResume.
            observe(flowProvider.googleAuthUrl) { url ->
                UrlOpener.openUrl(requireContext(), url)
            }
            // LoadingResult.instance is matched by equality and acts as the cleared state. An
            // ErrorResult adds the red background and shows its message. Any other result leaves
            // the field and the error text as they are.
            observe(stateLive) { signInResult: SignInResult ->
                if (signInResult == SignInResult.LoadingResult.instance) {
                    // Remove error highlight from EditText element.
                    requireView().findViewById<EditText>(R.id.sign_in_link_email).setBackgroundResource(R.drawable.lite_bg_sign_up_edit_text)

                    // Hide error message.
                    requireView().findViewById<TextView>(R.id.sign_in_error).visibility = View.GONE
                } else if (signInResult is SignInResult.ErrorResult) {
                    // Add error highlight to EditText element.
                    requireView().findViewById<EditText>(R.id.sign_in_link_email).setBackgroundResource(R.drawable.lite_bg_sign_up_edit_text_error)

                    // Show error message.
                    with(requireView().findViewById<TextView>(R.id.sign_in_error)) {
                        visibility = View.VISIBLE
                        text = signInResult.errorMessage
                    }
                }
            }
            observe(mutableSignInLoading) { visible ->
                if (visible) {
                    // post queues the runnable on the ScrollView's message queue, so it runs on
                    // the UI thread after the current work, not inside the observer call.
                    requireView().findViewById<ScrollView>(R.id.scrollView).post(SignInScrollRunnable(this@SignInLinkFragment))
                }
            }
        }
    }

    /**
     * A true value makes the magic-hand view visible and starts its drawable animation. A false
     * value only stops the drawable, so the view stays visible. The as? cast yields null for a
     * drawable that is not an AnimationDrawable, and stop is then skipped.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            with(requireView().findViewById<MagicHandView>(R.id.sign_in_magic_hand)) {
                visible()
                (findViewById<ImageView>(R.id.magic_hand)).startDrawableAnimation()
            }
        } else {
            ((requireView().findViewById<MagicHandView>(R.id.sign_in_magic_hand).findViewById<ImageView>(R.id.magic_hand)).drawable as? AnimationDrawable)?.stop()
        }
    }

    override fun onResume() {
        super.onResume()
        with(requireActivity()) {
            with(intent) {
                if (this != null) {
                    if (scheme == "lite-idp-login") {
                        if (data != null) {
                            data?.authority?.let { code ->
                                with(viewModel) {
                                    launchJob { authByThirdPartyIDP(code) }
                                }
                            }
                        }
                        // Clearing the data on the activity's intent keeps a later onResume from
                        // running the third-party login again with the same code.
                        setData(null)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Action code 0 sends the magic link, 1 opens Google auth, and 2 and 3 both navigate to
        // sign-up.
        requireView().findViewById<ConstraintLayout>(R.id.sign_in_link_btn).setOnClickListener(ActionClickListener(0, this))
        with(requireView().findViewById<EditText>(R.id.sign_in_link_email)) {
            addTextChangedListener(AfterTextChangedWatcher({ editable ->
                // Validate email every time it's changed.
                with(viewModel) {
                    lastEmail = editable.toString().trim()
                    signInEnabled.value = Patterns.EMAIL_ADDRESS.matcher(lastEmail).matches()
                    stateLive.let {
                        // The state is written only when it differs, so observers are not
                        // re-notified on every keystroke while no error is shown.
                        if (it.value != SignInResult.LoadingResult.instance) {
                            it.value = SignInResult.LoadingResult.instance
                        }
                    }
                }
            }, 0))
        }
        requireView().findViewById<LinearLayout>(R.id.sign_in_link_google_btn).setOnClickListener(ActionClickListener(1, this))
        with(requireView().findViewById<TextView>(R.id.tv_privacy_policy)) {
            // Both spans, terms of use and privacy policy, call the same openLegalPage with the
            // hosting activity.
            setUpSpannableText (this, {
                buildSpannedText(
                    getString(R.string.lite_sign_in_by_clicking_next),
                    Pair(
                        getString(R.string.lite_sign_up_terms_of_use),
                        clickableSpan { openLegalPage(requireActivity()) }
                    ),
                    Pair(
                        getString(R.string.lite_privacy_policy),
                        clickableSpan { openLegalPage(requireActivity()) }
                    )
                )
            })
        }
        requireView().findViewById<LinearLayout>(R.id.sign_in_link_request_btn).setOnClickListener(ActionClickListener(2, this))
        requireView().findViewById<TextView>(R.id.tv_open_consumer).setOnClickListener(ActionClickListener(3, this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * fragment is typed Any and cast on each click, so it must be a SignInLinkFragment or the cast
     * throws ClassCastException. Any action code outside 0 to 3 throws NullPointerException.
     */
    class ActionClickListener(val action: Int, val fragment: Any) : View.OnClickListener {
        override fun onClick(view: View) {
            with(fragment as SignInLinkFragment) {
                when (action) {
                    0 -> {
                        viewModel.launchJob { viewModel.sendMagicLink() }
                    }
                    1 -> {
                        viewModel.launchJob { viewModel.openAuthByGoogle() }
                    }
                    2, 3 -> {
                        viewModel.navigateToSignUp()
                    }
                    else -> throw NullPointerException()
                }
            }
        }
    }
}
