/*
 * Binds one comment row, meaning the avatar, the name, the expandable message text and the like
 * control, from six variables set by id. setVariable stores a value, ORs in its dirty bit and
 * requests a rebind. executeBindings takes a snapshot of the bits, clears them under the lock, and
 * refreshes only the views whose masks overlap the snapshot. invalidateAll is called from the
 * constructor and sets only the initial-binding bit 0x40. Every mask in executeBindings contains
 * 0x40, so the first pass pushes every view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.quaralio.R;
import com.quaralio.lite_android.binding.BindingCommentLikeAction;
import com.quaralio.lite_android.io.model.feed.FeedMessage;
import com.quaralio.lite_android.ui.view.AvatarView;
import com.quaralio.lite_android.ui.view.CommentLikeView;
import com.quaralio.lite_android.ui.view.FeedStyleableExpandTextView;

import app.BindingAdapters;
import app.feed.comment.CommentReply;
import d.a.a.r.y.a.mention.MentionSpanHost;

public class CommentItemBinding2 extends CommentLikeBinding {

    // dirty flags: 0x1 isLiked, 0x2 likeAction, 0x4 commentAction, 0x8 userViewModel,
    // 0x10 itemState, 0x20 likeCount, 0x40 initial binding
    public long mDirtyFlags = -1L;

    // views
    public final ConstraintLayout mboundView0;

    public CommentItemBinding2(DataBindingComponent e, View i) {
        // mapBindings with a count of 5 collects the tagged views into slots 0 to 4, and the
        // private constructor casts each slot to its view type.
        this(e, i, ViewDataBinding.mapBindings(e, i, 5, null, null));
    }

    private CommentItemBinding2(DataBindingComponent e, View i, Object[] bindings) {
        // The 0 reserves no observed-field slots, which is why onFieldChange never has a change to
        // report.
        super(e, i, 0
                , (AvatarView) bindings[1]
                , (CommentLikeView) bindings[4]
                , (FeedStyleableExpandTextView) bindings[3]
                , (TextView) bindings[2]
        );
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.avatarView.setTag(null);
        this.likeView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.expandTextView.setTag(null);
        this.nameView.setTag(null);
        // Storing the binding under R.id.dataBinding lets the root view be mapped back to this
        // object.
        i.setTag(R.id.dataBinding, this);
        // Must run after every view field is assigned, because the rebind it requests reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any pending bits with just 0x40, and that bit is enough to
            // refresh every view.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each recognised id casts the value to its field type, so a wrong type throws
        // ClassCastException. It then sets that variable's bit, notifies observers and schedules a
        // rebind.
        if (27 == variableId) {
            this.isLiked = (Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(27);
            requestRebind();
        } else if (49 == variableId) {
            this.likeAction = (Runnable) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(49);
            requestRebind();
        } else if (40 == variableId) {
            this.commentAction = (Runnable) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(40);
            requestRebind();
        } else if (6 == variableId) {
            this.userViewModel = (CommentReply) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else if (33 == variableId) {
            this.itemState = (MentionSpanHost.OnMentionClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(33);
            requestRebind();
        } else {
            // Only id 28 is left at this point, and any other id is reported as not handled.
            if (28 != variableId) {
                return false;
            }
            this.likeCount = (Integer) variable;
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(28);
            requestRebind();
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a concurrent setVariable sets its bit
            // again for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean isLiked = this.isLiked;
        Runnable likeAction = this.likeAction;
        Runnable commentAction = this.commentAction;
        CommentReply userViewModel = this.userViewModel;
        MentionSpanHost.OnMentionClickListener itemState = this.itemState;
        Integer likeCount = this.likeCount;
        // 0x63 is isLiked 0x1, likeAction 0x2, likeCount 0x20 and initial 0x40, so a change to any
        // one of them refreshes the whole like view. Example: setVariable(28, 5) sets 0x20, and
        // 0x63 & 0x20 is nonzero, so the count 5 is pushed together with the current liked state
        // and action.
        long likeFlags = 0x63L & dirtyFlags;
        boolean liked = false;
        int likeCountInt;
        if (likeFlags != 0L) {
            // safeUnbox turns a null Boolean into false and a null Integer into 0.
            liked = ViewDataBinding.safeUnbox(isLiked);
            likeCountInt = ViewDataBinding.safeUnbox(likeCount);
        } else {
            likeCountInt = 0;
        }
        // 0x44 is commentAction or initial. 0x58 is userViewModel, itemState or initial, because
        // the message binding needs both the message and the mention listener.
        long commentActionFlags = 0x44L & dirtyFlags;
        long messageFlags = 0x58L & dirtyFlags;
        FeedMessage userViewModelMessage;
        long userViewModelTimestamp;
        String userViewModelUserName;
        String userViewModelAvatarUrl;
        if (messageFlags != 0L) {
            if (userViewModel != null) {
                userViewModelMessage = userViewModel.feedMessage;
                userViewModelTimestamp = userViewModel.createdAt;
            } else {
                // A null userViewModel gives a null message and timestamp 0, and these are still
                // passed on so the text view is rebound with empty data.
                userViewModelTimestamp = 0L;
                userViewModelMessage = null;
            }
            // Name and avatar URL depend only on userViewModel 0x8 or initial, so a change to
            // itemState alone (0x10) leaves them null here and the views guarded by 0x48 are not
            // touched.
            if ((dirtyFlags & 0x48L) != 0L && userViewModel != null) {
                userViewModelAvatarUrl = userViewModel.userProfileImageUrl;
                userViewModelUserName = userViewModel.userFullName;
            } else {
                userViewModelUserName = null;
                userViewModelAvatarUrl = null;
            }
        } else {
            userViewModelTimestamp = 0L;
            userViewModelUserName = null;
            userViewModelMessage = null;
            userViewModelAvatarUrl = null;
        }
        if (commentActionFlags != 0L) {
            // commentAction is attached to the avatar's click.
            BindingAdapters.bindOnClick(this.avatarView, commentAction);
        }
        if ((dirtyFlags & 0x48L) != 0L) {
            BindingAdapters.bindAvatar(this.avatarView, userViewModelAvatarUrl, null, 11.0F, userViewModelUserName, null);
            TextViewBindingAdapter.setText(this.nameView, userViewModelUserName);
        }
        if (likeFlags != 0L) {
            CommentLikeView likeView = this.likeView;
            likeView.setLikesCount(likeCountInt);
            likeView.setLiked(liked);
            // A new wrapper is created on every like refresh, so the click uses the likeAction
            // from the latest pass, which may be null.
            likeView.setOnLikeClick(new BindingCommentLikeAction(likeAction));
        }
        if (messageFlags != 0L) {
            // Passes true, true and the creation time, whereas the feed card in FeedItemBinding3
            // passes false, false and null here.
            BindingAdapters.bindFeedMessage(this.expandTextView, userViewModelMessage, itemState, null, true, true, userViewModelTimestamp);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots were reserved in the constructor, so there is never a field change to handle.
        return false;
    }
}
