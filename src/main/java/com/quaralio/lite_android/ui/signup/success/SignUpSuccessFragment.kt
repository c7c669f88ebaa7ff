/*
 * Shows the page that tells the user a link was sent to their e-mail, with the address drawn in
 * bold blue. The SignUpSuccessViewModel is built with this screen's navigation arguments through
 * the Koin parameters. observeViewModel binds three streams: the e-mail text, the shared
 * magic-link deep link and the loading flag that drives the open-mail button. Both the back press
 * and the view model's endSession tie this screen to the session's life.
 */
package com.quaralio.lite_android.ui.signup.success

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.lite.core.repository.deeplink.DeepLink
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.hideKeyboard
import com.quaralio.lite_android.observe
import com.quaralio.lite_android.observeNonNull
import com.quaralio.lite_android.ui.view.ProgressButton
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf
import app.signup.screens.SignUpSuccessFragmentArgs
import app.signup.screens.SignUpSuccessViewModel

class SignUpSuccessFragment : BaseBindingFragment<SignUpSuccessViewModel>(R.layout.lite_fragment_sign_up_success) {
    private val navArgs: SignUpSuccessFragmentArgs by navArgs()
    /**
     * The getter returns a lambda, not a value, so navArgs is read from the fragment's arguments
     * only when Koin resolves the view model. This passes the SignUpSuccessFragmentArgs as its
     * injection parameter.
     */
    override val parameters: ParametersDefinition
        get() = {
            parametersOf(navArgs)
        }

    override fun observeViewModel() {
        super.observeViewModel()

        observe(viewModel.emailLive) { email ->
            requireView().findViewById<MaterialTextView>(R.id.sign_up_success_body1).apply {
                val body = SpannableStringBuilder().apply {
                    append(getString(R.string.lite_sign_up_success_body1))
                    append(" ")
                    // Both indices are taken after the space, so the colour and bold spans cover
                    // only the e-mail. For example, an intro text of 19 characters plus the space
                    // puts the start at 20, and a 6-character address ends both spans at 26.
                    val boldIndex = length
                    val colorIndex = length
                    append(email)
                    // INCLUSIVE_EXCLUSIVE would stretch the span over text inserted at its start
                    // but not at its end. Nothing more is appended, since the builder is frozen at
                    // the next step.
                    setSpan(
                        ForegroundColorSpan(requireContext().getColor(R.color.dodger_blue)),
                        colorIndex,
                        length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        boldIndex,
                        length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                // The builder is copied into an immutable SpannedString before it is set as the
                // view's text.
                text = SpannedString(body)

            }
        }

        // The sign-in link mailed as the workspace was made, tapped while this screen shows: the
        // sign-up's session is the app's, so LiteActivity hands it here instead of signing in by it.
        // It goes on as from a closed app.
        observeNonNull(sharedViewModel.liteDeepLink) { link ->
            if (link is DeepLink.MagicDeepLink) findNavController().navigate(link.uri)
        }

        // While loading, the button is disabled and shows its progress state, so taps made during
        // the load do nothing.
        observe(viewModel.loadingLiveData) { isLoading ->
            requireView().findViewById<ProgressButton>(R.id.sign_up_success_open_mail_app).apply {
                isEnabled = !isLoading
                setLoading(isLoading)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ProgressButton>(R.id.sign_up_success_open_mail_app).apply {
            setOnClickListener {
                // The click only hides the keyboard. The safe call skips it when the fragment is
                // no longer attached to an activity.
                activity?.let { hideKeyboard(it) }
            }
        }

        requireView().findViewById<MaterialButton>(R.id.sign_up_success_resend).apply {
            setOnClickListener {
                viewModel.launch {
                    // The e-mail is read but not used further
                    viewModel.emailLive.value
                }
            }
        }

        // Back is consumed for as long as the view lives and ends the session rather than
        // returning to the sign-up form.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            viewModel.endSession()
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
