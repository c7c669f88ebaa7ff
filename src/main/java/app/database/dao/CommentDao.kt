package app.database.dao

import androidx.lifecycle.LiveData
import com.quaralio.consumer.ui.video.comments.Comment
import d.a.b.a.a.comments.CommentWithReplies
import d.a.b.a.a.comments.CommentsCounter
import d.a.b.a.a.comments.FeedInstanceWithComment
import kotlinx.coroutines.flow.Flow

/**
 * The suspending methods give their result when done. The rest return directly.
 */
interface CommentDao {

    fun getComment(commentId: Int): Comment

    fun insertPending(counter: CommentsCounter)

    suspend fun deleteCommentRange(from: Int, to: Int)

    /**
     * Unlike insertComments, this and insertVoteReturningId give back the new row id as a Long.
     */
    suspend fun insertCommentReturningId(comment: Comment): Long

    suspend fun insertComments(comments: List<Comment>)

    fun setCommentStatus(commentId: Int, status: Int)

    suspend fun insertVoteList(votes: List<FeedInstanceWithComment>)

    suspend fun insertVote(vote: FeedInstanceWithComment)

    fun deleteCommentsFor(feedInstanceId: Int)

    suspend fun updateComment(comment: Comment)

    fun deleteComment(commentId: Int)

    fun observeComment(commentId: Int): LiveData<Int>

    fun clearComments()

    suspend fun insertVoteReturningId(vote: FeedInstanceWithComment): Long

    fun observeComments(feedInstanceId: Int): Flow<List<CommentWithReplies>>
}
