/*
 * Forces a feed data reload that skips any cached data, by delegating to the view model.
 */
package com.quaralio.lite_android.ui.feed

class RefreshDataCoroutine(private val viewModel: FeedViewModel) {
    suspend operator fun invoke() {
        viewModel.refreshDataInternal(ignoreCache = true)
    }
}
