/*
 * Binds one feed attachment card: an image, a video badge, a row of action buttons and a click on
 * the image. Each setter stores its value, ORs in its own dirty bit and requests a rebind.
 * executeBindings then copies and clears the flags under the lock and updates only the views whose
 * mask matches. The attachment's resource type decides which URL the image loads. The expanded
 * flag, the counts and the click runnables all go to a single BindingAdapters.bindActionButtons
 * call. The image's click listener is mCallback5, built with this binding as its PositionCallback.
 * onPosition passes the current attachment to the attachmentClick consumer, which it reads at that
 * moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BindingAdapters;
import app.ui.click.PositionRunnable;
import com.quaralio.R;
import com.quaralio.lite_android.commonToMainProject.domainmodels.feed.Attachment;
import com.quaralio.lite_android.io.enums.GridContentType;
import com.quaralio.lite_android.io.model.feed.FeedAttachment;
import com.quaralio.lite_android.ui.view.ShimmerImageView;
import com.quaralio.lite_android.ui.view.feed.FeedActionButtonsView;

public class FeedAttachmentBinding2 extends FeedAttachmentBinding  implements PositionRunnable.PositionCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Only clContainer is found by id, at slot 4. Slots 0 to 3 have no entry, and the array
        // size of 5 passed to mapBindings covers all five.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.clContainer, 4);
    }
    // views
    @NonNull
    public final ImageView videoIcon;
    @NonNull
    public final FeedActionButtonsView actionButtons;
    /**
     * Built once in the constructor, and attached to the image only on a full rebind (bit 0x800),
     * since it never changes.
     */
    @Nullable
    public final java.lang.Runnable mCallback5;

    public FeedAttachmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, VIEWS_WITH_IDS));
    }
    private FeedAttachmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange returns false.
        // Slots 4, 0 and 1 go to the superclass as the container, card and shimmer image; slots 2
        // and 3 are kept in this class.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.quaralio.lite_android.ui.view.ShimmerImageView) bindings[1]
            );
        this.cardView.setTag(null);
        this.imageView.setTag(null);
        this.videoIcon = (android.widget.ImageView) bindings[2];
        this.videoIcon.setTag(null);
        this.actionButtons = (FeedActionButtonsView) bindings[3];
        this.actionButtons.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback5 = new PositionRunnable(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the full-rebind bit. It lies in both mask 0xe7d and mask 0x802, and it
                // is the only bit that reattaches the image click listener.
                mDirtyFlags = 0x800L;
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
        // Each accepted id goes to one typed setter, and an unlisted id returns false. A value of
        // the wrong type fails its cast with a ClassCastException.
        if (27 == variableId) {
            setExpanded((Boolean) variable);
        }
        else if (26 == variableId) {
            setAttachment((FeedAttachment) variable);
        }
        else if (49 == variableId) {
            setOnLikeClicked((Runnable) variable);
        }
        else if (42 == variableId) {
            setOnCommentClicked((Runnable) variable);
        }
        else if (50 == variableId) {
            setOnLikesCountClicked((Runnable) variable);
        }
        else if (28 == variableId) {
            setLikesCount((Integer) variable);
        }
        else if (63 == variableId) {
            setOnPrepareAnimation((Runnable) variable);
        }
        else if (45 == variableId) {
            setAttachmentClick((Consumer<FeedAttachment>) variable);
        }
        else if (51 == variableId) {
            setLikeClickPending((Runnable) variable);
        }
        else if (54 == variableId) {
            setOnShareClicked((Runnable) variable);
        }
        else if (7 == variableId) {
            setCommentsCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setExpanded(@Nullable Boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setAttachment(@Nullable FeedAttachment Attachment) {
        this.mAttachment = Attachment;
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

    public void setOnCommentClicked(@Nullable Runnable OnCommentClicked) {
        this.onCommentClicked = OnCommentClicked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public void setOnLikesCountClicked(@Nullable Runnable OnLikesCountClicked) {
        this.onLikesCountClicked = OnLikesCountClicked;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    public void setLikesCount(@Nullable Integer LikesCount) {
        this.likesCount = LikesCount;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public void setOnPrepareAnimation(@Nullable Runnable OnPrepareAnimation) {
        this.onPrepareAnimation = OnPrepareAnimation;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    public void setAttachmentClick(@Nullable Consumer<FeedAttachment> AttachmentClick) {
        this.attachmentClick = AttachmentClick;
        synchronized(this) {
            // Bit 0x80 is in no mask of executeBindings because onPosition reads the consumer
            // fresh at click time. The rebind requested here updates no view.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    public void setLikeClickPending(@Nullable Runnable LikeClickPending) {
        this.likeClickPending = LikeClickPending;
    }

    public void setOnShareClicked(@Nullable Runnable OnShareClicked) {
        this.onShareClicked = OnShareClicked;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    public void setCommentsCount(@Nullable Integer CommentsCount) {
        this.commentsCount = CommentsCount;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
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
        java.lang.Boolean expanded = mExpanded;
        com.quaralio.lite_android.io.model.feed.FeedAttachment attachment = mAttachment;
        java.lang.Runnable onLikeClicked = this.onLikeClicked;
        java.lang.Runnable onCommentClicked = this.onCommentClicked;
        java.lang.Runnable onLikesCountClicked = this.onLikesCountClicked;
        java.lang.Integer likesCount = this.likesCount;
        java.lang.Runnable onPrepareAnimation = this.onPrepareAnimation;
        Attachment uiAttachment = null;
        java.lang.Runnable onShareClicked = this.onShareClicked;
        boolean uiAttachmentResourceTypeGetInVIDEOBoolean = false;
        java.lang.Integer commentsCount = this.commentsCount;
        boolean expandedBoolean = false;
        java.lang.String uiAttachmentFileUrl = null;
        java.lang.String uiAttachmentThumbnailUrl = null;
        java.lang.String imageUrl = null;

        // Mask 0xe7d holds full rebind plus every input of bindActionButtons: expanded, the four
        // like, comment, likes-count and share runnables, onPrepareAnimation and both counts. A
        // null expanded unboxes to false.
        if ((dirtyFlags & 0xe7dL) != 0) {
            expandedBoolean = ViewDataBinding.safeUnbox(expanded);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            // read attachment.resourceType == GridContentType.VIDEO
            uiAttachmentResourceTypeGetInVIDEOBoolean = (attachment != null ? attachment.getResourceType() : null) == GridContentType.VIDEO;
            // 0x2000: the thumbnail is needed, 0x1000: the file itself is needed
            if (uiAttachmentResourceTypeGetInVIDEOBoolean) {
                // Bits 0x1000 and 0x2000 are set only on the local copy, never on mDirtyFlags, to
                // choose which URL is read below. Whenever mask 0x802 matched, exactly one of them
                // is set.
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
        }
        // This guard holds exactly when mask 0x802 matched, because one of the two selector bits
        // was just set.
        if ((dirtyFlags & 0x3000L) != 0) {
            if (attachment != null) {
                // read attachment.getAttachment()
                uiAttachment = attachment.getAttachment();
            }
            // With a null attachment, uiAttachment stays null, so both URLs stay null and imageUrl
            // is null.
            if ((dirtyFlags & 0x1000L) != 0 && uiAttachment != null) {
                // read attachment.getAttachment().getFileUrl()
                uiAttachmentFileUrl = uiAttachment.getFileUrl();
            }
            if ((dirtyFlags & 0x2000L) != 0 && uiAttachment != null) {
                // read attachment.getAttachment().getThumbnailUrl()
                uiAttachmentThumbnailUrl = uiAttachment.getThumbnailUrl();
            }
        }
        if ((dirtyFlags & 0x802L) != 0) {
            // videos show their thumbnail, everything else the file itself
            imageUrl = uiAttachmentResourceTypeGetInVIDEOBoolean ? uiAttachmentThumbnailUrl : uiAttachmentFileUrl;

            this.imageView.loadImage(imageUrl, null, null);
            BindingAdapters.setVisibleWhen(this.videoIcon, uiAttachmentResourceTypeGetInVIDEOBoolean);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // mCallback5 is final, so attaching it on full rebinds is enough.
            BindingAdapters.setOnClickRunnable(this.imageView, mCallback5);
        }
        if ((dirtyFlags & 0xe7dL) != 0) {
            BindingAdapters.bindActionButtons(this.actionButtons, expandedBoolean, likesCount, commentsCount, onLikeClicked, onCommentClicked, onShareClicked, onLikesCountClicked, onPrepareAnimation);
        }
    }

    @Override
    public final void onPosition(int sourceId) {
        // localize variables for thread safety
        // attachment
        com.quaralio.lite_android.io.model.feed.FeedAttachment attachment = mAttachment;
        // attachmentClick
        Consumer<FeedAttachment> attachmentClick = this.attachmentClick;
        // attachmentClick != null
        boolean attachmentClickJavaLangObjectNull = false;

        // The fields were copied into locals, so a setter on another thread cannot null the
        // consumer between this check and the call. The attachment passed on may itself be null.
        attachmentClickJavaLangObjectNull = (attachmentClick) != (null);
        if (attachmentClickJavaLangObjectNull) {
            attachmentClick.accept(attachment);
        }
    }
    // dirty flag bits: 0x1 expanded, 0x2 attachment, 0x4 onLikeClicked, 0x8 onCommentClicked,
    // 0x10 onLikesCountClicked, 0x20 likesCount, 0x40 onPrepareAnimation, 0x80 attachmentClick,
    // 0x200 onShareClicked, 0x400 commentsCount, 0x800 full rebind,
    // 0x1000 attachment is not a video, 0x2000 attachment is a video
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
