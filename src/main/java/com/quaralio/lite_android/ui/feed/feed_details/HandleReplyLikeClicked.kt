/*
 * Fetches a comment reply after a like click and swaps it into the page items by id. On error, the
 * navigator receives the position and the error is shown.
 */
package com.quaralio.lite_android.ui.feed.feed_details

import app.feed.comment.CommentReply

internal suspend fun FeedDetailsViewModelImpl.handleReplyLikeClicked(reply: CommentReply, pos: Int) {
    asyncCatchingWithResult(
            { err ->
                navigator.positionEvent.postValue(pos)
                showError(err)
            },
            defaultContext
    ) {
        updateCommentReplyLikeInteractor.fetchReply(reply.id)
    }?.let { newReply ->
        feedDetailsPageDataSource.mapItems { item ->
            if (item is CommentReply && item.id == newReply.id) newReply else item
        }
    }
}
