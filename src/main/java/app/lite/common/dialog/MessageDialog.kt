/*
 * Shows a one-button message dialog: show puts the message and button text in the fragment's
 * arguments, and onCreateDialog reads them back to build the AlertDialog, so the text survives the
 * fragment being recreated.
 */
package app.lite.common.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** A dialog with a message and one button that closes it, as the sign-up screens show an error. */
class MessageDialog : DialogFragment() {

    /**
     * requireArguments throws when the dialog was made without show, since only show sets the
     * arguments.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(requireArguments().getString(KEY_MESSAGE))
            .setPositiveButton(requireArguments().getString(KEY_POSITIVE_BUTTON)) { _, _ -> dismiss() }
            .create()

    companion object {
        private const val KEY_MESSAGE = "message"
        private const val KEY_POSITIVE_BUTTON = "positive_button"

        fun show(fragmentManager: FragmentManager, message: String, positiveButtonText: String) {
            MessageDialog().apply {
                arguments = bundleOf(KEY_MESSAGE to message, KEY_POSITIVE_BUTTON to positiveButtonText)
            }.show(fragmentManager, null)
        }
    }
}
