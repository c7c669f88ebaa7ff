/*
 * Binds a feed reaction card that adds an image grid with video playback to the header and action
 * buttons. Plain variables go through setVariable or the overridden setters, each setting a dirty
 * bit and requesting a rebind. The player LiveData is also registered as observable local field 0,
 * so a new player value sets bit 0x1 through onFieldChange. executeBindings takes and clears the
 * bits, derives author, timestamp, attachments and transition name from the reaction, and updates
 * each view only when a bit in its mask is set. Bit 0x8000 comes only from invalidateAll and is in
 * every mask.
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
import app.ui.video.BaseVideoPlaybackView;

import com.quaralio.R;
import com.quaralio.lite_android.io.model.feed.Author;
import com.quaralio.lite_android.io.model.feed.FeedAttachment;
import com.quaralio.lite_android.io.model.feed.FeedEventReaction;
import com.quaralio.lite_android.io.model.feed.ReactionParent;
import com.quaralio.lite_android.ui.view.feed.FeedActionButtonsView;
import com.quaralio.lite_android.ui.view.feed.FeedItemHeaderView;
import com.quaralio.lite_android.ui.view.feed.ImagesGridView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import app.database.util.TextHelper;

import java.util.List;

public class FeedReactionItemBinding extends FeedReactionBinding implements PositionClickListener.OnItemClickCallback {

    /**
     * Bits are 0x1 player LiveData, 0x2 enabled, 0x4 reaction, 0x8 comment, 0x10 share, 0x20 edit,
     * 0x40 delete, 0x100 likes count, 0x200 like, 0x400 more, 0x800 image click, 0x1000
     * likes-count click, 0x2000 view, 0x4000 comments count and 0x8000 full invalidate.
     */
    public long mDirtyFlags = -1L;
    public final FeedActionButtonsView actionButtons;
    public final View.OnClickListener mCallback7;

    public FeedReactionItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private FeedReactionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the observed player LiveData.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[1]
            , (CardView) bindings[0]
            , (FeedItemHeaderView) bindings[2]
            , (ImagesGridView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.cardView.setTag(null);
        this.actionButtons = (FeedActionButtonsView) bindings[4];
        this.actionButtons.setTag(null);
        this.headerView.setTag(null);
        this.imagesGrid.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback7 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8000 alone is enough for a full refresh because every mask in executeBindings
                // includes it.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, by setLiveData. Returning true from the handler lets
        // ViewDataBinding schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDataBinderLiveData((LiveData<SimpleExoPlayer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataBinderLiveData(LiveData<SimpleExoPlayer> DataBinderLiveData, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            this.enabled = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(27);
            requestRebind();
        }
        else if (26 == variableId) {
            this.reaction = (FeedEventReaction) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(26);
            requestRebind();
        }
        else if (49 == variableId) {
            this.onCommentClick = (Runnable) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(49);
            requestRebind();
        }
        else if (40 == variableId) {
            this.onShareClick = (Runnable) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(40);
            requestRebind();
        }
        else if (42 == variableId) {
            this.onEditClick = (Runnable) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(42);
            requestRebind();
        }
        else if (50 == variableId) {
            this.onDeleteClick = (Runnable) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(50);
            requestRebind();
        }
        else if (33 == variableId) {
            // The mention listener is only stored: no dirty bit, notification or rebind follows,
            // and executeBindings does not read it.
            this.feedItem = (MentionSpanHost.OnMentionClickListener) variable;
        }
        else if (28 == variableId) {
            this.likesCount = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(28);
            requestRebind();
        }
        else if (47 == variableId) {
            // Ids 47, 2, 51 and 78 go through the public setters, so binding by id and calling a
            // setter set the same bit and send the same notification.
            setClickRunnable1((Runnable) variable);
        }
        else if (63 == variableId) {
            this.onMoreClick = (Runnable) variable;
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            notifyPropertyChanged(63);
            requestRebind();
        }
        else if (2 == variableId) {
            setImageClickListener((ImagesGridView.OnItemClickListener) variable);
        }
        else if (51 == variableId) {
            setClickRunnable2((Runnable) variable);
        }
        else if (54 == variableId) {
            this.onViewClick = (Runnable) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            notifyPropertyChanged(54);
            requestRebind();
        }
        else if (78 == variableId) {
            setLiveData((LiveData<SimpleExoPlayer>) variable);
        }
        else if (7 == variableId) {
            this.commentsCount = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            notifyPropertyChanged(7);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageClickListener(ImagesGridView.OnItemClickListener ImageClickListener) {
        this.imageClickListener = ImageClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }
    @Override
    public void setClickRunnable1(Runnable OnLikeClick) {
        this.onLikeClick = OnLikeClick;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(47);
        requestRebind();
    }
    @Override
    public void setClickRunnable2(Runnable OnLikesCountClick) {
        this.onLikesCountClick = OnLikesCountClick;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(51);
        requestRebind();
    }
    @Override
    public void setLiveData(LiveData<SimpleExoPlayer> LiveData) {
        // Registering before storing moves the slot 0 observer to this LiveData, so later player
        // values reach onFieldChange.
        updateLiveDataRegistration(0, LiveData);
        this.liveData = LiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean enabled = this.enabled;
        FeedEventReaction reaction = this.reaction;
        Runnable onCommentClick = this.onCommentClick;
        Runnable onShareClick = this.onShareClick;
        Runnable onEditClick = this.onEditClick;
        Runnable onDeleteClick = this.onDeleteClick;
        Integer likesCount = this.likesCount;
        Runnable onMoreClick = this.onMoreClick;
        ImagesGridView.OnItemClickListener imageClickListener = this.imageClickListener;
        Runnable onLikesCountClick = this.onLikesCountClick;
        Runnable onViewClick = this.onViewClick;
        LiveData<SimpleExoPlayer> liveData = this.liveData;
        Integer commentsCount = this.commentsCount;
        // 0xe56a covers enabled, the comment, edit, delete, more and view callbacks, both counts,
        // and full invalidate. The like bit 0x200 is not included because onItemClick reads that
        // callback directly.
        long actionButtonsFlags = dirtyFlags & 0xe56aL;
        boolean reactionIsEditable = false;
        boolean enabledValue = actionButtonsFlags != 0L ? ViewDataBinding.safeUnbox(enabled) : false;
        // 0x9014 covers reaction, share, likes-count click and full invalidate. A null reaction
        // gives timestamp 0, not editable, and null author data.
        long headerFlags = dirtyFlags & 0x9014L;
        String profileImageUrl;
        String initials;
        String transitionName;
        long updatedAt;
        List<FeedAttachment> attachments;
        if (headerFlags != 0L) {
            Author author;
            if (reaction != null) {
                reactionIsEditable = reaction.isEditable();
                author = reaction.getAuthor();
                updatedAt = reaction.getUpdatedAt();
            } else {
                updatedAt = 0L;
                author = null;
            }
            if (author != null) {
                profileImageUrl = author.getProfileImageUrl();
                initials = author.getGetInitials();
            } else {
                initials = null;
                profileImageUrl = null;
            }
            // Attachments and the transition name depend only on the reaction. A header-only
            // change, such as a new share callback, leaves them null here, and the 0x8004 guard
            // below keeps those nulls from being applied.
            if ((dirtyFlags & 0x8004L) != 0L) {
                ReactionParent reactionParent;
                long reactionId;
                if (reaction != null) {
                    reactionParent = reaction.getReactionParent();
                    reactionId = reaction.getId();
                } else {
                    reactionId = 0L;
                    reactionParent = null;
                }
                if (reactionParent != null) {
                    // A reaction with no parent gives null attachments.
                    attachments = reactionParent.getAttachments();
                } else {
                    attachments = null;
                }
                // Uses the reaction id, or 0 when reaction is null.
                transitionName = TextHelper.concat("cvContainer", reactionId);
            } else {
                transitionName = null;
                attachments = null;
            }
        } else {
            transitionName = null;
            initials = null;
            profileImageUrl = null;
            updatedAt = 0L;
            reactionIsEditable = false;
            attachments = null;
        }
        long imageClickFlags = dirtyFlags & 0x8800L;
        long playerFlags = dirtyFlags & 0x8001L;
        // The player is read from the LiveData only when it changed or on a full invalidate. A
        // null LiveData gives a null player.
        SimpleExoPlayer currentPlayer = playerFlags != 0L && liveData != null ? liveData.getValue() : null;
        if ((dirtyFlags & 0x8000L) != 0L) {
            this.rootLayout.setOnClickListener(this.mCallback7);
        }
        if ((dirtyFlags & 0x8004L) != 0L) {
            // setTransitionName exists only from API 21.
            if (getBuildSdkInt() >= 21) {
                    this.cardView.setTransitionName(transitionName);
            }
            BindingAdapters.bindFeedEvent(this.headerView, reaction);
            BindingAdapters.setAttachments(this.imagesGrid, attachments);
        }
        if (actionButtonsFlags != 0L) {
            BindingAdapters.bindActionButtons(this.actionButtons, enabledValue, likesCount, commentsCount, onCommentClick, onEditClick, onViewClick, onDeleteClick, onMoreClick);
        }
        if (headerFlags != 0L) {
            // Unlike in the prize card, the header here also gets the editable flag and the
            // likes-count click callback in its last two arguments.
            BindingAdapters.setHeader(this.headerView, profileImageUrl, initials, 24f, null, onShareClick, null, updatedAt, reactionIsEditable, onLikesCountClick);
        }
        if (imageClickFlags != 0L) {
            // Runs only when the image-click listener changed or on a full invalidate.
            BindingAdapters.setImageClickListener(this.imagesGrid, imageClickListener);
        }
        if (playerFlags != 0L) {
            BaseVideoPlaybackView playbackView = this.imagesGrid;
            // A null value clears the player already on imagesGrid.
            playbackView.setPlayer(currentPlayer);
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        // Read at click time, and a null callback makes the root click a no-op.
        Runnable onLikeClick = this.onLikeClick;
        boolean onLikeClickJavaLangObjectNull = (onLikeClick) != (null);
        if (onLikeClickJavaLangObjectNull) {
            onLikeClick.run();
        }
    }
}
