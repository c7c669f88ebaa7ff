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
    public final FeedStyleableExpandTextView messageView;
    public final FeedItemHeaderView headerView;
    public final FeedItemNominationMultipleView multipleView;

    /**
     * Takes five views, and all of them are kept. This root field is the ConstraintLayout passed
     * in, which is separate from the _root view handed to the superclass.
     */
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
     * Only three variables have abstract setters; the remaining fields are assigned directly.
     * Which field setRunnable updates is left to subclasses.
     */
    public abstract void setRunnable(Runnable Like);

    public abstract void setProfileHandler(FeedItemNominationView.ProfileClickListener ProfileHandler);

    public abstract void setMultipleHandler(FeedItemNominationMultipleView.AttachmentClickListener MultipleHandler);

    public FeedEventNomination mNomination;
    /**
     * Boxed types default to null, so an unset flag or count can be told apart from false or 0.
     */
    public Boolean mShowDivider;
    public Integer mLineCount;
    public Integer mImageCount;
    public Runnable mLike;
    public Runnable mComment;
    public Runnable mOnShareClick;
    public Runnable mOnMoreClick;
    public Runnable mOnDeleteClick;
    public Runnable mOnReportClick;
    public MentionSpanHost.OnMentionClickListener mentionClickListener;
    public Runnable mOnTextClick;
    public Boolean mIsEditable;
    public Runnable mOnHideClick;
    public FeedItemNominationView.ProfileClickListener mProfileHandler;
    public FeedItemNominationMultipleView.AttachmentClickListener mMultipleHandler;
    public FeedItemNominationMultipleView.AttachmentClickListener attachmentClickListener;
    public java.lang.Integer commentsCount;
    public java.lang.Boolean highlighted;
    public java.lang.Integer likesCount;
    public java.lang.Boolean likesVisible;
    public java.lang.Runnable onAvatarClicked;
    public java.lang.Runnable onCommentClicked;
    public java.lang.Runnable onHeaderClicked;
    public java.lang.Runnable onItemClicked;
    public java.lang.Runnable onLikeClicked;
    public java.lang.Runnable onLikesCountClicked;
    public java.lang.Runnable onPrepareAnimation;
    public java.lang.Runnable onShareClicked;
    public FeedItemNominationView.ProfileClickListener profileClickListener;
}
