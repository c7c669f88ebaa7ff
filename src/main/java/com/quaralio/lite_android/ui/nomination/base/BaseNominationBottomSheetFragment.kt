/*
 * Gives bottom-sheet nomination screens a NominationCreateViewModel from Koin, scoped to the host
 * activity. It is created only on the first read of nominationViewModel, and Koin receives this
 * sheet's own view model's loadingLiveData as a parameter.
 */
package com.quaralio.lite_android.ui.nomination.base

import app.nomination.NominationCreateViewModel
import app.ui.drawable.BottomSheetFragment
import com.quaralio.lite_android.base.BaseViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.parametersOf

abstract class BaseNominationBottomSheetFragment<VM: BaseViewModel> : BottomSheetFragment<VM>() {
    companion object {
        const val SENTINEL_ID = 0
    }

    // Scoped to the host activity, so it is shared between the nomination screens
    private val nominationViewModelHolder: Lazy<NominationCreateViewModel> = lazy {
        getSharedViewModel<NominationCreateViewModel> {
            // Koin uses this parameter only when the activity-scoped instance is first created;
            // later screens get the existing instance.
            parametersOf(viewModel.loadingLiveData)
        }
    }

    val nominationViewModel: NominationCreateViewModel
        get() = this.nominationViewModelHolder.value
}
