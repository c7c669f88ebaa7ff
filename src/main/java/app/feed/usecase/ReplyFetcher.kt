package app.feed.usecase

import app.feed.comment.CommentReply

/**
 * Loads a single reply by id through a suspending call.
 */
interface ReplyFetcher {
    suspend fun fetchReply(replyId: Long): CommentReply
}
