/*
 * On each resume, reads the activity intent's deep link and pulls email and magic_token from the
 * nested URI in its link parameter. It hands them to authorize, or aborts sign-in when there is no
 * intent data.
 */
package com.quaralio.lite_android.ui.signin.magic_link

import android.net.Uri
import app.signin.nav.SignUpViewModel
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment

class MagicLinkProcessFragment : BaseBindingFragment<SignUpViewModel>(R.layout.lite_fragment_sign_in_link_process) {

    override fun onResume() {
        super.onResume()
        val data = activity?.intent?.data
        if (data != null) {
            val linkData = data.getQueryParameter("link")
            // A missing link parameter gives null credentials, which authorize treats like a blank
            // email and aborts.
            val credentials = linkData?.let { link ->
                val linkUri = Uri.parse(link)
                val email = linkUri.getQueryParameter("email")
                val token = linkUri.getQueryParameter("magic_token")

                email to token
            }
            viewModel.authorize(credentials)
            // consume the link so it is not processed again on the next resume
            activity?.intent?.data = null
        } else {
            viewModel.abortSignIn()
        }
    }

}
