/*
 * Hosts a nav host fragment and shows a surprise day flow in a bottom sheet over it, driven by
 * events from the shared view model. observeLiveData turns session expiry into a blocking dialog
 * whose positive click signs out, passes remote messages and deep links to the view model, and
 * mirrors its progress state. ensureBottomSheetBehavior creates the sheet behavior lazily,
 * starting hidden, and onDestroyView drops it with the view. Show events add the flow fragment and
 * post a runnable on the container, while hide events and swipes move the sheet to hidden, where
 * SheetCallback removes the fragment through updateDorvoRaFragment.
 */
package com.quaralio.lite_android.ui.auth

import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.transition.MaterialSharedAxis
import app.notification.viewmodel.AuthViewModel
import app.notification.viewmodel.VelreTiaRunnable
import com.quaralio.R
import com.quaralio.lite_android.base.BaseHostFragment
import com.quaralio.lite_android.currentFragment
import com.quaralio.lite_android.dialog.MessageDialogFragment
import com.quaralio.lite_android.observeEvent
import com.quaralio.lite_android.observe
import com.quaralio.lite_android.observeNonNull
import com.quaralio.lite_android.ui.surprise_day.DorvoRaFlowFragment
import kotlinx.android.synthetic.main.lite_fragment_auth.*

class AuthFragment : BaseHostFragment<AuthViewModel>(R.layout.lite_fragment_auth) {

    // Cached behavior for the current view only; cleared in onDestroyView so a recreated view gets
    // a fresh behavior bound to its new container.
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    // A close asked for while the flow waits for the sheet to begin opening (still hidden, so hiding
    // it gives no callback); SheetCallback hides the sheet as it opens.
    private var closeOnOpen = false

