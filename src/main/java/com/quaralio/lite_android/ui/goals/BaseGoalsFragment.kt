/*
 * Base for goals fragments whose view model comes from the hosting activity through Koin, so
 * sibling fragments share one instance built with sharedViewModel.emptyState.
 */
package com.quaralio.lite_android.ui.goals

import androidx.annotation.LayoutRes
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.base.BaseViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.parametersOf

abstract class BaseGoalsFragment<VM : BaseViewModel>(@LayoutRes layoutId: Int) :
    BaseBindingFragment<VM>(layoutId) {
    override val viewModel: VM by lazy {
        getSharedViewModel(getViewModelClass()) {
            parametersOf(sharedViewModel.emptyState)
        }
    }
}
