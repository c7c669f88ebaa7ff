/*
 * Shows a dialog with the lite_dialog_after_feedback layout, scoped to ReviewHostFragment as its
 * parent, and resets its FeedViewModelBase whenever its view is created.
 */
package com.quaralio.lite_android.ui.employee_tracking

import android.os.Bundle
import android.view.View
import app.model.review.FeedViewModelBase
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.base.fragment_dialog.BaseDialogFragment

class AfterFeedbackDialog : BaseDialogFragment<FeedViewModelBase>(R.layout.lite_dialog_after_feedback) {

    override val hostType: BaseBindingFragment.ParentScope
        get() = BaseBindingFragment.ParentScope.Parent(ReviewHostFragment::class.java)

    override fun onDialogDestroyed() = Unit

    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, including recreation, so the view model is reset each
        // time the dialog's view is built.
        viewModel.reset()
    }
}
