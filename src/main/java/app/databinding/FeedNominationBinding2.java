/*
 * Binds a feed nomination card from a nomination model, like and comment counts, a set of click
 * callbacks and an observed LiveData player. Each setter, or the matching setVariable case, stores
 * its field, ORs one bit into dirtyFlags and requests a rebind. executeBindings snapshots and
 * clears those bits under the instance lock and reads the nomination only when a view that needs
 * it is dirty. It then pushes the values into the header, message, action-button and nomination
 * views through BindingAdapters. Bit 0x20000 is set by invalidateAll and is part of every mask, so
 * a full invalidation rebinds every view.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.BindingAdapters;
import app.ui.click.PositionClickListener;
import d.a.a.r.y.a.mention.MentionSpanHost;
import com.google.android.exoplayer2.SimpleExoPlayer;

import com.quaralio.R;
import com.quaralio.lite_android.binding.BindingNominationViewListener;
import com.quaralio.lite_android.io.model.feed.Author;
import com.quaralio.lite_android.io.model.feed.FeedEventNomination;
import com.quaralio.lite_android.io.model.feed.FeedMessage;
import com.quaralio.lite_android.io.model.feed.ParentNomination;
import com.quaralio.lite_android.ui.view.FeedStyleableExpandTextView;
import com.quaralio.lite_android.ui.view.feed.FeedActionButtonsView;
import com.quaralio.lite_android.ui.view.feed.FeedItemHeaderView;
import com.quaralio.lite_android.ui.view.feed.FeedItemNominationMultipleView;
import com.quaralio.lite_android.ui.view.feed.FeedItemNominationView;
import com.quaralio.lite_android.ui.view.feed.ImagesGridView;

/**
 * Implementing the position-click callback lets the root layout's PositionClickListener, created
 * with id 1, land in onItemClick below.
 */
public class FeedNominationBinding2 extends FeedNominationBinding implements PositionClickListener.OnItemClickCallback {

    /*flag mapping
        flag 0 (0x1L): liveData
        flag 1 (0x2L): liked
        flag 2 (0x4L): nomination
        flag 3 (0x8L): onLikeClick
        flag 4 (0x10L): onHeaderClick
        flag 5 (0x20L): onCommentClick
        flag 6 (0x40L): onLikesCountClick
        flag 7 (0x80L): mentionListener
        flag 8 (0x100L): likesCount
        flag 9 (0x200L): onItemClick
        flag 10 (0x400L): onPrepareAnimation
        flag 11 (0x800L): profileClickListener
        flag 12 (0x1000L): onReportClick
        flag 13 (0x2000L): onShareClick
        flag 14 (0x4000L): attachmentClickListener
        flag 15 (0x8000L): highlighted
        flag 16 (0x10000L): commentsCount
        flag 17 (0x20000L): null
    flag mapping end*/
    // views
    public final FeedActionButtonsView actionButtons;
    /**
     * Created once in the constructor with this binding and id 1, and attached to rootLayout only
     * on a full rebind, because this listener object never changes afterward.
     */
    public final View.OnClickListener clickCallback;

    public FeedNominationBinding2(DataBindingComponent bindingComponent, View root) {
        // Six binding slots are allocated, matching the indices 0 to 5 that the private
        // constructor reads; no included layouts and no id-only views are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private FeedNominationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[1]
            , (CardView) bindings[0]
            , (FeedStyleableExpandTextView) bindings[3]
            , (FeedItemHeaderView) bindings[2]
            , (FeedItemNominationView) bindings[4]
        );
        // mapBindings located these views through their layout tags, so the tags are cleared once
        // each view is held in a field.
        this.rootLayout.setTag(null);
        this.cardView.setTag(null);
        this.actionButtons = (FeedActionButtonsView) bindings[5];
        this.actionButtons.setTag(null);
        this.messageView.setTag(null);
        this.headerView.setTag(null);
        this.nominationView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // that view later.
        root.setTag(R.id.dataBinding, this);
        this.clickCallback = new PositionClickListener(this, 1);

