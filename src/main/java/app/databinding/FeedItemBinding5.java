/*
 * Binds one feed item layout made of a root ConstraintLayout, an expandable text view, an image
 * grid and an action buttons view. Callers hand in values through setVariable, which stores each
 * one, sets that value's bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits and calls only the BindingAdapters methods whose inputs changed. The text view
 * shows the post's own feed message, but its visibility and the grid's attachments come from the
 * post's parent. Every read and write of mDirtyFlags happens under the object's lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.quaralio.R;
import com.quaralio.lite_android.io.model.feed.FeedAttachment;
import com.quaralio.lite_android.io.model.feed.FeedEventPost;
import com.quaralio.lite_android.io.model.feed.FeedMessage;
import com.quaralio.lite_android.io.model.feed.ParentPost;
import com.quaralio.lite_android.ui.view.FeedStyleableExpandTextView;
import com.quaralio.lite_android.ui.view.feed.FeedActionButtonsView;
import com.quaralio.lite_android.ui.view.feed.ImagesGridView;
import app.BindingAdapters;
import d.a.a.r.y.a.mention.MentionSpanHost;

import java.util.List;

/**
 * The parent class holds the variable fields (isExpanded, post, the click Runnables and the
 * others) and the views mRootLayout, textView and imagesGrid; this class adds the action buttons
 * view and the dirty bits.
 */
public class FeedItemBinding5 extends FeedPostBinding  {

    // views
    @NonNull
    private final FeedActionButtonsView mActionButtons;

    // one bit per variable (0x1..0x800), 0x1000 first bind
    private long mDirtyFlags = -1L;

