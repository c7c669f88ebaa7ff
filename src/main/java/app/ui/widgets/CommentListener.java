/*
 * Callback contract reporting a comment's like state and a changed comment count.
 */
package app.ui.widgets;

import com.quaralio.consumer.ui.video.comments.Comment;

public interface CommentListener {
    void onCommentLiked(Comment comment, boolean isLiked);
    void onCommentCountChanged(Comment comment, int count);
}
