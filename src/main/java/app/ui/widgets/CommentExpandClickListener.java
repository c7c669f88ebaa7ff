/*
 * Click handler that expands a comment's replies. It reports the comment to the CommentView's
 * expand-change listener, then hides the show-replies button and makes the replies list visible.
 */
package app.ui.widgets;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;
import com.quaralio.consumer.ui.video.comments.Comment;
import com.quaralio.consumer.ui.view.CommentView;

import kotlin.jvm.internal.Intrinsics;

public final class CommentExpandClickListener implements View.OnClickListener {
    public final Comment comment;
    public final CommentView commentView;

    public CommentExpandClickListener(CommentView commentView, Comment comment) {
        this.commentView = commentView;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read on each click. It is called with onCommentLiked(comment, true)
        // before any view changes, so it sees the layout as it was before expansion.
        CommentListener expandChangeListener = this.commentView.getExpandChangeListener();
        if (expandChangeListener != null) {
            expandChangeListener.onCommentLiked(this.comment, true);
        }
        AppCompatTextView appCompatTextView = (AppCompatTextView) this.commentView.findViewCached(R.id.showRepliesBtnTv);
        // Each cached view lookup throws a NullPointerException if the view is absent. If only the
        // replies list is missing, the button is already hidden when that exception is thrown.
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "showRepliesBtnTv");
        // The swap happens even without a listener.
        appCompatTextView.setVisibility(View.GONE);
        RecyclerView recyclerView = (RecyclerView) this.commentView.findViewCached(R.id.repliesRecyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "repliesRecyclerView");
        recyclerView.setVisibility(View.VISIBLE);
    }
}
