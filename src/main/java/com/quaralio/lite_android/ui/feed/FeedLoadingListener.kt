/*
 * Copies the loading flag into the view model's isLoading state.
 */
package com.quaralio.lite_android.ui.feed

internal class FeedLoadingListener(@JvmField val feedViewModel: FeedViewModel) :
    (Boolean) -> Unit {

    override fun invoke(isLoading: Boolean) {
        feedViewModel.isLoading.setValue(isLoading)
    }
}
