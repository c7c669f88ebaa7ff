/*
 * Base binding for a feed nomination item. It carries the item's variables: the nomination, the
 * expanded state, a count, a position, a mention click listener and several click callbacks as
 * Runnables, each null until assigned. The two listener setters are abstract, so a concrete
 * subclass decides how a new listener is stored and rebound, and the getters read the fields back.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import d.a.a.r.y.a.mention.MentionSpanHost;

import com.quaralio.lite_android.io.model.feed.FeedEventNomination;
import com.quaralio.lite_android.ui.view.FeedStyleableExpandTextView;
import com.quaralio.lite_android.ui.view.feed.FeedItemNominationMultipleView;
import com.quaralio.lite_android.ui.view.feed.FeedItemNominationView;

public abstract class FeedNominationBinding7 extends ViewDataBinding {
    public FeedEventNomination mNomination;
    public MentionSpanHost.OnMentionClickListener mNominationItem;
    /**
     * Boxed types let these variables stay null, meaning not yet set, which is distinct from false
     * or zero.
     */
    public Boolean mExpanded;
    public Integer mCount;
    public Integer mPosition;
    public Runnable mOnCommentClick;
    public Runnable mOnItemClick;
    public Runnable mOnLikeClick;
    public Runnable mOnMoreClick;
    public Runnable mOnPhotoClick;
    public Runnable mOnShareClick;
    public FeedItemNominationMultipleView.AttachmentClickListener mMultipleListener;
    public FeedItemNominationView.ProfileClickListener mSingleListener;
    public final ConstraintLayout root;
    public final FeedStyleableExpandTextView text;
    public final FeedStyleableExpandTextView vDescription;
    public final FeedItemNominationMultipleView multipleView;

    public FeedNominationBinding7(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, FeedStyleableExpandTextView text, FeedItemNominationMultipleView multipleView) {
        super(bindingComponent, root, localFieldCount);
        this.root = rootLayout;
        this.text = text;
        // text and vDescription hold the same FeedStyleableExpandTextView, so either name reaches
        // one view.
        this.vDescription = text;
        this.multipleView = multipleView;
    }

    public abstract void setMultipleListener(FeedItemNominationMultipleView.AttachmentClickListener listener);

    public abstract void setSingleListener(FeedItemNominationView.ProfileClickListener listener);

    public FeedItemNominationMultipleView.AttachmentClickListener getMultipleListener() {
        return mMultipleListener;
    }

    public FeedItemNominationView.ProfileClickListener getSingleListener() {
        return mSingleListener;
    }
}
