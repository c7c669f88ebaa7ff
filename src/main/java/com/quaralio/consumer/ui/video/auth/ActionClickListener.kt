/*
 * Turns a login-screen button click into the matching AuthViewModel call, reaching the view model
 * and input fields through the LoginFragment it was built with.
 */
package com.quaralio.consumer.ui.video.auth

import android.view.View
import app.common.postNavigation
import d.a.b.a.a.state.ErrorState
import d.a.b.a.a.state.SuccessState
import kotlinx.android.synthetic.main.fragment_consumer_login.*

/**
 * Handles the login screen's button clicks; [index] selects the button:
 * 0 new account, 1 email login, 2 Google, 3 Facebook.
 */
internal class ActionClickListener(
    private val index: Int,
    private val fragment: LoginFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                val viewModel = fragment.viewModel
                // Posts ErrorState.instance when the current auth data's type is INVITE and
                // SuccessState.instance otherwise; when there is no auth data yet, the null-safe
                // check falls through to SuccessState.
                viewModel.postNavigation(
                    if (viewModel.authData.value?.type == AuthType.INVITE) ErrorState.instance else SuccessState.instance
                )
            }
            1 -> {
                // validateInputs also marks bad fields and shows the error text, so login is
                // requested only when both fields pass.
                if (fragment.validateInputs()) {
                    fragment.viewModel.login(
                        email = fragment.etEmail.text.toString(),
                        password = fragment.etPassword.text.toString())
                }
            }
            2 ->
                fragment.viewModel.authWithProvider("google_oauth2")
            3 ->
                fragment.viewModel.authWithProvider("facebook")
        }
    }
}
