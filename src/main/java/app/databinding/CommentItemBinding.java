/*
 * Binds a comment row: avatar, time text, like view, expandable content text and a root click that
 * runs the more-action. Most setVariable branches store a value, set that variable's bit in
 * mDirtyFlags, notify listeners and request a rebind. executeBindings takes and clears the bits
 * under the lock and updates only the views whose mask overlaps them. Bit 256 comes from
 * invalidateAll and is part of every mask, so a full invalidation refreshes every view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.BindingAdapters;
import d.a.a.r.y.a.mention.MentionSpanHost;
import app.feed.comment.FeedComment;
import app.ui.click.PositionClickListener;

import com.quaralio.R;
import com.quaralio.lite_android.binding.BindingCommentLikeAction;
import com.quaralio.lite_android.io.model.feed.FeedMessage;
import com.quaralio.lite_android.ui.view.AvatarView;
import com.quaralio.lite_android.ui.view.CommentLikeView;
import com.quaralio.lite_android.ui.view.FeedStyleableExpandTextView;

/**
 * Binding for a comment row. As a PositionClickListener.OnItemClickCallback it receives clicks on the root
 * view in onItemClick.
 */
public class CommentItemBinding extends CommentBinding implements PositionClickListener.OnItemClickCallback {
    public long mDirtyFlags;
    public final ConstraintLayout mBoundView0;
    public final View.OnClickListener mCallback;

    public CommentItemBinding(DataBindingComponent component, View view) {
        // Five slots, all found by binding tag because no id map is passed.
        this(component, view, mapBindings(component, view, 5, null, null));
    }

    // The bindings array holds the layout's views by index
    private CommentItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (AvatarView) bindings[1], (CommentLikeView) bindings[4], (FeedStyleableExpandTextView) bindings[3], (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.avatar.setTag(null);
        this.likeView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mBoundView0 = constraintLayout;
        constraintLayout.setTag(null);
        this.contentText.setTag(null);
        this.timeText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Created once, so every rebind installs the same listener object on the root.
        this.mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Bits per variable: 1 isExpanded, 2 onReplyAction, 4 onShareAction, 16 viewModel, 32
        // listener, 64 maxLines, 128 onMoreAction.
        if (27 == variableId) {
            this.isExpanded = (Boolean) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(27);
            requestRebind();
            return true;
        } else if (49 == variableId) {
            this.onReplyAction = (Runnable) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(49);
            requestRebind();
            return true;
        } else if (40 == variableId) {
            this.onShareAction = (Runnable) variable;
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            notifyPropertyChanged(40);
            requestRebind();
            return true;
        } else if (43 == variableId) {
            this.onExpandAction = (Runnable) variable;
            // Stored only; this branch sets no dirty bit and requests no rebind.
            return true;
        } else if (6 == variableId) {
            this.viewModel = (FeedComment) variable;
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            notifyPropertyChanged(6);
            requestRebind();
            return true;
        } else if (33 == variableId) {
            this.listener = (MentionSpanHost.OnMentionClickListener) variable;
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            notifyPropertyChanged(33);
            requestRebind();
            return true;
        } else if (28 == variableId) {
            this.maxLines = (Integer) variable;
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            notifyPropertyChanged(28);
            requestRebind();
            return true;
        } else if (47 != variableId) {
            return false;
        } else {
            this.onMoreAction = (Runnable) variable;
            synchronized (this) {
                // Bit 128 is in none of the executeBindings masks; onItemClick reads onMoreAction
                // when the click happens, so the latest value is used without a rebind.
                this.mDirtyFlags |= 128;
            }
            notifyPropertyChanged(47);
            requestRebind();
            return true;
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Position and view are ignored, and a null action makes the click do nothing.
        Runnable runnable = this.onMoreAction;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean isExpanded = this.isExpanded;
        Runnable onReplyAction = this.onReplyAction;
        Runnable onShareAction = this.onShareAction;
        FeedComment feedComment = this.viewModel;
        MentionSpanHost.OnMentionClickListener onMentionClickListener = this.listener;
        Integer maxLines = this.maxLines;
        // Mask 323 is 256 | 64 | 2 | 1, so the like view is refreshed when isExpanded, maxLines,
        // onReplyAction or a full invalidation changed.
        long likeFlags = dirtyFlags & 323;
        int likesCount = 0;
        boolean liked;
        if (likeFlags != 0) {
            // safeUnbox turns a null Boolean into false and a null Integer into 0, so unset
            // variables give an unliked view with count 0.
            liked = ViewDataBinding.safeUnbox(isExpanded);
            likesCount = ViewDataBinding.safeUnbox(maxLines);
        } else {
            liked = false;
        }
        // Mask 260 is 256 | 4, so only onShareAction or a full invalidation rebinds the avatar
        // click.
        long avatarClickFlags = dirtyFlags & 260;
        // Mask 304 is 256 | 32 | 16. Setting only viewModel leaves flags 16: 16 & 323 and 16 & 260
        // are 0, so the like view and avatar click are left alone. 16 & 304 and 16 & 272 are
        // non-zero, so the avatar, time text and content are rebound.
        long messageFlags = dirtyFlags & 304;
        FeedMessage feedMessage;
        long createdAt;
        String userFullName;
        String userProfileImageUrl;
        if (messageFlags != 0) {
            if (feedComment != null) {
                feedMessage = feedComment.feedMessage;
                createdAt = feedComment.createdAt;
            } else {
                // A null comment gives a null message and time 0.
                createdAt = 0;
                feedMessage = null;
            }
            // Mask 272 (256 | 16) is a subset of 304, so this check only runs inside the outer
            // branch. On a listener-only change (32) the name and image stay null, and the same
            // mask below keeps them from being written.
            if ((dirtyFlags & 272) != 0 && feedComment != null) {
                userProfileImageUrl = feedComment.userProfileImageUrl;
                userFullName = feedComment.userFullName;
            } else {
                userFullName = null;
                userProfileImageUrl = null;
            }
        } else {
            createdAt = 0;
            userFullName = null;
            feedMessage = null;
            userProfileImageUrl = null;
        }
        if (avatarClickFlags != 0) {
            BindingAdapters.bindOnClick(this.avatar, onShareAction);
        }
        if ((dirtyFlags & 272) != 0) {
            BindingAdapters.bindAvatar(this.avatar, userProfileImageUrl, null, 13.0f, userFullName, null);
            TextViewBindingAdapter.setText(this.timeText, userFullName);
        }
        if (likeFlags != 0) {
            CommentLikeView commentLikeView = this.likeView;
            commentLikeView.setLikesCount(likesCount);
            commentLikeView.setLiked(liked);
            // A new BindingCommentLikeAction wrapping the current onReplyAction is created on each
            // like-view refresh.
            commentLikeView.setOnLikeClick(new BindingCommentLikeAction(onReplyAction));
        }
        if ((dirtyFlags & 256) != 0) {
            // Runs only on a full invalidation, because the listener object never changes after
            // construction.
            this.mBoundView0.setOnClickListener(this.mCallback);
        }
        if (messageFlags != 0) {
            // Takes both the message and the mention listener, so a change to either viewModel or
            // listener rebuilds the content.
            BindingAdapters.bindFeedMessage(this.contentText, feedMessage, onMentionClickListener, null, true, true, createdAt);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 256, which every mask in executeBindings includes.
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never mark this binding dirty.
        return false;
    }
}