        // Field initialisers run before this body, so dirtyFlags starts at -1 and this call
        // replaces it with the single full-rebind bit 0x20000 before the first executeBindings.
        this.invalidateAll();
    }

    /**
     * flags bitset
     */
    public long dirtyFlags = -1L;


    /**
     * Routes a variable id to its field. Most cases set the field inline, OR in that field's bit,
     * notify with the same id and request a rebind, while ids 47, 52, 51, 39, 23 and 78 go through
     * the typed setters below. An unknown id returns false and leaves all state untouched.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        switch(variableId) {
            case 27 : {
                this.liked = (java.lang.Boolean) value;
                // executeBindings swaps the flag word to zero under this same lock, so every write
                // to it holds the instance monitor.
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(27);
                super.requestRebind();
                break;
            }
            case 26 : {
                this.nomination = (FeedEventNomination) value;
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                notifyPropertyChanged(26);
                super.requestRebind();
                break;
            }
            case 49 : {
                this.onLikeClick = (java.lang.Runnable) value;
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                notifyPropertyChanged(49);
                super.requestRebind();
                break;
            }
            case 40 : {
                this.onHeaderClick = (java.lang.Runnable) value;
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                notifyPropertyChanged(40);
                super.requestRebind();
                break;
            }
            case 42 : {
                this.onCommentClick = (java.lang.Runnable) value;
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                notifyPropertyChanged(42);
                super.requestRebind();
                break;
            }
            case 50 : {
                this.onLikesCountClick = (java.lang.Runnable) value;
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                notifyPropertyChanged(50);
                super.requestRebind();
                break;
            }
            case 33 : {
                this.mentionListener = (MentionSpanHost.OnMentionClickListener) value;
                synchronized(this) {
                    dirtyFlags |= 0x80L;
                }
                notifyPropertyChanged(33);
                super.requestRebind();
                break;
            }
            case 28 : {
                this.likesCount = (java.lang.Integer) value;
                synchronized(this) {
                    dirtyFlags |= 0x100L;
                }
                notifyPropertyChanged(28);
                super.requestRebind();
                break;
            }
            case 47 : {
                // Id 47 stores into onItemClick under bit 0x200; that runnable is used both by the
                // message view and by clicks on the root layout.
                this.setOnDetailsClick((java.lang.Runnable) value);
                break;
            }
            case 63 : {
                this.onPrepareAnimation = (java.lang.Runnable) value;
                synchronized(this) {
                    dirtyFlags |= 0x400L;
                }
                notifyPropertyChanged(63);
                super.requestRebind();
                break;
            }
            case 52 : {
                this.setProfileClick((FeedItemNominationView.ProfileClickListener) value);
                break;
            }
            case 51 : {
                // Id 51 stores into onReportClick under bit 0x1000, which reaches the header
                // through bindFeedHeader.
                this.setOnCommentsClick((java.lang.Runnable) value);
                break;
            }
            case 54 : {
                this.onShareClick = (java.lang.Runnable) value;
                synchronized(this) {
                    dirtyFlags |= 0x2000L;
                }
                notifyPropertyChanged(54);
                super.requestRebind();
                break;
            }
            case 39 : {
                this.setAttachmentClick((FeedItemNominationMultipleView.AttachmentClickListener) value);
                break;
            }
            case 23 : {
                // Id 23 goes to setLiked, which stores highlighted under bit 0x8000, while id 27
                // above stores liked under bit 0x2; the two values feed different adapters.
                this.setLiked((java.lang.Boolean) value);
                break;
            }
            case 78 : {
                // Id 78 goes through setPlayer so that the LiveData is registered for change
                // callbacks as well as stored.
                this.setPlayer((LiveData<SimpleExoPlayer>) value);
                break;
            }
            case 7 : {
                this.commentsCount = (java.lang.Integer) value;
                synchronized(this) {
                    dirtyFlags |= 0x10000L;
                }
                notifyPropertyChanged(7);
                super.requestRebind();
                break;
            }
            default : {
                variableSet = false;
                break;
            }
        }
        return variableSet;
    }

    /**
     * Each if-block below tests a mask made of the bits that feed one adapter call, plus 0x20000,
     * and runs when any of those inputs changed. For example, after setVariable(28, 5) only 0x100
     * is dirty, so only the 0x3256a block runs, calling bindActionButtons with the new likes
     * count; every other view is left alone.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them under the lock means a setter that runs during the
        // rest of this pass sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // liked
        java.lang.Boolean liked = this.liked;
        // nomination
        FeedEventNomination nomination = this.nomination;
        // onLikeClick
        java.lang.Runnable onLikeClick = this.onLikeClick;
        // onHeaderClick
        java.lang.Runnable onHeaderClick = this.onHeaderClick;
        // onCommentClick
        java.lang.Runnable onCommentClick = this.onCommentClick;
        // onLikesCountClick
        java.lang.Runnable onLikesCountClick = this.onLikesCountClick;
        // mentionListener
        MentionSpanHost.OnMentionClickListener mentionListener = this.mentionListener;
        // likesCount
        java.lang.Integer likesCount = this.likesCount;
        // onItemClick
        java.lang.Runnable onItemClick = this.onItemClick;
        // onPrepareAnimation
        java.lang.Runnable onPrepareAnimation = this.onPrepareAnimation;
        // onNominationClick
        FeedItemNominationView.ProfileClickListener onNominationClick = this.profileClickListener;
        // onReportClick
        java.lang.Runnable onReportClick = this.onReportClick;
        // onShareClick
        java.lang.Runnable onShareClick = this.onShareClick;
        // onMultipleAttachmentClick
        FeedItemNominationMultipleView.AttachmentClickListener onMultipleAttachmentClick = this.attachmentClickListener;
        // highlighted
        java.lang.Boolean highlighted1 = this.highlighted;
        // liveData
        LiveData<SimpleExoPlayer> liveData = this.liveData;
        // commentsCount
        java.lang.Integer commentsCount = this.commentsCount;
        // liked.booleanValue()
        boolean likedBooleanValue = ((dirtyFlags & 0x3256aL) != 0) ? ViewDataBinding.safeUnbox(liked) : false;
        // nomination.feedMessage
        FeedMessage nominationFeedMessage = null;
        // nomination.author
        Author nominationAuthor = null;
        // nomination.updatedAt
        long nominationUpdatedAt = 0;
        // nomination.parent
        ParentNomination nominationParent = null;
        // nomination.parent.message
        java.lang.String parentMessage = null;
        // parent message is not empty
        boolean parentMessageNotEmpty = false;
        // author.profileImageUrl
        java.lang.String authorProfileImageUrl = null;
        // transitionName
        java.lang.String transitionName = null;
        // author.initials
        java.lang.String authorInitial = null;
        // nomination.id
        long nominationId = 0;
        // videoPlayer
        SimpleExoPlayer videoPlayer = null;

        // 0x2da94 is the union of the four nomination-dependent masks tested inside and further
        // down, so the model getters are skipped entirely when only counts, likes or the player
        // changed.
        if ((dirtyFlags & 0x2da94L) != 0) {
            // The feed message is read only for the message view's mask, which covers the
            // nomination, the mention listener and the item click.
            if (((dirtyFlags & 0x20284L) != 0) && (nomination != null)) {
                // read nomination.feedMessage
                nominationFeedMessage = nomination.getFeedMessage();
            }
            // Author and timestamp feed only bindFeedHeader. With a null nomination or a null
            // author they stay null and 0, and the header receives those defaults.
            if ((dirtyFlags & 0x29014L) != 0) {
                if (nomination != null) {
                    // read nomination.author
                    nominationAuthor = nomination.getAuthor();
                    // read nomination.updatedAt
                    nominationUpdatedAt = nomination.getUpdatedAt();
                }

                if (nominationAuthor != null) {
                    // read author.profileImageUrl
                    authorProfileImageUrl = nominationAuthor.getProfileImageUrl();
                    // read author.initials
                    authorInitial = nominationAuthor.getGetInitials();
                }
            }
            // Parent and id depend only on the nomination bit. For a null nomination the id stays
            // 0, so the transition name becomes cvContainer0.
            if ((dirtyFlags & 0x20004L) != 0) {
                if (nomination != null) {
                    // read nomination.parent
                    nominationParent = nomination.getParent();
                    // read nomination.id
                    nominationId = nomination.getId();
                }

                if (nominationParent != null) {
                    // read nomination.parent.message
                    parentMessage = nominationParent.getMessage();
                }

                // read "cvContainer" + nomination.id
                transitionName = "cvContainer" + nominationId;
                // True for a null parent or a null message as well as for a non-empty message;
                // only an empty string yields false. For example, a parent with message "" passes
                // false to setVisible, while a null parent passes true.
                parentMessageNotEmpty = !(parentMessage != null ? parentMessage.isEmpty() : false);
            }
        }
        // highlighted.booleanValue()
        boolean highlighted = ((dirtyFlags & 0x29014L) != 0) ? ViewDataBinding.safeUnbox(highlighted1) : false;
        // The player is read from the LiveData only when bit 0x1 is set, either by setPlayer or by
        // onFieldChange; a null LiveData leaves videoPlayer null.
        if (((dirtyFlags & 0x20001L) != 0) && (liveData != null)) {
            // read liveData.value
            videoPlayer = liveData.getValue();
        }
        // The root listener object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x20000L) != 0) {
                this.rootLayout.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0x20004L) != 0) {
                // setTransitionName exists from API 21, so older builds skip it.
                if (ViewDataBinding.getBuildSdkInt() >= 21) {
                    this.cardView.setTransitionName(transitionName);
                }
                BindingAdapters.setVisible(this.messageView, parentMessageNotEmpty);
                // Both bindNominationHeader here and bindFeedHeader below write to headerView;
                // when both masks are dirty, as on a full rebind, this call runs first.
                BindingAdapters.bindNominationHeader(this.headerView, nomination);
        }
        // All action-button inputs go through one adapter call, so a change to any of the nine
        // bits in 0x3256a passes every current value again, with a null liked unboxed to false.
        if ((dirtyFlags & 0x3256aL) != 0) {
                BindingAdapters.bindActionButtons(this.actionButtons, likedBooleanValue, likesCount, commentsCount, onLikeClick, onCommentClick, onShareClick, onLikesCountClick, onPrepareAnimation);
        }
        if ((dirtyFlags & 0x20284L) != 0) {
                // The same onItemClick runnable is passed here that root-layout clicks run; the
                // trailing false, false and null are constants for this card.
                BindingAdapters.bindFeedMessage(this.messageView, nominationFeedMessage, mentionListener, onItemClick, false, false, null);
        }
        if ((dirtyFlags & 0x29014L) != 0) {
                // A null highlighted is unboxed to false; the literal 24f and the two null
                // arguments are constants for this card.
                BindingAdapters.bindFeedHeader(this.headerView, authorProfileImageUrl, authorInitial, 24f, null, onHeaderClick, null, nominationUpdatedAt, highlighted, onReportClick);
        }
        if ((dirtyFlags & 0x20001L) != 0) {
                // The grid is looked up inside nominationView by its id each time the player
                // changes, instead of being held in a field.
                FeedItemNominationView view = this.nominationView;
                // A null player clears the grid's previous player.
                ImagesGridView imagesGrid = (ImagesGridView) view._$_findCachedViewById(R.id.vImageGrid);
                imagesGrid.setPlayer(videoPlayer);
        }
        // With a null nomination this block does nothing, so the nomination view keeps the event
        // and listeners it had from the previous binding.
        if ((dirtyFlags & 0x24804L) != 0) {
                FeedItemNominationView view = this.nominationView;
                if (nomination != null) {
                    view.setFeedEvent(nomination);
                    view.setOnAttachmentClick(onMultipleAttachmentClick);
                    // A new BindingNominationViewListener is created on each pass, wrapping
                    // whatever profile listener is currently stored, null included.
                    view.setOnProfileClick(new BindingNominationViewListener(onNominationClick));
                }
        }
    }
    /**
     * Stores into highlighted and sets bit 0x8000, so only the 0x29014 header block reruns; liked
     * itself is set through id 27.
     */
    @Override
    public void setLiked(java.lang.Boolean Highlighted) {
        this.highlighted = Highlighted;
        synchronized(this) {
            dirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Bit 0x4000 is tested only by the 0x24804 nomination-view block, so the listener is applied
     * only when a nomination is present.
     */
    @Override
    public void setAttachmentClick(FeedItemNominationMultipleView.AttachmentClickListener OnMultipleAttachmentClick) {
        this.attachmentClickListener = OnMultipleAttachmentClick;
        synchronized(this) {
            dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    /**
     * Stores onItemClick under bit 0x200. Root-layout clicks read the field directly, so they see
     * the new runnable even before the rebind runs.
     */
    @Override
    public void setOnDetailsClick(java.lang.Runnable OnItemClick) {
        this.onItemClick = OnItemClick;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    /**
     * Stores onReportClick under bit 0x1000, which reruns only the feed-header block.
     */
    @Override
    public void setOnCommentsClick(java.lang.Runnable OnReportClick) {
        this.onReportClick = OnReportClick;
        synchronized(this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    /**
     * Stores profileClickListener under bit 0x800; on the next nomination-view bind it is wrapped
     * in a new BindingNominationViewListener.
     */
    @Override
    public void setProfileClick(FeedItemNominationView.ProfileClickListener OnNominationClick) {
        this.profileClickListener = OnNominationClick;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    /**
     * Registers the LiveData at local field 0 before storing it, so later value changes arrive in
     * onFieldChange with slot 0 and set bit 0x1 again. A new LiveData replaces the earlier
     * registration at that slot.
     */
    @Override
    public void setPlayer(LiveData<SimpleExoPlayer> Data) {
        super.updateLiveDataRegistration(0, Data);
        this.liveData = Data;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    /**
     * Called by the PositionClickListener with id 1. The id and the view are ignored, and the
     * current onItemClick runnable runs, or nothing happens when it is null.
     */
    @Override
    public final void onItemClick(int id, View __methodArgument) {
        // onItemClick
        java.lang.Runnable onItemClick = this.onItemClick;
        if((onItemClick != null ? 1 : 0) != 0) {
            onItemClick.run();
        }
    }
    /**
     * True from any setter or invalidateAll until the next executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigns 0x20000 rather than ORing it in; since every mask includes that bit, the next pass
     * rebinds every view whatever other bits were pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20000L;
        }
        super.requestRebind();
    }
    /**
     * Only local field 0, the player LiveData, is observed. A change with field id 0 marks bit 0x1
     * and returns true so that a rebind is scheduled; any other slot or field id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        LiveData<?> data = (LiveData<?>) object;
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }
}
