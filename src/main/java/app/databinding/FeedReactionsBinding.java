/*
 * Binds a feed reaction card: an action-button row driven by like state, counts and click
 * callbacks, plus an image grid showing the attachments of the reaction's parent, with an item
 * click listener. Each setVariable branch stores its value, and most also set a dirty bit and
 * request a rebind. executeBindings clears the bits under the lock and calls only the
 * BindingAdapters methods whose masks match. No LiveData or observable fields are used, so
 * onFieldChange never marks anything, and updates come from setVariable or invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BindingAdapters;
import d.a.a.r.y.a.mention.MentionSpanHost;

import com.quaralio.R;
import com.quaralio.lite_android.io.model.feed.FeedAttachment;
import com.quaralio.lite_android.io.model.feed.FeedEventReaction;
import com.quaralio.lite_android.io.model.feed.ReactionParent;
import com.quaralio.lite_android.ui.view.feed.FeedActionButtonsView;
import com.quaralio.lite_android.ui.view.feed.ImagesGridView;

import java.util.List;

@SuppressWarnings("unchecked")
public class FeedReactionsBinding extends FeedEventBinding  {

    /**
     * The only view field declared here; the root layout and image grid are passed to the
     * superclass from bind positions 0 and 1.
     */
    public final FeedActionButtonsView feedActionButtons;

    public FeedReactionsBinding(DataBindingComponent bindingComponent, View root) {
        // Three bind positions are mapped: root layout, image grid and action buttons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private FeedReactionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields, since nothing in this layout is observed.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImagesGridView) bindings[1]);
        this.rootLayout.setTag(null);
        this.feedActionButtons = (FeedActionButtonsView) bindings[2];
        this.feedActionButtons.setTag(null);
        this.imagesGrid.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is the rebind-all bit and is part of every mask tested in
                // executeBindings.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // A recognised id stores its value, sets its own bit and notifies property listeners
        // before scheduling a rebind; the bit layout is listed at the end of the class.
        if (27 == variableId) {
            this.isLiked = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(27);
            requestRebind();
        }
        else if (2 == variableId) {
            this.imageListener = (ImagesGridView.OnItemClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else if (15 == variableId) {
            this.feedEvent = (FeedEventReaction) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(15);
            requestRebind();
        }
        else if (49 == variableId) {
            this.onLikeClick = (Runnable) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(49);
            requestRebind();
        }
        else if (54 == variableId) {
            this.onShareClick = (Runnable) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(54);
            requestRebind();
        }
        else if (42 == variableId) {
            this.onCommentClick = (Runnable) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(42);
            requestRebind();
        }
        else if (50 == variableId) {
            this.onMoreClick = (Runnable) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(50);
            requestRebind();
        }
        else if (23 == variableId) {
            // dark theme flag is accepted but not used by this layout
            Boolean isDarkTheme = (Boolean) variable;
        }
        else if (33 == variableId) {
            this.reactionState = (MentionSpanHost.OnMentionClickListener) variable;
        }
        else if (7 == variableId) {
            this.commentCount = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(7);
            requestRebind();
        }
        else if (28 == variableId) {
            this.likeCount = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            notifyPropertyChanged(28);
            requestRebind();
        }
        else if (63 == variableId) {
            this.onImageClick = (Runnable) variable;
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            notifyPropertyChanged(63);
            requestRebind();
        }
        else {
            // Unknown ids return false, so callers can tell the variable is not part of this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the lock, so changes made during this pass schedule
            // another one.
            mDirtyFlags = 0;
        }
        boolean isLiked = false;
        Boolean isLikedBoxed = this.isLiked;
        ImagesGridView.OnItemClickListener imageListener = this.imageListener;
        FeedEventReaction feedEvent = this.feedEvent;
        List<FeedAttachment> feedEventParentAttachments = null;
        Runnable onLikeClick = this.onLikeClick;
        Runnable onShareClick = this.onShareClick;
        Runnable onCommentClick = this.onCommentClick;
        Runnable onMoreClick = this.onMoreClick;
        Integer commentCount = this.commentCount;
        Integer likeCount = this.likeCount;
        Runnable onImageClick = this.onImageClick;
        ReactionParent feedEventParent = null;

        // 0x1e79 is the union of isLiked, onLikeClick, onShareClick, onCommentClick, onMoreClick,
        // commentCount, likeCount, onImageClick and rebind all; the whole button row is rebound if
        // any of them changes.
        if ((dirtyFlags & 0x1e79L) != 0) {
                // safeUnbox turns a null Boolean into false, so an unset like state is drawn as
                // not liked.
                isLiked = ViewDataBinding.safeUnbox(isLikedBoxed);
        }
        // 0x1004 is feedEvent or rebind all.
        if ((dirtyFlags & 0x1004L) != 0) {
                if (feedEvent != null) {
                    // read feedEvent.getParent()
                    feedEventParent = feedEvent.getReactionParent();
                }
                // A null event or a null parent leaves the attachment list null, and that null is
                // passed on to setAttachments.
                if (feedEventParent != null) {
                    // read feedEvent.parent.attachments
                    feedEventParentAttachments = feedEventParent.getAttachments();
                }
        }
        if ((dirtyFlags & 0x1e79L) != 0) {
            BindingAdapters.bindActionButtons(this.feedActionButtons, isLiked, likeCount, commentCount, onLikeClick, onCommentClick, onShareClick, onMoreClick, onImageClick);
        }
        if ((dirtyFlags & 0x1004L) != 0) {
            BindingAdapters.setAttachments(this.imagesGrid, feedEventParentAttachments);
        }
        // 0x1002 is imageListener or rebind all, so the listener is reapplied independently of the
        // attachments.
        if ((dirtyFlags & 0x1002L) != 0) {
            BindingAdapters.setImageClickListener(this.imagesGrid, imageListener);
        }
    }

    /* dirty flags:
        0x1L: isLiked
        0x2L: imageListener
        0x4L: feedEvent
        0x8L: onLikeClick
        0x10L: onShareClick
        0x20L: onCommentClick
        0x40L: onMoreClick
        0x200L: commentCount
        0x400L: likeCount
        0x800L: onImageClick
        0x1000L: rebind all
    */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
