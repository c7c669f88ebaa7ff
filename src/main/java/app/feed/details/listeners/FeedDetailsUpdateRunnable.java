/*
 * A Runnable that reports a comment-reply click to the adapter by invoking onCommentReplyClicked
 * with the captured CommentReply and its position, boxed as an Integer.
 */
package app.feed.details.listeners;

import com.quaralio.lite_android.ui.feed.feed_details.adapter.FeedDetailsAdapter;

import app.navigation.core.ui.BindingViewHolder;
import app.feed.comment.CommentReply;

import kotlin.jvm.functions.Function2;

public final class FeedDetailsUpdateRunnable implements Runnable {
    public final FeedDetailsAdapter adapter;
    public final CommentReply attachment;
    /**
     * Fixed at construction; if the adapter's items shift before run executes, this value is not
     * updated.
     */
    public final int position;

    public FeedDetailsUpdateRunnable(FeedDetailsAdapter feedDetailsAdapter, BindingViewHolder bindingViewHolder, CommentReply commentReply, int position) {
        this.adapter = feedDetailsAdapter;
        this.attachment = commentReply;
        this.position = position;
    }

    @Override
    public final void run() {
        // Read on each run, so a callback set after construction still receives the event; when it
        // is null the run does nothing.
        Function2 onCommentReplyClicked = this.adapter.onCommentReplyClicked;
        if (onCommentReplyClicked != null) {
            onCommentReplyClicked.invoke(this.attachment, Integer.valueOf(this.position));
        }
    }
}
