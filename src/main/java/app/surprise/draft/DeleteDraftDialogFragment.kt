/*
 * Builds a confirmation dialog from an inflated layout. Tapping its delete button passes the draft
 * id from the fragment arguments to the parent fragment, but only if that parent implements
 * DraftListener, and then dismisses the dialog.
 */
package app.surprise.draft

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quaralio.R

class DeleteDraftDialogFragment : DialogFragment() {
    companion object {
        const val defaultCode = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext())

        LayoutInflater.from(builder.context).inflate(R.layout.dialog_delete_draft, null).also { layout ->
            layout.findViewById<TextView>(R.id.deleteDraftBtn).setOnClickListener {
                (parentFragment as? DraftListener)?.also {
                    // If the arguments hold no "DRAFT_ID" the listener gets an empty string, and
                    // requireArguments throws if no arguments were set at all.
                    it.onDraftSelected(requireArguments().getString("DRAFT_ID", ""))
                }
                dismiss()
            }
            builder.setView(layout)
        }

        return builder.create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