    public FeedItemBinding5(@Nullable DataBindingComponent bindingComponent,
              @NonNull View root) {
        // mapBindings fills 4 slots: root layout at 0, text view at 1, image grid at 2 and action
        // buttons at 3; no includes and no id table are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private FeedItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument is the count of observed local fields; it is 0 here, which is why
        // onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (FeedStyleableExpandTextView) bindings[1]
            , (ImagesGridView) bindings[2]
            );
        // Clears the tag each bound view carried from inflation.
        this.mRootLayout.setTag(null);
        this.mActionButtons = (FeedActionButtonsView) bindings[3];
        this.mActionButtons.setTag(null);
        this.textView.setTag(null);
        this.imagesGrid.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be found again from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // Sets first-bind bit 0x1000, and every mask tested in executeBindings includes 0x1000, so
        // the first pass runs every adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping pending variable bits; they are not needed
                // because 0x1000 alone passes every mask.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count, since it has no contained binding to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id stores the value, sets one bit, notifies observers of that id and requests
        // a rebind. Id 23 returns true but sets no bit, so 0x400 stays clear, and an unknown id
        // returns false. Example: setVariable(15, post) sets 0x100, which meets masks 0x1110 and
        // 0x1100, so text, visibility and attachments refresh but the action buttons do not.
        if (27 == variableId) {
            this.isExpanded = (java.lang.Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(27);
            super.requestRebind();
        }
        else if (49 == variableId) {
            this.onLikeClicked = (java.lang.Runnable) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(49);
            super.requestRebind();
        }
        else if (42 == variableId) {
            this.onCommentClicked = (java.lang.Runnable) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(42);
            super.requestRebind();
        }
        else if (50 == variableId) {
            this.onLikesCountClicked = (java.lang.Runnable) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(50);
            super.requestRebind();
        }
        else if (33 == variableId) {
            this.feedItem = (MentionSpanHost.OnMentionClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(33);
            super.requestRebind();
        }
        else if (28 == variableId) {
            this.maxLines = (java.lang.Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(28);
            super.requestRebind();
        }
        else if (63 == variableId) {
            this.onPrepareAnimation = (java.lang.Runnable) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(63);
            super.requestRebind();
        }
        else if (2 == variableId) {
            this.itemClickListener = (ImagesGridView.OnItemClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else if (15 == variableId) {
            this.post = (FeedEventPost) variable;
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(15);
            super.requestRebind();
        }
        else if (54 == variableId) {
            this.onShareClicked = (java.lang.Runnable) variable;
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(54);
            super.requestRebind();
        }
        else if (23 == variableId) {
            // canLike is accepted but not bound by this layout
            java.lang.Boolean canLike = (java.lang.Boolean) variable;
        }
        else if (7 == variableId) {
            this.collapsedLines = (java.lang.Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setVariable during this pass
            // sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the fields to locals once gives every adapter below the same snapshot.
        java.lang.Boolean isExpanded = this.isExpanded;
        java.lang.Runnable onLikeClicked = this.onLikeClicked;
        java.lang.Runnable onCommentClicked = this.onCommentClicked;
        java.lang.Runnable onLikesCountClicked = this.onLikesCountClicked;
        MentionSpanHost.OnMentionClickListener feedItem = this.feedItem;
        java.lang.Integer maxLines = this.maxLines;
        java.lang.Runnable onPrepareAnimation = this.onPrepareAnimation;
        ImagesGridView.OnItemClickListener itemClickListener = this.itemClickListener;
        FeedEventPost post = this.post;
        java.lang.Runnable onShareClicked = this.onShareClicked;
        java.lang.Integer collapsedLines = this.collapsedLines;
        // false only when the parent post's message is an empty string
        boolean postParentMessageIsEmptyNotTrue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsExpanded = false;
        FeedMessage postMessage = null;
        List<FeedAttachment> postParentAttachments = null;

        // Mask 0x1a6f covers isExpanded, the four click Runnables, maxLines, onPrepareAnimation,
        // collapsedLines and first bind, which are exactly the inputs of bindActionButtons; a null
        // isExpanded unboxes to false.
        if ((dirtyFlags & 0x1a6fL) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isExpanded)
                    androidxDatabindingViewDataBindingSafeUnboxIsExpanded = safeUnbox(isExpanded);
        }
        if ((dirtyFlags & 0x1110L) != 0) {
            // Only a new post or first bind needs the parent reads; a change to feedItem alone
            // (0x10) enters the outer block but skips this one.
            if ((dirtyFlags & 0x1100L) != 0) {
                ParentPost postParent = null;
                String postParentMessage = null;
                if (post != null) {
                    // read post.parent
                    postParent = post.getParent();
                }
                // A null post, or a post without a parent, leaves the message and attachments
                // null.
                if (postParent != null) {
                    postParentMessage = postParent.getMessage();
                    postParentAttachments = postParent.getAttachments();
                }
                if (postParentMessage != null) {
                    postParentMessageIsEmptyNotTrue = postParentMessage.isEmpty();
                }
                // With a parent message of "hi", isEmpty gives false and the flip gives true; a
                // null message skips isEmpty, so the starting false also flips to true.
                postParentMessageIsEmptyNotTrue ^= true;
            }
            // The post's own feed message is read when feedItem, post or first bind changed, since
            // setFeedText needs both the message and feedItem.
            if (post != null) {
                // read post.feedMessage
                postMessage = post.getFeedMessage();
            }
        }
        if ((dirtyFlags & 0x1a6fL) != 0) {
            // All nine action inputs go through one call, so changing any one of them re-sends
            // every value.
            BindingAdapters.bindActionButtons(this.mActionButtons, androidxDatabindingViewDataBindingSafeUnboxIsExpanded, maxLines, collapsedLines, onLikeClicked, onCommentClicked, onShareClicked, onLikesCountClicked, onPrepareAnimation);
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            // Visibility follows the parent's message, while the text set below is the post's own
            // feed message.
            BindingAdapters.setViewVisible(this.textView, postParentMessageIsEmptyNotTrue);
            // The grid gets the parent's attachment list, or null when there is no parent.
            BindingAdapters.setAttachments(this.imagesGrid, postParentAttachments);
        }
        if ((dirtyFlags & 0x1110L) != 0) {
            // The remaining arguments are fixed constants; only post, feedItem or first bind
            // trigger this call.
            BindingAdapters.setFeedText(this.textView, postMessage, feedItem, null, true, false, null);
        }
        if ((dirtyFlags & 0x1080L) != 0) {
            // The grid listener is rebound only when itemClickListener changes or on first bind.
            BindingAdapters.setImageClickListener(this.imagesGrid, itemClickListener);
        }
    }
}
