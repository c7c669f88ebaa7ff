package com.quaralio.lite_android.ui.feed.feed_details

import kotlinx.coroutines.withContext

suspend fun hideReplies(viewModel: FeedDetailsViewModelImpl, eventId: Long) {
    val pruned = withContext(t1.a.l0.c) {
        val currentList = ArrayList(viewModel.pageDataSourceOf().items)
        viewModel.hideRepliesInteractor.pruneReplies(eventId, currentList)
    }
    // A null result leaves the list untouched; otherwise the pruned copy replaces it.
    if (pruned != null) {
        viewModel.pageDataSourceOf().updateList(pruned)
    }
}
