/*
 * Refreshes one comment after its like control is tapped. The comment is fetched again by id on
 * the I/O context, and the copy with the same id in the page list is swapped for it. A like or
 * unlike analytics event is then logged.
 */
package com.quaralio.lite_android.ui.feed.comments_list

import com.quaralio.lite_android.analytics.LikeEvent
import app.feed.comment.FeedComment
import app.analytics.event.AnalyticsLogger
import app.analytics.event.UnlikeEvent

internal suspend fun CommentsListViewModel.commentLikeClicked(
    position: Int,
    item: FeedComment
) {
    val type = LikeEvent.TYPE.COMMENT
    val ex: suspend (Throwable) -> Unit = { error ->
        // mark like has failed
        sheetState.positionEvent.value = position
        showError(error)
    }
    val result = asyncCatchingWithResult(ex, ioContext) {
        updateCommentLikeInteractor.fetchComment(item.id)
    } ?: return
    pageDataSource.mapItems {
        if (it is FeedComment && it.id == result.id)
            result
        else
            it
    }
    // The event follows the fetched liked flag, not the tap itself.
    AnalyticsLogger.instance.logEvent(
        if (result.liked)
            LikeEvent(result.id, type)
        else
            UnlikeEvent(result.id, type)
    )
}
