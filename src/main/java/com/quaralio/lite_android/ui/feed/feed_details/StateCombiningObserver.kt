package com.quaralio.lite_android.ui.feed.feed_details

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * Sets [result] to true only while both loading states of [viewModel] are false.
 */
internal class StateCombiningObserver(
    private val result: MediatorLiveData<Boolean>,
    private val viewModel: FeedDetailsViewModelImpl,
) : Observer<Any?> {

    /**
     * A null value of either state counts as not false, so result stays false until both are set.
     */
    override fun onChanged(value: Any?) {
        result.value =
            viewModel.loadingFlag.value == false &&
                viewModel.loadingLiveData.value == false
    }
}
