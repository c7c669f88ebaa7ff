/*
 * Refetches a reply by id after its like is tapped and swaps the CommentReply with that id in the
 * page list for it. A failure sets positionEvent to the tapped position.
 */
package com.quaralio.lite_android.ui.feed.comments_list

import app.feed.comment.CommentReply

internal suspend fun CommentsListViewModel.replyLikeClicked(
    position: Int,
    item: CommentReply,
) {
    val ex: suspend (Throwable) -> Unit = { error ->
        sheetState.positionEvent.value = position
        showError(error)
    }

    val result = asyncCatchingWithResult(ex, ioContext) {
        updateCommentReplyLikeInteractor.fetchReply(item.id)
    } ?: return

    pageDataSource.mapItems {
        if (it is CommentReply && it.id == result.id) result
        else it
    }
}
