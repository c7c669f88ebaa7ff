/*
 * Shows an info dialog tied to NominationListViewModel whose only wired control is the tvGotIt
 * view, which closes the dialog when clicked.
 */
package com.quaralio.lite_android.ui.nomination.list

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.nomination.base.NominationListViewModel
import com.quaralio.R
import com.quaralio.lite_android.base.fragment_dialog.BaseDialogFragment

class NominationInfoDialog : BaseDialogFragment<NominationListViewModel>(R.layout.lite_dialog_nomination_info) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView cannot fail here because onViewCreated runs after the layout has been
        // inflated.
        requireView().findViewById<TextView>(R.id.tvGotIt).setOnClickListener {
            dismiss()
        }
    }
}
