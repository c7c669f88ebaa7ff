/*
 * Publishes the failed like's item position, then shows the error.
 */
package com.quaralio.lite_android.ui.feed.feed_details

internal suspend fun FeedDetailsViewModelImpl.likeErrorCallback(
    position: Int,
    it: Throwable
) {
    navigator.positionEvent.value = position

    showError(it)
}
