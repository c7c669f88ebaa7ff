/*
 * Binds one feed post card from six inputs: a CreatedPost, a comment count, a message, an expanded
 * flag and two Runnable callbacks. Each input is stored on a FeedMessageBinding2 field by its own
 * setter, which also raises its own bit in mDirtyFlags and requests a rebind. executeBindings
 * snapshots and clears the bits, reads every field once, then calls BindingAdapters only for the
 * groups whose bits are set. Post data drives the header, the image grid and message visibility;
 * count, expanded flag and callbacks drive the upload actions view; the message drives the message
 * text. The action buttons are bound only on a full invalidate, with fixed false, zero and null
 * arguments. No observable fields are tracked, so every update arrives through the setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BindingAdapters;
import app.feed.model.CreatedPost;
import com.quaralio.R;
import com.quaralio.lite_android.io.model.feed.FeedMessage;
import com.quaralio.lite_android.io.model.gallery_items.MediaItem;
import com.quaralio.lite_android.ui.view.FeedStyleableExpandTextView;
import com.quaralio.lite_android.ui.view.feed.FeedActionButtonsView;
import com.quaralio.lite_android.ui.view.feed.FeedItemHeaderView;
import com.quaralio.lite_android.ui.view.feed.FeedUploadActionsView;
import com.quaralio.lite_android.ui.view.feed.ImagesGridView;

import java.util.List;

public class FeedItemBinding extends FeedMessageBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public final FeedActionButtonsView mActionButtons;
    public final FeedUploadActionsView mUploadActions;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.clContainer has no expression but still needs its slot, index 6 of the 7 that
        // mapBindings fills.
        sViewsWithIds.put(R.id.clContainer, 6);
    }
    /**
     * Bits: 1 post, 2 comment count, 4 more-click, 8 message, 16 expanded, 32 expand-click, 64
     * full invalidate. The starting -1 is replaced by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public FeedItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FeedItemBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        // The 0 is the observed local field count. b[0] is the card root passed up as cardView,
        // and b[6] is the container mapped by id.
        super(bindingComponent, root, 0,
              (ConstraintLayout) b[6],
              (CardView) b[0],
              (FeedStyleableExpandTextView) b[2],
              (FeedItemHeaderView) b[1],
              (ImagesGridView) b[3]);

        super.cardView.setTag(null);
        this.mActionButtons = ((FeedActionButtonsView) b[4]);
        this.mActionButtons.setTag(null);
        this.mUploadActions = ((FeedUploadActionsView) b[5]);
        this.mUploadActions.setTag(null);
        super.messageText.setTag(null);
        super.headerView.setTag(null);
        super.imagesGrid.setTag(null);
        // Registering under R.id.dataBinding lets the library recover this binding from the root
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long rebindDirtyFlags;
        CharSequence feedModelMessage;
        Integer numComments;
        List<MediaItem> feedModelGalleryItems;
        String feedModelProfileImageUrl;
        String feedModelUserFullName;
        boolean feedModelMessageIsEmpty;
        boolean messageVisible;
        long feedModelCreatedTime;
        CreatedPost feedModel;
        Runnable onMoreClick;

        FeedMessage.Message msg;

        Boolean isExpanded;
        Runnable onExpandClick;

        // Reading and clearing under the lock means a setter that runs during this pass leaves its
        // bit set for the next pass instead of losing it.
        synchronized (this) {
            rebindDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        feedModel = super.feedViewModel;
        numComments = super.commentCount;
        onMoreClick = super.onMoreClick;
        msg = super.message;
        isExpanded = super.expanded;
        onExpandClick = super.onExpandClick;

        // Mask 65 is the post bit 1 plus the invalidate bit 64.
        long feedModelDirty = rebindDirtyFlags & 65L;
        if (feedModelDirty != 0L) {

            if (feedModel != null) {
                feedModelGalleryItems = feedModel.galleryItems;
                feedModelProfileImageUrl = feedModel.profileImageUrl;
                feedModelUserFullName = feedModel.userFullName;
                feedModelMessage = feedModel.message;
                feedModelCreatedTime = feedModel.createdTime;
            } else {
                feedModelCreatedTime = 0L;
                feedModelUserFullName = null;
                feedModelMessage = null;
                feedModelGalleryItems = null;
                feedModelProfileImageUrl = null;
            }

            String messageText = feedModelMessage != null?feedModelMessage.toString():null;

            // A null message counts as not empty, so a missing post or message still leaves the
            // text visible; only an empty string hides it. Example: message "" gives isEmpty true
            // and messageVisible false.
            feedModelMessageIsEmpty = (messageText != null?messageText.isEmpty():false);
            messageVisible = !feedModelMessageIsEmpty;
        } else {
            // These defaults never reach a view, because every use of them below is guarded by the
            // same feedModelDirty check.
            messageVisible = false;
            feedModelCreatedTime = 0L;
            feedModelGalleryItems = null;
            feedModelProfileImageUrl = null;
            feedModelUserFullName = null;
        }

        // Mask 118 is 2+4+16+32+64: count, more-click, expanded, expand-click and invalidate.
        // Example: after setCommentCount alone the flags are 2, so 2 & 118 is nonzero, 2 & 65 and
        // 2 & 72 are zero, and only bindUploadActions runs.
        long uploadActionsDirty = rebindDirtyFlags & 118L;
        int commentCountValue;
        boolean expandedValue;

        if (uploadActionsDirty != 0L) {
            // safeUnbox turns a null Integer into 0 and a null Boolean into false, so unset inputs
            // bind as zero comments and collapsed.
            commentCountValue = ViewDataBinding.safeUnbox(numComments);
            expandedValue = ViewDataBinding.safeUnbox(isExpanded);
        } else {
            commentCountValue = 0;
            expandedValue = false;
        }

        // Mask 72 is the message bit 8 plus the invalidate bit 64.
        long messageDirty = rebindDirtyFlags & 72L;

        // Only the invalidate bit reaches this call, so setters never rebind the action buttons.
        if ((rebindDirtyFlags & 64L) != 0L) {
            BindingAdapters.bindActionButtons(this.mActionButtons, false, 0, 0,
                                              null, null, null, null, null);
        }

        if (uploadActionsDirty != 0L) {
            BindingAdapters.bindUploadActions(this.mUploadActions, onExpandClick, onMoreClick, commentCountValue, expandedValue);
        }

        if (feedModelDirty != 0L) {
            BindingAdapters.setTextVisible(super.messageText, messageVisible);
            // The user's full name is passed in two different argument positions.
            BindingAdapters.bindFeedHeader(super.headerView, feedModelProfileImageUrl,
                                           null, 24.0F,
                                           feedModelUserFullName,
                                           null,
                                           feedModelUserFullName,
                                           feedModelCreatedTime,
                                           true,
                                           null);
            BindingAdapters.setImages(super.imagesGrid, feedModelGalleryItems);
        }

        if (messageDirty != 0L) {
            // The text comes from the message set through setMessage, not from the post's own
            // message, which only decides visibility above.
            BindingAdapters.bindMessage(super.messageText, msg, null, null, false, false, null);
        }

    }

    /**
     * Each known id goes to its typed setter, which casts the value; an unknown id returns false
     * and changes nothing. A value of the wrong type for a known id fails with ClassCastException
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable_) {
        if (26 == variableId) {
            setFeedViewModel((CreatedPost) variable_);
        } else if (30 == variableId) {
            setCommentCount((Integer) variable_);
        } else if (44 == variableId) {
            setOnMoreClick((Runnable) variable_);
        } else if (16 == variableId) {
            setMessage((FeedMessage.Message) variable_);
        } else if (24 == variableId) {
            setExpanded((Boolean) variable_);
        } else if (59 == variableId) {
            setOnExpandClick((Runnable) variable_);
        } else {
            return false;
        }

        return true;
    }

    @Override
    public void setMessage(@Nullable FeedMessage.Message var1) {
        super.message = var1;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setExpanded(@Nullable Boolean var1) {
        super.expanded = var1;
        synchronized (this) {
            this.mDirtyFlags |= 0x10;
        }
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setFeedViewModel(@Nullable CreatedPost var1) {
        super.feedViewModel = var1;
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setCommentCount(@Nullable Integer var1) {
        super.commentCount = var1;
        synchronized (this) {
            this.mDirtyFlags |= 0x2;
        }
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setOnMoreClick(@Nullable Runnable var1) {
        super.onMoreClick = var1;
        synchronized (this) {
            this.mDirtyFlags |= 0x4;
        }
        this.notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setOnExpandClick(@Nullable Runnable var1) {
        super.onExpandClick = var1;
        synchronized (this) {
            this.mDirtyFlags |= 0x20;
        }
        this.notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 64 is set, and every group mask above includes it, so the next pass binds
            // all views.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered, since the count passed to super is 0, so there is never
        // a field change to handle.
        return false;
    }
}
