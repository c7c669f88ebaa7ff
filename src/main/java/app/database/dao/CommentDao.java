package app.database.dao;

import androidx.lifecycle.LiveData;

import d.a.b.a.a.comments.CommentWithReplies;
import d.a.b.a.a.comments.CommentsCounter;
import d.a.b.a.a.comments.FeedInstanceWithComment;

import com.quaralio.consumer.ui.video.comments.Comment;

import java.util.List;

/**
 * Methods taking a continuation return Object, either their result or a suspension marker. The
 * rest return directly.
 */
public interface CommentDao {

    Comment getComment(int commentId);

    void insertPending(CommentsCounter counter);

    Object deleteCommentRange(int from, int to, s1.p.c<? super s1.m> continuation);

    /**
     * Unlike insertComments, this and insertVoteReturningId give back the new row id as a Long.
     */
    Object insertCommentReturningId(Comment comment, s1.p.c<? super Long> continuation);

    Object insertComments(List<Comment> comments, s1.p.c<? super s1.m> continuation);

    void setCommentStatus(int commentId, int status);

    Object insertVoteList(List<FeedInstanceWithComment> votes, s1.p.c<? super s1.m> continuation);

    Object insertVote(FeedInstanceWithComment vote, s1.p.c<? super s1.m> continuation);

    void deleteCommentsFor(int feedInstanceId);

    Object updateComment(Comment comment, s1.p.c<? super s1.m> continuation);

    void deleteComment(int commentId);

    LiveData<Integer> observeComment(int commentId);

    void clearComments();

    Object insertVoteReturningId(FeedInstanceWithComment vote, s1.p.c<? super Long> continuation);

    t1.a.i2.c<List<CommentWithReplies>> observeComments(int feedInstanceId);
}
