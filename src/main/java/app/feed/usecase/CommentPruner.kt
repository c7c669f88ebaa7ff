package app.feed.usecase

import app.feed.click.FeedItem

import java.util.ArrayList

/**
 * Removes a comment's replies from the given items and returns the updated list.
 */
interface CommentPruner {
    suspend fun pruneReplies(commentId: Long, items: ArrayList<FeedItem>): List<FeedItem>
}
