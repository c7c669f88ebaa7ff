/*
 * Handles a comment like tap: fetches the comment off the main context, swaps the result into the
 * page items, and logs the matching analytics event.
 */
package com.quaralio.lite_android.ui.feed.feed_details

import app.analytics.event.AnalyticsLogger
import app.analytics.event.UnlikeEvent
import app.feed.comment.FeedComment
import com.quaralio.lite_android.analytics.LikeEvent

internal suspend fun FeedDetailsViewModelImpl.commentLikeClicked(
    position: Int,
    comment: FeedComment
) {
    val type = LikeEvent.TYPE.COMMENT

    asyncCatchingWithResult({
        navigator.positionEvent.value = position

        showError(it)
    }, ioContext) {
        updateCommentLikeInteractor.fetchComment(comment.id)
    }?.let {
        // Swap the refreshed comment into the displayed items
        feedDetailsPageDataSource.mapItems(CommentLikeUpdater(it))

        // The event type follows the fetched comment's liked flag, not the tap itself.
        AnalyticsLogger.instance.logEvent(
            if (it.liked) LikeEvent(it.id, type)
            else UnlikeEvent(it.id, type)
        )
    }
}
