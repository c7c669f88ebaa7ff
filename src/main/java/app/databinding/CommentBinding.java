/*
 * Abstract data-binding holder for a comment row that keeps the avatar, the like control, the
 * expandable content text and the time text. Plain fields hold the comment model, the mention
 * click listeners, the expand, reply, more and share actions, the expanded state and a line limit.
 * Writing these fields does not by itself trigger a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.feed.comment.FeedComment;
import d.a.a.r.y.a.mention.MentionSpanHost;

import com.quaralio.lite_android.ui.view.AvatarView;
import com.quaralio.lite_android.ui.view.CommentLikeView;
import com.quaralio.lite_android.ui.view.FeedStyleableExpandTextView;

public abstract class CommentBinding extends ViewDataBinding {

    public final AvatarView avatar;

    public final FeedStyleableExpandTextView contentText;
    /**
     * The constructor sets this to the same view as contentText, so both names reach one text
     * view.
     */
    public final FeedStyleableExpandTextView tvComment;

    public final CommentLikeView likeView;

    public final TextView timeText;

    public FeedComment viewModel;
    public MentionSpanHost.OnMentionClickListener mMentionClickListener;
    public Runnable onExpandAction;
    public Runnable onReplyAction;
    public Runnable onMoreAction;
    public Runnable onShareAction;
    /**
     * Boxed types, so both fields start as null until something assigns them.
     */
    public Boolean isExpanded;
    public Integer maxLines;
    public MentionSpanHost.OnMentionClickListener listener;

    public CommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AvatarView avatar, CommentLikeView likeView, FeedStyleableExpandTextView contentTv,
        TextView dateTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.likeView = likeView;
        this.contentText = contentTv;
        this.tvComment = contentTv;
        this.timeText = dateTv;
    }
}
