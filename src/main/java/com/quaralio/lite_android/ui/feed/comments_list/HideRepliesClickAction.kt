/*
 * Collapses a comment's replies: a copy of the items is pruned on the IO dispatcher, and only a
 * non-null result replaces the list.
 */
package com.quaralio.lite_android.ui.feed.comments_list

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CommentsListViewModel.hideRepliesClicked(
    commentId: Long
) {
    val result = withContext(Dispatchers.IO) {
        val oldList = ArrayList(pageDataSource.items)
        hideRepliesInteractor.pruneReplies(commentId, oldList)
    }

    result?.let {
        pageDataSource.updateList(it)
    }
}
