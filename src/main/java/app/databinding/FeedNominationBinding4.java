/*
 * Binds one nomination card in the feed: header, message text, a view for multiple nominees,
 * action buttons and a click on the whole card. Setters store their value, OR in a dirty bit and
 * request a rebind. executeBindings copies and clears the flags under the lock and reads only the
 * nomination parts that a matched mask needs. It then calls one BindingAdapters method per view
 * group. The nomination feeds the header, the message, the transition name and the multiple view,
 * while the counts and click runnables reach the action buttons and the header. The root's click
 * listener is mCallback17, built with this binding as its OnItemClickCallback. onItemClick runs
 * the runnable stored by setRunnable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BindingAdapters;
import app.database.util.TextHelper;
import d.a.a.r.y.a.mention.MentionSpanHost;
import app.ui.click.PositionClickListener;
import com.quaralio.R;
import com.quaralio.lite_android.io.model.feed.Author;
import com.quaralio.lite_android.io.model.feed.FeedEventNomination;
import com.quaralio.lite_android.io.model.feed.FeedMessage;
import com.quaralio.lite_android.io.model.feed.ParentNomination;
import com.quaralio.lite_android.ui.view.feed.FeedActionButtonsView;
import com.quaralio.lite_android.ui.view.feed.FeedItemNominationMultipleView;
import com.quaralio.lite_android.ui.view.feed.FeedItemNominationView;

public class FeedNominationBinding4 extends FeedNominationBinding3  implements PositionClickListener.OnItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With a null map, none of the six views is found by id; every slot is filled without an id
     * lookup.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    // views
    @NonNull
    public final FeedActionButtonsView actionButtons;
    @Nullable
    public final android.view.View.OnClickListener mCallback17;

    public FeedNominationBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, VIEWS_WITH_IDS));
    }
    private FeedNominationBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are tracked, so onFieldChange has nothing to handle. Arguments
        // follow the superclass parameter order, not slot order: slots 1, 0, 3, 2, 4.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.quaralio.lite_android.ui.view.FeedStyleableExpandTextView) bindings[3]
            , (com.quaralio.lite_android.ui.view.feed.FeedItemHeaderView) bindings[2]
            , (com.quaralio.lite_android.ui.view.feed.FeedItemNominationMultipleView) bindings[4]
            );
        // this.root is the inherited field holding slot 1. It is not the root parameter, which is
        // tagged with this binding further down.
        this.root.setTag(null);
        this.cardView.setTag(null);
        this.actionButtons = (FeedActionButtonsView) bindings[5];
        this.actionButtons.setTag(null);
        this.messageView.setTag(null);
        this.headerView.setTag(null);
        this.multipleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback17 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20000 is the full-rebind bit and lies in every mask executeBindings tests.
                // Setting it rebinds every view and reattaches the root click listener.
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unlisted id returns false, and a value of the wrong type fails its cast with a
        // ClassCastException.
        if (27 == variableId) {
            setLikesVisible((Boolean) variable);
        }
        else if (26 == variableId) {
            setNomination((FeedEventNomination) variable);
        }
        else if (49 == variableId) {
            setOnLikeClicked((Runnable) variable);
        }
        else if (40 == variableId) {
            setOnHeaderClicked((Runnable) variable);
        }
        else if (42 == variableId) {
            setOnCommentClicked((Runnable) variable);
        }
        else if (50 == variableId) {
            setOnLikesCountClicked((Runnable) variable);
        }
        else if (33 == variableId) {
            setMentionClickListener((MentionSpanHost.OnMentionClickListener) variable);
        }
        else if (28 == variableId) {
            setLikesCount((Integer) variable);
        }
        else if (47 == variableId) {
            setRunnable((Runnable) variable);
        }
        else if (63 == variableId) {
            setOnPrepareAnimation((Runnable) variable);
        }
        else if (52 == variableId) {
            setProfileHandler((com.quaralio.lite_android.ui.view.feed.FeedItemNominationView.ProfileClickListener) variable);
        }
        else if (51 == variableId) {
            setOnAvatarClicked((Runnable) variable);
        }
        else if (54 == variableId) {
            setOnShareClicked((Runnable) variable);
        }
        else if (39 == variableId) {
            setMultipleHandler((com.quaralio.lite_android.ui.view.feed.FeedItemNominationMultipleView.AttachmentClickListener) variable);
        }
        else if (23 == variableId) {
            setHighlighted((Boolean) variable);
        }
        else if (75 == variableId) {
            setMessage((String) variable);
        }
        else if (7 == variableId) {
            setCommentsCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLikesVisible(@Nullable Boolean LikesVisible) {
        this.likesVisible = LikesVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setNomination(@Nullable FeedEventNomination Nomination) {
        this.mNomination = Nomination;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    public void setOnLikeClicked(@Nullable Runnable OnLikeClicked) {
        this.onLikeClicked = OnLikeClicked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    public void setOnHeaderClicked(@Nullable Runnable OnHeaderClicked) {
        this.onHeaderClicked = OnHeaderClicked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    public void setOnCommentClicked(@Nullable Runnable OnCommentClicked) {
        this.onCommentClicked = OnCommentClicked;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public void setOnLikesCountClicked(@Nullable Runnable OnLikesCountClicked) {
        this.onLikesCountClicked = OnLikesCountClicked;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    public void setMentionClickListener(@Nullable MentionSpanHost.OnMentionClickListener MentionClickListener) {
        this.mentionClickListener = MentionClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    public void setLikesCount(@Nullable Integer LikesCount) {
        this.likesCount = LikesCount;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setRunnable(@Nullable Runnable Runnable) {
        // The runnable is stored as onItemClicked. Both onItemClick and bindMessage use it, so bit
        // 0x100 also rebinds the message view.
        this.onItemClicked = Runnable;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    public void setOnPrepareAnimation(@Nullable Runnable OnPrepareAnimation) {
        this.onPrepareAnimation = OnPrepareAnimation;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setProfileHandler(@Nullable FeedItemNominationView.ProfileClickListener SingleHandler) {
        // Stored as profileClickListener; its bit 0x400 is in no mask except the multiple view's
        // (0x22402).
        this.profileClickListener = SingleHandler;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    public void setOnAvatarClicked(@Nullable Runnable OnAvatarClicked) {
        this.onAvatarClicked = OnAvatarClicked;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    public void setOnShareClicked(@Nullable Runnable OnShareClicked) {
        this.onShareClicked = OnShareClicked;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setMultipleHandler(@Nullable FeedItemNominationMultipleView.AttachmentClickListener MultipleHandler) {
        // Stored as attachmentClickListener; its bit 0x2000 rebinds the multiple view, and no
        // nomination parts are read for it.
        this.attachmentClickListener = MultipleHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    public void setHighlighted(@Nullable Boolean Highlighted) {
        this.highlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public void setMessage(@Nullable String Message) {
        // the message variable is not used by this layout
    }

    public void setCommentsCount(@Nullable Integer CommentsCount) {
        this.commentsCount = CommentsCount;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean likesVisible = this.likesVisible;
        boolean likesVisibleBoolean = false;
        Author mNominationAuthor = null;
        java.lang.Runnable onLikeClicked = this.onLikeClicked;
        FeedEventNomination mNomination = this.mNomination;
        java.lang.Runnable onHeaderClicked = this.onHeaderClicked;
        java.lang.Runnable onCommentClicked = this.onCommentClicked;
        java.lang.Runnable onLikesCountClicked = this.onLikesCountClicked;
        FeedMessage mNominationMessage = null;
        MentionSpanHost.OnMentionClickListener mentionClickListener = this.mentionClickListener;
        java.lang.Integer likesCount = this.likesCount;
        java.lang.Runnable onItemClicked = this.onItemClicked;
        java.lang.Runnable onPrepareAnimation = this.onPrepareAnimation;
        FeedItemNominationView.ProfileClickListener profileClickListener = this.profileClickListener;
        boolean parentMessageNotEmpty = false;
        java.lang.String getConcatLongCvConatinerJavaLangObjectGetId = null;
        FeedItemNominationMultipleView.AttachmentClickListener attachmentClickListener = this.attachmentClickListener;
        long mNominationId = 0;
        java.lang.Runnable onAvatarClicked = this.onAvatarClicked;
        java.lang.Runnable onShareClicked = this.onShareClicked;
        ParentNomination mNominationParent = null;
        boolean highlighted = false;
        java.lang.String mNominationProfileImageUrl = null;
        java.lang.String mNominationGetInitials = null;
        java.lang.Integer commentsCount = this.commentsCount;
        java.lang.String mNominationParentMessage = null;
        java.lang.Boolean highlighted1 = this.highlighted;
        long feedItemHeaderViewMNominationUpdatedAt = 0;

        // Mask 0x312b5 holds full rebind plus exactly the inputs of bindActionButtons:
        // likesVisible, the like, comment, share, likes-count and prepare-animation runnables, and
        // both counts. A null likesVisible unboxes to false.
        if ((dirtyFlags & 0x312b5L) != 0) {
            likesVisibleBoolean = ViewDataBinding.safeUnbox(likesVisible);
        }
        // This mask is exactly the union of the three nomination-reading masks below and the
        // multiple-view mask 0x22402. Nothing is read from the nomination unless some view that
        // uses it is dirty.
        if ((dirtyFlags & 0x26d4aL) != 0) {
            // The feed message is read when the nomination, the mention listener or the item-click
            // runnable changed, the three inputs of bindMessage.
            if ((dirtyFlags & 0x20142L) != 0) {
                if (mNomination != null) {
                    // read nomination.getFeedMessage()
                    mNominationMessage = mNomination.getFeedMessage();
                }
            }
            // Header inputs are the nomination, onHeaderClicked, onAvatarClicked and highlighted.
            // A null nomination or author leaves the image URL and initials null and the timestamp
            // 0.
            if ((dirtyFlags & 0x2480aL) != 0) {
                if (mNomination != null) {
                    // read nomination.getAuthor()
                    mNominationAuthor = mNomination.getAuthor();
                    // read nomination.getUpdatedAt()
                    feedItemHeaderViewMNominationUpdatedAt = mNomination.getUpdatedAt();
                }
                if (mNominationAuthor != null) {
                    // read nomination.author.getProfileImageUrl()
                    mNominationProfileImageUrl = mNominationAuthor.getProfileImageUrl();
                    // read nomination.author.getInitials()
                    mNominationGetInitials = mNominationAuthor.getGetInitials();
                }
            }
            // Only a new nomination or a full rebind recomputes the parent-message check and the
            // transition name.
            if ((dirtyFlags & 0x20002L) != 0) {
                if (mNomination != null) {
                    // read nomination.getParent()
                    mNominationParent = mNomination.getParent();
                    // read nomination.getId()
                    mNominationId = mNomination.getId();
                }
                if (mNominationParent != null) {
                    // read nomination.getParent().getMessage()
                    mNominationParentMessage = mNominationParent.getMessage();
                }
                // Built from the nomination id. With a null nomination the id stays 0, so the name
                // is built from 0.
                getConcatLongCvConatinerJavaLangObjectGetId = TextHelper.concatLong("cvConatiner", mNominationId);
                // read !(nomination.parent.message.isEmpty())
                parentMessageNotEmpty = !(mNominationParentMessage != null ? mNominationParentMessage.isEmpty() : false);
            }
        }
        if ((dirtyFlags & 0x2480aL) != 0) {
            // A null highlighted unboxes to false.
            highlighted = ViewDataBinding.safeUnbox(highlighted1);
        }
        if ((dirtyFlags & 0x20000L) != 0) {
            this.root.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x20002L) != 0) {
            // View.setTransitionName exists only from API 21, so older devices skip just this
            // call.
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                this.cardView.setTransitionName(getConcatLongCvConatinerJavaLangObjectGetId);
            }
            BindingAdapters.setVisibleWhen(this.messageView, parentMessageNotEmpty);
            BindingAdapters.bindHeaderAuthor(this.headerView, mNomination);
        }
        if ((dirtyFlags & 0x312b5L) != 0) {
            BindingAdapters.bindActionButtons(this.actionButtons, likesVisibleBoolean, likesCount, commentsCount, onLikeClicked, onCommentClicked, onShareClicked, onLikesCountClicked, onPrepareAnimation);
        }
        if ((dirtyFlags & 0x20142L) != 0) {
            // The message view gets both this text binding and the visibility decided from the
            // parent message above.
            BindingAdapters.bindMessage(this.messageView, mNominationMessage, mentionClickListener, onItemClicked, false, false, null);
        }
        if ((dirtyFlags & 0x2480aL) != 0) {
            // 24.0f and the null arguments are fixed. Only the image URL, initials, the two click
            // runnables, the timestamp and highlighted vary between rebinds.
            BindingAdapters.bindHeader(this.headerView, mNominationProfileImageUrl, mNominationGetInitials, 24.0f, null, onHeaderClicked, null, feedItemHeaderViewMNominationUpdatedAt, highlighted, onAvatarClicked);
        }
        if ((dirtyFlags & 0x22402L) != 0) {
            // Rebinds when the nomination or either of the two listeners passed here changes.
            BindingAdapters.bindMultiple(this.multipleView, mNomination, null, attachmentClickListener, profileClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onItemClicked != null
        boolean onItemClickedJavaLangObjectNull = false;
        // onItemClicked
        java.lang.Runnable onItemClicked = this.onItemClicked;

        // The field was read once into a local, so a concurrent setRunnable cannot null it between
        // the check and run. With no runnable set, a click does nothing.
        onItemClickedJavaLangObjectNull = (onItemClicked) != (null);
        if (onItemClickedJavaLangObjectNull) {
            onItemClicked.run();
        }
    }
    // dirty flag bits: 0x1 likesVisible, 0x2 nomination, 0x4 onLikeClicked, 0x8 onHeaderClicked,
    // 0x10 onCommentClicked, 0x20 onLikesCountClicked, 0x40 mentionClickListener, 0x80 likesCount,
    // 0x100 onItemClicked, 0x200 onPrepareAnimation, 0x400 profileClickListener, 0x800 onAvatarClicked,
    // 0x1000 onShareClicked, 0x2000 attachmentClickListener, 0x4000 highlighted,
    // 0x10000 commentsCount, 0x20000 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
