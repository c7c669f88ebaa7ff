/*
 * Binds a feed post card, meaning the header, the parent-message text, an image grid that also
 * plays video, and the action buttons, from sixteen variables. One variable, stateLiveData, is
 * also observed through slot 0, so updates to its value arrive through onFieldChange as well as
 * through setVariable. executeBindings first derives values from feedEvent, using only the groups
 * whose masks are dirty. It then calls one binding adapter per view group. Clicks on the content
 * layout go through a PositionClickListener into onItemClick.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.quaralio.R;
import com.quaralio.lite_android.io.model.feed.Author;
import com.quaralio.lite_android.io.model.feed.FeedAttachment;
import com.quaralio.lite_android.io.model.feed.FeedEventPost;
import com.quaralio.lite_android.io.model.feed.FeedMessage;
import com.quaralio.lite_android.io.model.feed.ParentPost;
import com.quaralio.lite_android.ui.view.FeedStyleableExpandTextView;
import com.quaralio.lite_android.ui.view.feed.FeedActionButtonsView;
import com.quaralio.lite_android.ui.view.feed.FeedItemHeaderView;
import com.quaralio.lite_android.ui.view.feed.ImagesGridView;

import java.util.List;

import app.BindingAdapters;
import app.ui.video.BaseVideoPlaybackView;
import d.a.a.r.y.a.mention.MentionSpanHost;
import app.ui.click.PositionClickListener;
import app.database.util.TextHelper;

public class FeedItemBinding3 extends FeedItemBinding2 implements PositionClickListener.OnItemClickCallback {

    // dirty flags: 0x1 stateLiveData, 0x2..0x8000 the variables in setVariable order, 0x10000 initial binding
    public long mDirtyFlags = -1L;

    // views
    public final FeedActionButtonsView actionButtons;

    // listeners
    public final View.OnClickListener mCallback3;

    public FeedItemBinding3(DataBindingComponent e, View i) {
        // A count of 6 gathers the tagged views into slots 0 to 5: card, content layout, header,
        // text, image grid and action buttons.
        this(e, i, ViewDataBinding.mapBindings(e, i, 6, null, null));
    }

    private FeedItemBinding3(DataBindingComponent e, View i, Object[] bindings) {
        // The 1 reserves one observed-field slot, which the stateLiveData registration uses as
        // slot 0.
        super(e, i, 1
                , (ConstraintLayout) bindings[1]
                , (CardView) bindings[0]
                , (FeedStyleableExpandTextView) bindings[3]
                , (FeedItemHeaderView) bindings[2]
                , (ImagesGridView) bindings[4]
        );
        this.contentLayout.setTag(null);
        this.cardView.setTag(null);
        this.actionButtons = (FeedActionButtonsView) bindings[5];
        this.actionButtons.setTag(null);
        this.expandTextView.setTag(null);
        this.headerView.setTag(null);
        this.imagesGridView.setTag(null);
        i.setTag(R.id.dataBinding, this);
        // The listener is created before invalidateAll because the first pass, on bit 0x10000,
        // attaches it to contentLayout.
        this.mCallback3 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask used in executeBindings contains 0x10000, so setting only this bit still
            // refreshes every view.
            mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each branch casts, so a wrong type throws ClassCastException. It then sets its own bit,
        // notifies observers and requests a rebind.
        if (27 == variableId) {
            this.isLiked = (Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(27);
            requestRebind();
        } else if (26 == variableId) {
            this.feedEvent = (FeedEventPost) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(26);
            requestRebind();
        } else if (49 == variableId) {
            this.shareAction = (Runnable) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(49);
            requestRebind();
        } else if (40 == variableId) {
            this.imageAction = (Runnable) variable;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(40);
            requestRebind();
        } else if (42 == variableId) {
            this.likeAction = (Runnable) variable;
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(42);
            requestRebind();
        } else if (50 == variableId) {
            this.headerAction = (Runnable) variable;
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(50);
            requestRebind();
        } else if (48 == variableId) {
            this.expandAction = (Runnable) variable;
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(48);
            requestRebind();
        } else if (33 == variableId) {
            this.itemState = (MentionSpanHost.OnMentionClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(33);
            requestRebind();
        } else if (28 == variableId) {
            this.likeCount = (Integer) variable;
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(28);
            requestRebind();
        } else if (63 == variableId) {
            this.deleteAction = (Runnable) variable;
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            notifyPropertyChanged(63);
            requestRebind();
        } else if (2 == variableId) {
            this.imageListener = (ImagesGridView.OnItemClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (51 == variableId) {
            this.moreAction = (Runnable) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            notifyPropertyChanged(51);
            requestRebind();
        } else if (54 == variableId) {
            this.commentAction = (Runnable) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            notifyPropertyChanged(54);
            requestRebind();
        } else if (23 == variableId) {
            this.isExpanded = (Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            notifyPropertyChanged(23);
            requestRebind();
        } else if (78 == variableId) {
            LiveData stateLiveData = (LiveData) variable;
            // Registering at slot 0 moves observation from any previous LiveData to this one, so
            // changes to its value come back through onFieldChange with localFieldId 0.
            updateLiveDataRegistration(0, stateLiveData);
            this.stateLiveData = stateLiveData;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(78);
            requestRebind();
        } else {
            // Only id 7 is left here, and any other id returns false.
            if (7 != variableId) {
                return false;
            }
            this.commentCount = (Integer) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            notifyPropertyChanged(7);
            requestRebind();
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean isLiked = this.isLiked;
        FeedEventPost feedEvent = this.feedEvent;
        Runnable shareAction = this.shareAction;
        Runnable imageAction = this.imageAction;
        Runnable likeAction = this.likeAction;
        Runnable headerAction = this.headerAction;
        Runnable expandAction = this.expandAction;
        MentionSpanHost.OnMentionClickListener itemState = this.itemState;
        Integer likeCount = this.likeCount;
        Runnable deleteAction = this.deleteAction;
        ImagesGridView.OnItemClickListener imageListener = this.imageListener;
        Runnable moreAction = this.moreAction;
        Runnable commentAction = this.commentAction;
        Boolean isExpanded = this.isExpanded;
        LiveData<SimpleExoPlayer> stateLiveData = this.stateLiveData;
        Integer commentCount = this.commentCount;
        // 0x1a66a is isLiked 0x2, shareAction 0x8, likeAction 0x20, headerAction 0x40, likeCount
        // 0x200, deleteAction 0x400, commentAction 0x2000, commentCount 0x8000 and initial
        // 0x10000. A change to any of them rebinds all the action buttons together.
        long actionButtonsFlags = dirtyFlags & 0x1a66aL;
        boolean liked = actionButtonsFlags != 0L ? ViewDataBinding.safeUnbox(isLiked) : false;
        long updatedAt;
        String transitionName;
        boolean hasParentMessage;
        String profileImageUrl;
        List<FeedAttachment> parentAttachments;
        String initials;
        FeedMessage feedMessage;
        // 0x15194 is the union of the three feedEvent-derived masks below, so feedEvent's getters
        // run only when at least one of those groups is dirty.
        if ((dirtyFlags & 0x15194L) != 0L) {
            // 0x10184 is feedEvent 0x4, expandAction 0x80, itemState 0x100 and initial, the same
            // mask that guards bindFeedMessage.
            feedMessage = (dirtyFlags & 0x10184L) != 0L && feedEvent != null ? feedEvent.getFeedMessage() : null;
            // 0x15014 is feedEvent 0x4, imageAction 0x10, moreAction 0x1000, isExpanded 0x4000 and
            // initial, which are all the inputs to bindHeader.
            if ((dirtyFlags & 0x15014L) != 0L) {
                Author author;
                if (feedEvent != null) {
                    author = feedEvent.getAuthor();
                    updatedAt = feedEvent.getUpdatedAt();
                } else {
                    // A null feedEvent or author leaves timestamp 0 and a null URL and initials,
                    // which are still handed to bindHeader.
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
            } else {
                updatedAt = 0L;
                initials = null;
                profileImageUrl = null;
            }
            // The parent data, the transition name and the header's event depend only on feedEvent
            // 0x4 or initial.
            if ((dirtyFlags & 0x10004L) != 0L) {
                ParentPost parent;
                long id;
                if (feedEvent != null) {
                    parent = feedEvent.getParent();
                    id = feedEvent.getId();
                } else {
                    id = 0L;
                    parent = null;
                }
                String parentMessage;
                if (parent != null) {
                    parentAttachments = parent.getAttachments();
                    parentMessage = parent.getMessage();
                } else {
                    parentMessage = null;
                    parentAttachments = null;
                }
                // Built by TextHelper.concat from a fixed prefix and the post id, which is 0 when
                // feedEvent is null.
                transitionName = TextHelper.concat("cvContainer", id);
                // True only for a non-null, non-empty parent message; both null and "" give false.
                hasParentMessage = !(parentMessage != null ? parentMessage.isEmpty() : true);
            } else {
                hasParentMessage = false;
                transitionName = null;
                parentAttachments = null;
            }
        } else {
            updatedAt = 0L;
            hasParentMessage = false;
            transitionName = null;
            profileImageUrl = null;
            parentAttachments = null;
            feedMessage = null;
            initials = null;
        }
        long headerFlags = dirtyFlags & 0x15014L;
        // isExpanded is unboxed only when the header will be rebound, and null becomes false.
        boolean expanded = headerFlags != 0L ? ViewDataBinding.safeUnbox(isExpanded) : false;
        long feedMessageFlags = dirtyFlags & 0x10184L;
        long imageListenerFlags = dirtyFlags & 0x10800L;
        long stateLiveDataFlags = dirtyFlags & 0x10001L;
        // The player is read only when stateLiveData 0x1 or initial is dirty, and a null LiveData
        // gives a null player.
        SimpleExoPlayer stateLiveDataValue = stateLiveDataFlags != 0L && stateLiveData != null ? stateLiveData.getValue() : null;
        if ((dirtyFlags & 0x10000L) != 0L) {
            // Attached only on the first pass. Its target reads expandAction at click time, so
            // later changes to expandAction need no new listener.
            this.contentLayout.setOnClickListener(this.mCallback3);
        }
        if ((dirtyFlags & 0x10004L) != 0L) {
            // setTransitionName exists from API 21, so on older builds the card gets no transition
            // name.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.cardView.setTransitionName(transitionName);
            }
            BindingAdapters.bindVisibleOrGone(this.expandTextView, hasParentMessage);
            // The header view is also bound by bindHeader below, under the separate mask 0x15014.
            BindingAdapters.bindFeedEvent(this.headerView, feedEvent);
            BindingAdapters.setAttachments(this.imagesGridView, parentAttachments);
        }
        if (actionButtonsFlags != 0L) {
            // likeCount and commentCount are passed boxed and may be null; only isLiked has been
            // unboxed.
            BindingAdapters.bindActionButtons(this.actionButtons, liked, likeCount, commentCount, shareAction, likeAction, commentAction, headerAction, deleteAction);
        }
        if (feedMessageFlags != 0L) {
            // Unlike the comment row, this passes expandAction with false, false and a null
            // timestamp.
            BindingAdapters.bindFeedMessage(this.expandTextView, feedMessage, itemState, expandAction, false, false, null);
        }
        if (headerFlags != 0L) {
            BindingAdapters.bindHeader(this.headerView, profileImageUrl, initials, 24.0F, null, imageAction, null, updatedAt, expanded, moreAction);
        }
        if (imageListenerFlags != 0L) {
            BindingAdapters.setImageClickListener(this.imagesGridView, imageListener);
        }
        if (stateLiveDataFlags != 0L) {
            // The image grid is addressed through its BaseVideoPlaybackView type to receive the
            // player.
            BaseVideoPlaybackView playbackView = this.imagesGridView;
            // A null value clears the previous player.
            playbackView.setPlayer(stateLiveDataValue);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the stateLiveData registration, is observed, so other slots are ignored.
        if (localFieldId != 0) {
            return false;
        }
        LiveData stateLiveData = (LiveData) object;
        // fieldId 0 is the whole-value change a LiveData reports. Marking 0x1 makes the next pass
        // call getValue again and give the player to the grid.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    // Clicking the content layout runs the expand action.
    @Override
    public final void onItemClick(int position, View view) {
        // Reading the field once means the null check and the run act on the same Runnable,
        // whatever the position argument is.
        Runnable expandAction = this.expandAction;
        if (expandAction != null) {
            expandAction.run();
        }
    }
}
