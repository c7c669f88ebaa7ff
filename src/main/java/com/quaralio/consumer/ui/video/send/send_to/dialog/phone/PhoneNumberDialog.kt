/*
 * A dialog that takes a phone number, typed or picked from contacts, and sets it as the draft's
 * receiver. When the view is created, it selects the draft named by the DRAFT_ID argument, fills
 * the input from the observed draft and wires up the buttons. The positive button passes the
 * number to the view model; its success callback tells the parent listener and closes the dialog.
 * Contact picking starts from contactsPermissionHelper's first callback with request code 2, and
 * onActivityResult writes the picked number into the input.
 */
package com.quaralio.consumer.ui.video.send.send_to.dialog.phone

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.Contacts
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import app.common.createPhoneReceiver
import app.common.observeOnce
import app.feature.common.PermissionRequester
import app.common.showKeyboard
import app.send.to.SendToCloseListener
import app.ui.send.phone.PhoneInputListener
import com.quaralio.R
import com.quaralio.consumer.ui.view.InputPhoneView
import org.koin.androidx.viewmodel.ext.android.viewModel

class PhoneNumberDialog : AppCompatDialogFragment() {

    private var callback: SendToCloseListener? = null

    private val viewModel: PhoneNumberViewModel by viewModel()

    /**
     * The first lambda opens the contact picker with request code 2, which onActivityResult checks
     * for; the second lambda does nothing.
     */
    val contactsPermissionHelper by lazy {

        PermissionRequester(this, 1, {
                val pickContactIntent = Intent(Intent.ACTION_PICK, Contacts.CONTENT_URI)
                pickContactIntent.type = Phone.CONTENT_TYPE // Show user only contacts w/ phone numbers
                startActivityForResult(pickContactIntent, 2)
        }, {})
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(2, R.style.InputDialogTheme)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // If the pick was cancelled or failed, the input is left as it is.
        if (resultCode != Activity.RESULT_OK) return

        if (requestCode == 2 && data != null) {
            val activity = activity

            // Only the NUMBER column of the picked URI is queried. A null URI, activity or cursor
            // gives null, and the input stays unchanged.
            val phoneNumber = data.data?.let { uri ->
                val c: Cursor? = activity?.contentResolver?.query(uri, arrayOf(Phone.NUMBER), null, null, null)
                c?.use {
                    it.moveToFirst()
                    it.getString(it.getColumnIndex(Phone.NUMBER))
                }
            }
            phoneNumber?.let {
                // The picked number replaces the input's content, wrapped in a receiver built by
                // createPhoneReceiver.
                requireView().findViewById<InputPhoneView>(R.id.phoneInput).setData(
                    createPhoneReceiver(it))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.btnCancel).setOnClickListener { dismiss() }
        view.findViewById<ImageView>(R.id.btnClose).setOnClickListener { dismiss() }
        view.findViewById<TextView>(R.id.btnPositive).setOnClickListener {
            // The dialog closes inside this callback, not on the click itself, so it waits for the
            // view model to call it.
            viewModel.applyPhoneAsReceiver(view.findViewById<InputPhoneView>(R.id.phoneInput).phone) {
                callback?.onCloseRequested()
                dismiss()
            }
        }
        view.findViewById<InputPhoneView>(R.id.phoneInput).listener = PhoneInputListener(this)
        // requireArguments throws if the dialog was created without arguments. The draft is
        // selected before the observer below is registered.
        viewModel.interactor.selectCover(requireArguments().getString("DRAFT_ID", ""))
        // Prefilling waits for the draft LiveData to emit, and that emission is what starts
        // collection of the repository flow.
        observeOnce(viewModel.surpriseDraftLiveData, this) {
            view.findViewById<InputPhoneView>(R.id.phoneInput).setData(it.receiverData)
            showKeyboard(view.findViewById<InputPhoneView>(R.id.phoneInput))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is null when the parent fragment is absent or is not a SendToCloseListener; the
        // positive button then only dismisses the dialog.
        callback = parentFragment as? SendToCloseListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_phone_number, container, false)

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results are passed on so the requester can handle results for its own request
        // code.
        contactsPermissionHelper.handlePermissionResult(requestCode, permissions, grantResults)
    }
}
