/*
 * Runs the add-phone step of sign-up: it shows the email and full name in the toolbar, takes the
 * verification PIN, counts down until a code can be resent, and reports phone and code errors from
 * the view model. onCreateView postpones the shared-element enter transition, and onViewCreated
 * wires up the views and builds the resend observer. onResume then registers that observer and the
 * app-bar elevation listener, and onPause removes both. Because resendObserver is lateinit,
 * onResume and onPause depend on onViewCreated having run first.
 */
package com.quaralio.lite_android.ui.signup.addphone

import android.os.Bundle
import android.os.CountDownTimer
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toolbar

import androidx.activity.addCallback
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.Observer
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.navArgs

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.ui.view.PINView

import app.animation.HoverElevationScrollListener2
import app.animation.TickCountDownTimer
import app.createHoverElevationListener as attachHoverElevation
import app.common.hideKeyboard
import app.lite.common.dialog.MessageDialog
import com.quaralio.lite_android.observe
import app.BindingAdapters.showKeyboard
import app.common.ui.showMessage
import app.signup.actions.workspace.SignUpAddPhoneFragmentArgs
import app.signup.actions.workspace.SignUpAddPhoneScrollRunnable

import java.util.concurrent.TimeUnit

class SignUpAddPhoneFragment :
    BaseBindingFragment<SignUpAddPhoneViewModel>(R.layout.lite_fragment_sign_up_add_phone),
    PINView.ImeDoneListener {
    companion object {
        /**
         * Index of the PIN box that gets focus when the screen first lays out.
         */
        private const val DEFAULT_INDEX = 0
        /**
         * The arguments come in the order name then email, but they are passed to the fields by
         * name, so the order does not matter.
         */
        fun createParams(name: String, email: String) =
            SignUpAddPhoneParams(
                email = email,
                fullName = name
            )
    }

    // Parameters
    override val parameters: (() -> org.koin.core.parameter.DefinitionParameters)
        get() = {
            org.koin.core.parameter.parametersOf(navArgs.value)
        }

    // View
    private val navArgs: NavArgsLazy<SignUpAddPhoneFragmentArgs> =
        navArgs()
    /**
     * Built in onViewCreated and attached to resendCountdown only between onResume and onPause.
     */
    private lateinit var resendObserver: Observer<Long?>
    /**
     * At most one countdown runs at a time; it is cancelled on every new resendCountdown value and
     * in onPause.
     */
    private var resendTimer: CountDownTimer? = null
    /**
     * Links the scroll view to the app bar's elevation; a new one is created on each resume.
     */
    private var keyboardWatcher: HoverElevationScrollListener2? = null

    override fun observeViewModel() {
        super.observeViewModel()
        observe(viewModel.navigator.phoneError) { message ->
            showMessage(this, message)
        }
        // The keyboard is hidden first so the dialog is not shown underneath it.
        observe(viewModel.navigator.codeError) { error ->
            activity?.hideKeyboard()
            MessageDialog.show(
                fragmentManager = childFragmentManager,
                message = error,
                positiveButtonText = getString(R.string.lite_ok)
            )
        }
        observe(viewModel.codeSent) {
            activity?.showKeyboard(requireView().findViewById<EditText>(R.id.pinViewItem1))
        }

        // The emitted flag is read as keyboard visibility; the scroll only happens while the
        // verification layout is visible. The scroll runnable is posted to the scroll view's
        // queue, so it runs after the current frame's work.
        observe(viewModel.mutableSignInLoading) { keyboardVisible ->
            if (
                keyboardVisible &&
                requireView()
                    .findViewById<LinearLayout>(R.id.signUpAddPhoneVerificationLayout)
                    .visibility == View.VISIBLE
            ) {
                requireView().findViewById<ScrollView>(R.id.scrollView)
                    .post(
                        SignUpAddPhoneScrollRunnable(this@SignUpAddPhoneFragment)
                    )
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Cleared in onDestroyView so the view model does not keep a reference to a destroyed
        // view.
        viewModel.transitionView = requireView().findViewById(R.id.appBarLayout)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        viewModel.transitionView = null
    }

    override fun onPause() {
        super.onPause()
        // The timer is cancelled together with the observer, so no countdown text is updated while
        // paused.
        viewModel.resendCountdown.removeObserver(resendObserver)
        resendTimer?.cancel()
        resendTimer = null
        keyboardWatcher?.detach()
        keyboardWatcher = null
    }

    override fun onResume() {
        super.onResume()
        // LiveData sends the current value to the new observer, so on resume the countdown is
        // rebuilt from the time left against the current clock.
        viewModel.resendCountdown.observe(viewLifecycleOwner, resendObserver)
        // Any earlier listener is detached before a new one is attached, so two listeners never
        // drive the app bar at once.
        keyboardWatcher?.detach()
        keyboardWatcher = requireView().findViewById<ScrollView>(R.id.scrollView)
            .attachHoverElevation(requireView().findViewById<AppBarLayout>(R.id.appBarLayout))
        keyboardWatcher?.attach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Transition
        requireActivity().startPostponedEnterTransition()

        // Back stack
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.endSession()
        }

        // Navigation icon
        view.findViewById<ImageView>(R.id.toolbarNavigationIcon).setOnClickListener {
            viewModel.endSession()
        }

        // Resend
        resendObserver = Observer<Long?> { resendAt ->
            resendTimer?.cancel()
            resendTimer = null
            // The clock is read once so that the comparison and the timer length use the same
            // instant.
            val currentTimeMillis = System.currentTimeMillis()
            when {
                resendAt == null -> {
                    requireView().findViewById<MaterialButton>(R.id.signUpAddPhoneResendBtn)
                        .visibility = View.GONE

                    requireView().findViewById<TextView>(R.id.signUpAddPhoneResendIn)
                        .visibility = View.GONE
                }

                currentTimeMillis >= resendAt -> againShowResendButton()

                else -> {
                    requireView().findViewById<MaterialButton>(R.id.signUpAddPhoneResendBtn)
                        .visibility = View.GONE

                    requireView().findViewById<TextView>(R.id.signUpAddPhoneResendIn)
                        .visibility = View.VISIBLE

                    // For example, a deadline 75,000 ms away starts a 75 s timer that ticks every
                    // 1,000 ms.
                    val timer = TickCountDownTimer(
                        resendAt - currentTimeMillis,
                        DateUtils.SECOND_IN_MILLIS
                    )
                    timer.finishCallback = { againShowResendButton() }

                    // For example, 65,000 ms left gives 1 minute and 65 % 60 = 5 seconds, which is
                    // padded to "1:05"; 600,000 ms left gives "10:00".
                    timer.tickCallback = { timeInFuture ->
                        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeInFuture)
                        val seconds = TimeUnit.MILLISECONDS.toSeconds(timeInFuture) % 60

                        val time =
                            "$minutes:${if (seconds >= 10) seconds else "0$seconds"}"

                        requireView().findViewById<TextView>(R.id.signUpAddPhoneResendIn).text =
                            getString(R.string.lite_sign_up_add_phone_resend_in, time)
                    }

                    timer.start()

                    // Kept so that the next emission or onPause can cancel it.
                    resendTimer = timer
                }
            }
        }

        // PIN
        // PIN IME
        view.findViewById<PINView>(R.id.signUpAddPhoneVerificationPIN)
            .setListener(this@SignUpAddPhoneFragment)

        // Show keyboard
        view.findViewById<PINView>(R.id.signUpAddPhoneVerificationPIN).apply {
            // The listener removes itself on the first layout, so focusing the first box and
            // showing the keyboard happens only once per view.
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    view.removeOnLayoutChangeListener(this)
                    (view as PINView).editTextArray[DEFAULT_INDEX].requestFocus()
                    activity?.showKeyboard(view)
                }
            })
        }

        // Toolbar
        view.findViewById<Toolbar>(R.id.toolbar)
            .apply {
                // The transition names are the email and name strings themselves, so the
                // shared-element transition pairs views by these values.
                findViewById<TextView>(R.id.toolbarTitle).apply {
                    text = viewModel.email
                    transitionName = viewModel.email
                }
                findViewById<TextView>(R.id.toolbarSubtitle).apply {
                    text = viewModel.fullName
                    transitionName = viewModel.fullName
                }

                // Preparing transitions
                OneShotPreDrawListener.add(this) { startPostponedEnterTransition() }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Both the enter and return shared-element transitions animate bounds; the enter
        // transition stays postponed until the toolbar's first pre-draw, after its texts are set.
        sharedElementEnterTransition = androidx.transition.ChangeBounds()
        sharedElementReturnTransition = androidx.transition.ChangeBounds()
        postponeEnterTransition()
        return view
    }

    /**
     * Always returns true after asking the view model to move on.
     */
    override fun onImeDone() =
        true.also {
            viewModel.next()
        }

    // Private
    private fun againShowResendButton() {
        // Swaps the countdown text for the resend button, either when the deadline has already
        // passed or when the timer finishes.
        requireView().findViewById<TextView>(R.id.signUpAddPhoneResendIn)
            .visibility = View.GONE

        requireView().findViewById<MaterialButton>(R.id.signUpAddPhoneResendBtn)
            .visibility = View.VISIBLE
    }
}
