/*
 * Mirrors the initial-loading flag into the view model's refreshing state.
 */
package com.quaralio.lite_android.ui.feed

internal class FeedInitialLoadingListener(@JvmField val feedViewModel: FeedViewModel) :
    (Boolean) -> Unit {

    override fun invoke(isRefreshing: Boolean) {
        feedViewModel.refreshing.setValue(isRefreshing)
    }
}
