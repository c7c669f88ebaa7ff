/*
 * Bottom sheet for picking a goal-member filter. It shares AllGoalsViewModel with its host
 * activity and closes when categoryClicks is signalled.
 */
package com.quaralio.lite_android.ui.goals.all_goals

import android.os.Bundle
import android.view.View
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBottomSheet
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import app.BindingAdapters.observe

class FilterSelectorBottomSheet : BaseBottomSheet<AllGoalsViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        val koin = getKoin()
        // Scoping to requireActivity() gives the sheet the same AllGoalsViewModel as other users
        // in that activity, so filter changes reach the list. It is assigned before super.onCreate
        // runs.
        viewModel = koin.getViewModel(requireActivity(), getViewModelClass(), null, parameters)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Close the sheet once a filter has been applied
        observe(viewModel.nominationViewModel.categoryClicks) {
            dismiss()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.lite_bottomsheet_filter_selector
    }

    override fun onViewUnbound() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
