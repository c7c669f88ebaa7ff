/*
 * Fetches further replies to one comment and splices them into the feed list just before that
 * comment's more-replies marker. The given list is mutated, and the result is that list, a copy
 * with the marker set to allLoaded, or null when no marker exists for the comment.
 */
package com.quaralio.lite_android.interactors.feed

import app.feed.click.FeedItem
import app.feed.comment.CommentReply
import app.feed.comment.MoreRepliesItem
import app.feed.usecase.FeedCommentProvider
import app.feed.usecase.ReplyListMerger

class LoadMoreRepliesInteractorImpl(
    private val getEventCommentRepliesInteractor: FeedCommentProvider
) : ReplyListMerger {
    override suspend fun mergeReplies(commentId: Long, items: ArrayList<FeedItem>): List<FeedItem>? {
        val moreRepliesItem = items.filterIsInstance<MoreRepliesItem>().find {
            it.commentId == commentId
        } ?: return null
        // The last reply already listed serves as the paging cursor, null if none is present.
        val lastReply = items.filterIsInstance<CommentReply>().findLast {
            it.commentableId == commentId
        }

        val replies: List<CommentReply> = getEventCommentRepliesInteractor
            .getFeedComments(
                feedEventId = moreRepliesItem.commentId,
                lastId = lastReply?.id
            )
        var index = items.indexOf(moreRepliesItem)
        for (replyItem in replies) {
            // Replies already listed, by equals, are skipped, so overlapping pages add no
            // duplicates.
            if (!items.contains(replyItem)) {
                // Each insert advances the index, so new replies keep fetch order ahead of the
                // "more replies" item.
                items.add(index++, replyItem)
            }
        }
        // Example: repliesCount 5, two listed and three new gives 5, so the marker is replaced.
        val replyCount =
            items.count { it as? CommentReply != null && (it as CommentReply).commentableId == commentId }
        // Once every reply is present, mark the "more replies" item as fully loaded.
        if (replyCount == moreRepliesItem.repliesCount) {
            return items.map { if (it == moreRepliesItem) moreRepliesItem.copy(allLoaded = true) else it }
        } else {
            return items
        }
    }
}
