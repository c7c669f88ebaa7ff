package app.feed.usecase

import app.feed.comment.FeedComment

/**
 * Loads a single comment by id through a suspending call.
 */
interface CommentFetcher {
    suspend fun fetchComment(commentId: Long): FeedComment
}
