/*
 * Prunes the replies under one event from a copy of the details list on the IO dispatcher, then
 * pushes the result back to the data source.
 */
package com.quaralio.lite_android.ui.feed.feed_details

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun hideReplies(viewModel: FeedDetailsViewModelImpl, eventId: Long) {
    val pruned = withContext(Dispatchers.IO) {
        val currentList = ArrayList(viewModel.feedDetailsPageDataSource.items)
        viewModel.hideRepliesInteractor.pruneReplies(eventId, currentList)
    }
    // A null result means nothing was pruned, so the list is left as it was.
    if (pruned != null) {
        viewModel.feedDetailsPageDataSource.updateList(pruned)
    }
}
