/*
 * Shows a transparent-framed info dialog whose title and message come from string resource ids.
 * show stores both ids in the fragment arguments, and onCreateDialog reads them back to fill the
 * layout, so a dialog built without show has no arguments and fails in requireArguments.
 */
package app.ui.treasurechest.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.quaralio.R

class TreasureChestInfoDialog : DialogFragment() {

    companion object {
        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            @StringRes titleRes: Int,
            @StringRes messageRes: Int
        ) {
            val dialog = TreasureChestInfoDialog()
            // The ids live in arguments rather than fields, so they can be read again when the
            // dialog is recreated.
            dialog.arguments = bundleOf("TITLE_RES" to titleRes, "MESSAGE_RES" to messageRes)
            dialog.show(fragmentManager, "InfoDialog")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A theme id of 0 makes the dialog use the context's default dialog theme.
        val dialog = AppCompatDialog(requireContext(), 0)
        dialog.setContentView(R.layout.dialog_treasure_chest_info)
        // A transparent window background lets the layout's own shape show through.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The !! throws if the layout lacks this view id.
        val titleTv = dialog.findViewById<TextView>(R.id.titleTv)!!
        // If TITLE_RES is missing, getInt yields 0 and getString fails with
        // Resources.NotFoundException.
        titleTv.text = requireContext().getString(requireArguments().getInt("TITLE_RES"))

        val messageTv = dialog.findViewById<TextView>(R.id.messageTv)!!
        messageTv.text = requireContext().getString(requireArguments().getInt("MESSAGE_RES"))

        dialog.findViewById<ImageButton>(R.id.ibClose)!!.setOnClickListener(DismissClickListener(dialog))
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Holds the dialog it closes, so one instance serves exactly one dialog.
     */
    class DismissClickListener(private val dialog: AppCompatDialog) : View.OnClickListener {
        override fun onClick(view: View?) {
            dialog.dismiss()
        }

    }
}
