/*
 * Abstract data binding base for a comment row with an avatar, a name, expandable comment text and
 * a like view. The constructor keeps the views a concrete subclass passes in. The public fields
 * hold the comment, click callbacks, the expanded state, the line limit and the like state that
 * such a subclass binds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quaralio.lite_android.ui.view.AvatarView;
import com.quaralio.lite_android.ui.view.CommentLikeView;
import com.quaralio.lite_android.ui.view.FeedStyleableExpandTextView;

import app.feed.comment.CommentReply;
import d.a.a.r.y.a.mention.MentionSpanHost;

public abstract class CommentLikeBinding extends ViewDataBinding {
    public final AvatarView avatarView;
    public final FeedStyleableExpandTextView expandTextView;
    /**
     * Refers to the same view as expandTextView, because the constructor assigns commentTv to both
     * fields.
     */
    public final FeedStyleableExpandTextView tvComment;
    public final CommentLikeView likeView;
    public final TextView nameView;
    public CommentReply mComment;
    public MentionSpanHost.OnMentionClickListener itemState;
    public Runnable commentAction;
    public Boolean mIsExpanded;
    public Integer mMaxLines;
    public Runnable likeAction;
    public Boolean isLiked;
    public Integer likeCount;
    public CommentReply userViewModel;

    public CommentLikeBinding(Object _bindingComponent, View _root, int _localFieldCount, AvatarView avatarImage, CommentLikeView likesView, FeedStyleableExpandTextView commentTv, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarImage;
        this.likeView = likesView;
        this.expandTextView = commentTv;
        this.tvComment = commentTv;
        this.nameView = titleView;
    }
}
