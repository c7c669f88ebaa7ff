/*
 * Shows the screen reached when sign-up succeeds but onboarding is still open. Both of its ways
 * out, the logout button and the system back press, call endSession on the SignUpStartViewModel.
 */
package com.quaralio.lite_android.ui.signup.success

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import app.signup.screens.SignUpStartViewModel
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.ui.view.ProgressButton

class SignUpSuccessCompleteOnboardingFragment :
    BaseBindingFragment<SignUpStartViewModel>(R.layout.lite_fragment_sign_up_success_onboarding) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets the host activity's postponed enter transition run now that this view exists; if
        // the transition was postponed, the screen would not animate in until this call.
        requireActivity().startPostponedEnterTransition()

        requireView().findViewById<ProgressButton>(R.id.signUpSuccessOnboardingLogoutBtn)
            .setOnClickListener {
                viewModel.endSession()
            }

        // The callback is enabled and tied to the view's lifecycle, so a back press ends the
        // session instead of popping this screen. The callback goes away when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            viewModel.endSession()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
