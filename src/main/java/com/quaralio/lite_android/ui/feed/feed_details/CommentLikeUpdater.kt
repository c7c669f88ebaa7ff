package com.quaralio.lite_android.ui.feed.feed_details

import app.feed.comment.FeedComment
import app.feed.click.FeedItem

/**
 * Replaces any [FeedComment] item whose id matches [comment]'s with [comment];
 * other items are returned unchanged.
 */
internal class CommentLikeUpdater(
    private val comment: FeedComment,
) : (FeedItem) -> FeedItem {
    /**
     * Matches by id only, so an updated copy of the comment replaces the stale one.
     */
    override fun invoke(item: FeedItem): FeedItem =
        if (item is FeedComment && item.id == comment.id) comment else item
}
