/*
 * Reorders the page items around the given comment on the IO dispatcher and swaps in the result
 * when it is non-null.
 */
package com.quaralio.lite_android.ui.feed.feed_details

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FeedDetailsViewModelImpl.commentRepliesClicked(
    commentId: Long
) {
    withContext(Dispatchers.IO) {
        loadRepliesInteractor.reorderItems(commentId, ArrayList(feedDetailsPageDataSource.items))
    }?.let { newItems ->

        feedDetailsPageDataSource.updateList(newItems)
    }
}
