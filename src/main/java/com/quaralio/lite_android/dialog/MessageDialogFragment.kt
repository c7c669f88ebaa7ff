package com.quaralio.lite_android.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * A message with one button, as AuthFragment tells that the session has ended. The button's tap
 * reaches the host as the fragment result [POSITIVE_CLICK], so a dialog restored with its screen
 * still reaches it.
 */
class MessageDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(requireArguments().getInt(KEY_MESSAGE))
            .setPositiveButton(requireArguments().getInt(KEY_POSITIVE_BUTTON)) { _, _ -> parentFragmentManager.setFragmentResult(POSITIVE_CLICK, Bundle()) }
            .create()

    companion object {
        private const val KEY_MESSAGE = "message"
        private const val KEY_POSITIVE_BUTTON = "positive_button"
        const val POSITIVE_CLICK = "message_dialog_positive_click"

        fun show(
            fragmentManager: FragmentManager,
            @StringRes messageRes: Int,
            @StringRes positiveButtonRes: Int,
            cancelable: Boolean = true
        ) {
            MessageDialogFragment().apply {
                arguments = bundleOf(KEY_MESSAGE to messageRes, KEY_POSITIVE_BUTTON to positiveButtonRes)
                isCancelable = cancelable
            }.show(fragmentManager, null)
        }
    }
}
