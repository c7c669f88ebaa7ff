package com.quaralio.lite_android.ui.feed.feed_details

/**
 * No-op listener passed to [FeedDetailsPageDataSource.setLoadingListener] during the initial load.
 */
internal object InitialLoadFlagListener : (Boolean) -> Unit {
    /**
     * Discards every loading state, so these callbacks change nothing.
     */
    override fun invoke(isLoading: Boolean) = Unit
}
