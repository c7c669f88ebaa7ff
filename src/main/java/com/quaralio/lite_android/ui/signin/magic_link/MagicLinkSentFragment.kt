/*
 * Shows the address a magic link was sent to, taken from the navigation arguments. Buttons open a
 * mail app or resend the link through sendMagicLink. A successful resend sets the entry provider's
 * sentEvent, which the observer registered here turns into a short toast.
 */
package com.quaralio.lite_android.ui.signin.magic_link

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.navArgs
import app.core.common.observeEvent
import app.lite.core.openMailApp
import app.signin.nav.MagicLinkSentFragmentArgs
import app.signin.nav.SignUpEntryViewModel
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import kotlinx.android.synthetic.main.lite_fragment_sign_in_link_sent.*

class MagicLinkSentFragment : BaseBindingFragment<SignUpEntryViewModel>(R.layout.lite_fragment_sign_in_link_sent) {

    private val args by navArgs<MagicLinkSentFragmentArgs>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeEvent(viewModel.entryProvider.sentEvent) {
            Toast.makeText(requireContext(), R.string.lite_sign_in_link_sent_title, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val email = args.email
        sign_in_link_email.text = email
        sign_in_link_open_mail.setOnClickListener {
            activity?.openMailApp()
        }
        sign_in_link_resend.setOnClickListener {
            // Resends to the same email taken from args; loading and errors are handled inside
            // sendMagicLink.
            viewModel.sendMagicLink(email)
        }

    }

}
