package app.feed.usecase

import app.feed.comment.CommentReply

interface FeedCommentProvider {
    /**
     * lastId is a nullable Long; implementations receive null as is.
     */
    suspend fun getFeedComments(feedEventId: Long, lastId: Long?): List<CommentReply>
}
