package com.quaralio.lite_android.ui.surprise_day.map

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class CombinedStateObserver(
    private val mediator: MediatorLiveData<Boolean>,
    private val viewModel: DorvoRaUserPrizesViewModel,
) : Observer<Any> {
    // True only once error, empty and loading are all explicitly false
    override fun onChanged(value: Any?) {
        // A null value, meaning never set, counts as not false, so the result stays false until
        // all three are set.
        mediator.value = viewModel.errorState.value == false &&
            viewModel.emptyState.value == false &&
            viewModel.loadingLiveData.value == false
    }
}
