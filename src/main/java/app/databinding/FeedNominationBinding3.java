/*
 * Abstract data-binding holder for a feed nomination card with a header, expandable message text
 * and a multi-attachment view; it carries the bound FeedEventNomination, counts, flags and many
 * click and mention listeners as public fields. Three abstract setters take a like Runnable, a
 * profile click listener and an attachment click listener, and a concrete binding supplies their
 * bodies.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.quaralio.lite_android.io.model.feed.FeedEventNomination;
import com.quaralio.lite_android.ui.view.FeedStyleableExpandTextView;
import com.quaralio.lite_android.ui.view.feed.FeedItemHeaderView;
import com.quaralio.lite_android.ui.view.feed.FeedItemNominationMultipleView;
import com.quaralio.lite_android.ui.view.feed.FeedItemNominationView;

import d.a.a.r.y.a.mention.MentionSpanHost;

public abstract class FeedNominationBinding3 extends ViewDataBinding {

    public final ConstraintLayout root;
    public final CardView cardView;
    public final FeedStyleableExpandTextView expandableText;
    /**
     * messageView is assigned the same expandableText argument as expandableText, so both final
     * fields always reference one view.
     */
    public final FeedStyleableExpandTextView messageView;
    public final FeedItemHeaderView headerView;
    public final FeedItemNominationMultipleView multipleView;

    public FeedNominationBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout root
            , CardView cardView
            , FeedStyleableExpandTextView expandableText
            , FeedItemHeaderView headerView
            , FeedItemNominationMultipleView multipleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.cardView = cardView;
        this.expandableText = expandableText;
        this.messageView = expandableText;
        this.headerView = headerView;
        this.multipleView = multipleView;
    }

    /**
     * This class only declares these setters, so the implementing subclass decides which field
     * each one writes and whether it schedules a rebind.
     */
    public abstract void setRunnable(Runnable Like);

    public abstract void setProfileHandler(FeedItemNominationView.ProfileClickListener ProfileHandler);

    public abstract void setMultipleHandler(FeedItemNominationMultipleView.AttachmentClickListener MultipleHandler);

    /**
     * Plain public fields: writing one directly marks nothing dirty and requests no rebind, and
     * the boxed Boolean and Integer fields may be null.
     */
    public FeedEventNomination mNomination;
    public Boolean highlighted;
    public Integer commentsCount;
    public Integer likesCount;
    public Runnable onAvatarClicked;
    public Runnable mComment;
    public Runnable mOnShareClick;
    public Runnable mOnMoreClick;
    public Runnable onCommentClicked;
    public Runnable onHeaderClicked;
    public MentionSpanHost.OnMentionClickListener mentionClickListener;
    public Runnable mOnTextClick;
    public Boolean likesVisible;
    public Runnable onItemClicked;
    public FeedItemNominationView.ProfileClickListener profileClickListener;
    public FeedItemNominationMultipleView.AttachmentClickListener attachmentClickListener;
    public java.lang.Runnable onLikeClicked;
    public java.lang.Runnable onLikesCountClicked;
    public java.lang.Runnable onPrepareAnimation;
    public java.lang.Runnable onShareClicked;
}