    override fun observeLiveData() {
        super.observeLiveData()
        val sessionExpired = sharedViewModel.appEvents.sessionManager.sessionExpiredFlow()
            .asLiveData()
            .switchMap { liveData { emit(it) } }
        observeEvent(sessionExpired) {
            MessageDialogFragment.show(
                childFragmentManager,
                messageRes = R.string.lite_session_expired_message,
                positiveButtonRes = R.string.lite_ok,
                cancelable = false
            )
        }
        // Tied to the view lifecycle, so the listener is re-registered with each view; any
        // positive click from a MessageDialogFragment in this child manager signs out.
        childFragmentManager.setFragmentResultListener(MessageDialogFragment.POSITIVE_CLICK, viewLifecycleOwner) { _, _ ->
            sharedViewModel.signOut(true)
        }
        observeEvent(sharedViewModel.appEvents.openDorvoRaTutorialEvent) {
            val animationDuration = resources.getInteger(android.R.integer.config_longAnimTime).toLong()
            // Exit and reenter use the Z axis with opposite directions and the system long
            // animation duration, so leaving for the tutorial and coming back animate as a pair.
            exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
                duration = animationDuration
            }
            reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
                duration = animationDuration
            }
            viewModel.navigate(
                ActionOnlyNavDirections(R.id.action_dashboardFragment_to_dorvoRaTutorialFragment)
            )
        }
        observeEvent(sharedViewModel.appEvents.showDorvoRaEvent) {
            // A new show cancels any close still waiting from an earlier hide, so the fresh
            // opening is not hidden straight away.
            closeOnOpen = false
            updateDorvoRaFragment(true)
        }
        observeEvent(sharedViewModel.appEvents.hideDorvoRaEvent) {
            val behavior = ensureBottomSheetBehavior()
            // True only when the flow fragment is already added but the sheet has not yet left the
            // hidden state; setting hidden then changes nothing and fires no callback, so the flag
            // makes SheetCallback close the sheet as soon as it moves.
            closeOnOpen = behavior.state == BottomSheetBehavior.STATE_HIDDEN &&
                childFragmentManager.findFragmentById(R.id.dorvoRaFragmentContainer) != null
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
        observeNonNull(sharedViewModel.liteRemoteMessageReceived) {
            viewModel.handleLiteRemoteMessageReceived(it)
        }
        observeNonNull(sharedViewModel.liteRemoteMessageOpened) {
            viewModel.handleLiteRemoteMessageOpened(it)
        }
        observeNonNull(sharedViewModel.liteDeepLink) {
            viewModel.handleDeepLink(it)
        }
        observe(viewModel.progressVisible) { visible ->
            if (visible) {
                sharedViewModel.showProgress()
            } else {
                sharedViewModel.hideProgress()
            }
        }
    }

    // Null when the container holds no NavHostFragment; otherwise the nav host's current fragment.
    override val navHostFragment: Fragment? get() {
        return (childFragmentManager.findFragmentById(
            R.id.authFragmentContainer
        ) as? NavHostFragment)?.currentFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bottomSheetBehavior = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ensureBottomSheetBehavior()
    }

    fun ensureBottomSheetBehavior(): BottomSheetBehavior<*> {
        bottomSheetBehavior?.let { return it }
        // The state is set before the callback is attached, so this initial hide does not call
        // updateDorvoRaFragment.
        return BottomSheetBehavior.from(dorvoRaFragmentContainer).apply {
            state = BottomSheetBehavior.STATE_HIDDEN
            addBottomSheetCallback(SheetCallback(this, this@AuthFragment))
            bottomSheetBehavior = this
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not just the first.
        viewModel.registerFcmToken()
    }

    // Adds or removes the surprise day flow in the bottom sheet container.
    private fun updateDorvoRaFragment(show: Boolean) {
        val fragment = childFragmentManager.findFragmentById(R.id.dorvoRaFragmentContainer)
        if (show) {
            if (fragment == null) {
                // Only one flow fragment is added; a repeated show reuses the existing one and
                // only posts the runnable again.
                childFragmentManager.commit {
                    add(R.id.dorvoRaFragmentContainer, DorvoRaFlowFragment(), null)
                    disallowAddToBackStack()
                    runOnCommit {
                        viewModel.onDorvoRaFragmentVisible()
                    }
                }
            }
            // The sheet opens over the dashboard once laid out; hiding it removes the flow (SheetCallback).
            dorvoRaFragmentContainer.post(VelreTiaRunnable(this))
        } else {
            if (fragment != null) {
                childFragmentManager.commit {
                    remove(fragment)
                }
            }
        }
        // Reads true while the flow is shown and false once it is removed.
        viewModel.reviewPending = show
        // On close, a stored review id is opened and then cleared; the clearing runs even when no
        // id was stored.
        if (!show) viewModel.lastReviewId?.let { viewModel.openReview(it) }
            .also { viewModel.lastReviewId = null }
    }

    private class SheetCallback(
        private val behavior: BottomSheetBehavior<*>,
        private val fragment: AuthFragment
    ) : BottomSheetBehavior.BottomSheetCallback() {

        private val interpolator = DecelerateInterpolator()

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // The shadow is shown in every state except hidden.
            fragment.dorvoRaContainerShadow.visibility = if (behavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // Every route to the hidden state, whether a swipe or hideDorvoRaEvent, removes
            // the flow fragment here.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                fragment.updateDorvoRaFragment(false)
            } else if (fragment.closeOnOpen) {
                fragment.closeOnOpen = false
                // Posted: the opening sets its own target once this callback returns.
                bottomSheet.post { behavior.state = BottomSheetBehavior.STATE_HIDDEN }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // slideOffset runs from -1 when hidden to 1 when expanded and is mapped to 0..1 before
            // easing; for example, offset 0 gives 0.5, which DecelerateInterpolator turns into an
            // alpha of 0.75.
            val alpha = interpolator.getInterpolation((slideOffset + 1f) / 2f)
            fragment.dorvoRaContainerShadow.alpha = alpha
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
