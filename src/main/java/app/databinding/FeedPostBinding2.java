/*
 * Base binding for a feed post card whose body is an expandable styled text view. Besides the card
 * and the text view, it exposes plain public slots for the post event, expanded state, line
 * limits, two mention click listeners, and Runnable actions for like, share, more, expand and
 * collapse. This class only holds those slots, so whatever code sets them decides their effect.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.quaralio.lite_android.io.model.feed.FeedEventPost;
import com.quaralio.lite_android.ui.view.FeedStyleableExpandTextView;

import d.a.a.r.y.a.mention.MentionSpanHost;

public abstract class FeedPostBinding2 extends ViewDataBinding {

    public final CardView cardView;

    public final FeedStyleableExpandTextView expandText;

    public FeedEventPost event;

    public Boolean mExpanded;

    public Integer maxLines;

    public Integer minLines;

    public MentionSpanHost.OnMentionClickListener mItemViewModel;

    public Runnable onCollapseClick;

    public Runnable onExpandClick;

    public Runnable onLikeClick;

    public Runnable onMoreClick;

    public Runnable onShareClick;
    public Boolean showActions;
    public MentionSpanHost.OnMentionClickListener viewModel;

    public FeedPostBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, CardView cardView, FeedStyleableExpandTextView expandText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.expandText = expandText;
    }
}
