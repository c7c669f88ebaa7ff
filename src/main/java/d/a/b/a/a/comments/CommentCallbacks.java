/*
 * Actions on a comment list: clicking with an int, loading more, refreshing, deleting and
 * replying.
 */
package d.a.b.a.a.comments;

import com.quaralio.consumer.ui.video.comments.Comment;

public interface CommentCallbacks {
    void onCommentClick(Comment comment, int counters);

    void onLoadMore();

    void onRefresh();

    void onDelete(Comment comment);

    void onReplyTo(Comment parent, Comment reply);
}
