/*
 * A confirmation dialog for unlinking a solterex. Close and cancel only dismiss it, while next
 * asks the view model to unlink and then dismisses. One listener class routes the clicks by an
 * integer action code.
 */
package com.quaralio.lite_android.ui.profile.solterex

import android.os.Bundle
import android.view.View
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.base.fragment_dialog.BaseDialogFragment
import kotlinx.android.synthetic.main.lite_dialog_solterex_unlink.*

class SolterexUnlinkDialog :
    BaseDialogFragment<SolterexViewModel>(R.layout.lite_dialog_solterex_unlink) {
    // The host is the same flow fragment that the preview and option screens name as their parent.
    override val hostType = BaseBindingFragment.ParentScope.Parent(SolterexFlowFragment::class.java)

    // The action codes are 0 for close, 1 for cancel and 2 for unlink and dismiss, and any other
    // code makes the click do nothing.
    class ButtonClickListener(private val action: Int, private val dialog: SolterexUnlinkDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            when(action) {
                1 -> dialog.dismiss()
                2 -> {
                    // The unlink request is made first, so the dialog closes only after it has
                    // been issued.
                    dialog.viewModel.unlinkSolterex()
                    dialog.dismiss()
                }
                0 -> dialog.dismiss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog_unlink_close.setOnClickListener(
            ButtonClickListener(0, this)
        )
        dialog_unlink_cancel.setOnClickListener(
            ButtonClickListener(1, this)
        )
        dialog_unlink_next.setOnClickListener(
            ButtonClickListener(2, this)
        )
    }
}
