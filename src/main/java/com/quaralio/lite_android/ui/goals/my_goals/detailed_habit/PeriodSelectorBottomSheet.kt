package com.quaralio.lite_android.ui.goals.my_goals.detailed_habit

import android.os.Bundle
import android.view.View
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBottomSheet
import com.quaralio.lite_android.observeInDialog
import com.quaralio.lite_android.ui.goals.GoalsViewModel
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel

class PeriodSelectorBottomSheet : BaseBottomSheet<GoalsViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model is taken from the hosting activity so it is shared with the goals screens
        viewModel = getKoin().getViewModel(requireActivity(), getViewModelClass(), null, parameters)
        // Keep this before super.onCreate so the base onCreate already sees the activity-scoped
        // view model.
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.lite_bottomsheet_period_selector
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each closeSelectorEvent on the shared view model (a period picked) closes the sheet,
        // observed only for the dialog's lifetime.
        observeInDialog(viewModel.events.secondSignalEvent) {
            dismiss()
        }
    }

}
