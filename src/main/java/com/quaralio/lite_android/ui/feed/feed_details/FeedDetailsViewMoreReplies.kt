/*
 * Fetches more replies for a comment on the IO dispatcher, then publishes the list through
 * notifier; a null result returns without touching notifier.
 */
package com.quaralio.lite_android.ui.feed.feed_details

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun FeedDetailsViewModelImpl.loadMoreReplies(commentId: Long) {
    val list = withContext(Dispatchers.IO) {
        feedDetailsInteractor.fetchMoreRepliesList(feedType, commentId)
    } ?: return
    notifier.value = list
}
