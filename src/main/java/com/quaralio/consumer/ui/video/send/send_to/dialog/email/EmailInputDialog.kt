/*
 * Shows a frameless dialog where the user types an email to use as the receiver of a draft. The
 * draft id is read from the DRAFT_ID argument, with an empty string if the key is missing, and
 * requireArguments throws if no arguments were set. The dialog selects that draft, and the first
 * draft value that arrives fills the email input. Confirming passes the typed email to
 * EmailInputViewModel, and its completion callback asks the parent to close before this dialog
 * dismisses.
 */
package com.quaralio.consumer.ui.video.send.send_to.dialog.email

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import app.common.observeOnce
import app.send.to.SendToCloseListener
import app.ui.send.email.EmailInputListener
import com.quaralio.R
import com.quaralio.consumer.ui.view.InputEmailView
import org.koin.androidx.viewmodel.ext.android.viewModel

class EmailInputDialog : AppCompatDialogFragment() {

    /**
     * Captured in onAttach, which runs before the view exists, so it is set before the confirm
     * button can be clicked. It is null when the parent fragment does not implement
     * SendToCloseListener.
     */
    private var parentListener: SendToCloseListener? = null

    private val viewModel: EmailInputViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.btnCancel).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<ImageView>(R.id.btnClose).setOnClickListener { dismiss() }
        requireView().findViewById<TextView>(R.id.btnPositive).setOnClickListener {
            // Only the completion callback closes anything. If the view model never invokes it,
            // the dialog stays open.
            viewModel.applyEmailAsReceiver(
                requireView().findViewById<InputEmailView>(R.id.emailInput).email,
            ) {
                // The parent is told first so that it can close itself along with this dialog.
                parentListener?.onCloseRequested()
                dismiss()
            }
        }
        requireView().findViewById<InputEmailView>(R.id.emailInput).listener = EmailInputListener(this)
        // Load data from draft
        viewModel.interactor.selectCover(requireArguments().getString("DRAFT_ID", ""))
        // Only one draft emission fills the input, so later draft updates do not overwrite what
        // the user has typed.
        observeOnce(viewModel.surpriseDraftLiveData, this) {
            requireView().findViewById<InputEmailView>(R.id.emailInput).setData(data = it.receiverData)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentListener = (parentFragment as? SendToCloseListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME removes the standard dialog frame, leaving the appearance to
        // InputDialogTheme and the inflated layout.
        setStyle(
            STYLE_NO_FRAME, R.style.InputDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.dialog_email_input, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Suppress("unused")
    companion object {
        const val DEFAULT_ID = 0
    }
}
