package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.quaralio.lite_android.io.model.feed.FeedEventPost;
import com.quaralio.lite_android.ui.view.FeedStyleableExpandTextView;

import d.a.a.r.y.a.mention.MentionSpanHost;

/**
 * Binding for one feed post card. The m-prefixed fields hold the layout variables: the post, its
 * expanded state, the line limits, a mention click listener and the click Runnables. rootLayout is
 * accepted but not kept.
 */
public abstract class FeedPostBinding2 extends ViewDataBinding {

    public final CardView cardView;

    public final FeedStyleableExpandTextView expandText;

    public FeedEventPost mEventPost;

    public Boolean mExpanded;

    public Integer mMaxLines;

    public Integer mMinLines;

    public MentionSpanHost.OnMentionClickListener mItemViewModel;

    public Runnable mOnCollapseClick;

    public Runnable mOnExpandClick;

    public Runnable mOnLikeClick;

    public Runnable mOnMoreClick;

    public Runnable mOnShareClick;

    public FeedPostBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, CardView cardView, FeedStyleableExpandTextView expandText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.expandText = expandText;
    }
}
