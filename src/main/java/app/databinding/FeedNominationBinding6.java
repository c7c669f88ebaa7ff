/*
 * Binds a nomination feed item to its views. The Boolean expanded state, the item count and
 * position, and five Runnables go to the action buttons. The event's feed message and a mention
 * listener go to the description view, and the event and two click listeners go to the nomination
 * view. Each setter, called directly or through setVariable, stores its value, ORs one bit into
 * dirtyFlags under the object lock and requests a rebind. executeBindings then takes and clears
 * those bits and calls only the adapters whose input bits are set. invalidateAll sets bit 4096,
 * which every mask includes, so the first pass updates every view.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BindingAdapters;
import d.a.a.r.y.a.mention.MentionSpanHost;
import com.quaralio.R;
import com.quaralio.lite_android.binding.BindingNominationViewListener;
import com.quaralio.lite_android.io.model.feed.FeedEventNomination;
import com.quaralio.lite_android.io.model.feed.FeedMessage;
import com.quaralio.lite_android.io.model.feed.ParentNomination;
import com.quaralio.lite_android.ui.view.FeedStyleableExpandTextView;
import com.quaralio.lite_android.ui.view.feed.FeedActionButtonsView;
import com.quaralio.lite_android.ui.view.feed.FeedItemNominationMultipleView;
import com.quaralio.lite_android.ui.view.feed.FeedItemNominationView;
import kotlin.jvm.internal.Intrinsics;

public class FeedNominationBinding6 extends FeedNominationBinding5 {

    /**
     * The fourth mapped view, kept in this class because the superclass constructor receives only
     * the other three.
     */
    public final FeedActionButtonsView actionButtons;

    /**
     * Bit set of changed inputs: 1 expandedFlag, 2 onExpandClick, 4 onCollapseClick, 8
     * onShareClick, 16 nominationState, 32 itemCount, 64 onMoreClick, 128
     * singleNominationListener, 256 feedEvent, 512 onJoinClick, 1024 multipleNominationListener,
     * 2048 itemPosition and 4096 full invalidation. It is read and written under this object's
     * lock.
     */
    public long dirtyFlags;

    public FeedNominationBinding6(DataBindingComponent lifecycleOwner, View view) {
        // Collects the layout's four views from their binding tags; no id map is passed, so every
        // bound view must carry such a tag.
        this(lifecycleOwner, view, ViewDataBinding.mapBindings(lifecycleOwner, view, 4, null, null));
    }

    private FeedNominationBinding6(DataBindingComponent lifecycleOwner, View view, Object[] objArrT) {
        super(lifecycleOwner, view, 0,
                (ConstraintLayout) objArrT[0],
                (FeedStyleableExpandTextView) objArrT[1],
                (FeedItemNominationView) objArrT[2]);

        // invalidateAll at the end of the constructor overwrites this, leaving only bit 4096
        // pending.
        this.dirtyFlags = -1L;
        // Clears the tags used to find the views now that they are mapped.
        this.rootLayout.setTag((Object)null);
        FeedActionButtonsView feedActionButtonsView = (FeedActionButtonsView) objArrT[3];
        this.actionButtons = feedActionButtonsView;
        feedActionButtonsView.setTag((Object)null);
        this.descriptionView.setTag((Object)null);
        this.nominationView.setTag((Object)null);
        // Stores this binding on the root view so it can be looked up from that view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        boolean zD;
        FeedMessage feedMessageBooleanValue;
        boolean nonEmpty;
        // Takes the pending bits and clears them in one locked step, so a setter that runs during
        // the pass sets fresh bits and gets its own rebind instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Every input is copied to a local once, so all the adapters below see the same values
        // even if a setter changes a field mid-pass.
        Boolean bool = this.expandedFlag;
        Runnable runnable = this.onExpandClick;
        Runnable onMentionClickListener2 = this.onCollapseClick;
        Runnable runnable2 = this.onShareClick;
        MentionSpanHost.OnMentionClickListener onMentionClickListener3 = this.nominationState;
        Integer num = this.itemCount;
        Runnable runnable3 = this.onMoreClick;
        FeedItemNominationView.ProfileClickListener profileClickListener = this.singleNominationListener;
        FeedEventNomination feedEventNomination = this.feedEvent;
        Runnable runnable4 = this.onJoinClick;
        FeedItemNominationMultipleView.AttachmentClickListener attachmentClickListener = this.multipleNominationListener;
        Integer num2 = this.itemPosition;
        // 6767 = 4096|2048|512|64|32|8|4|2|1, covering the expanded flag, the item count, the item
        // position, all five Runnables and full invalidation, so the action buttons are rebound
        // when any one of them changes.
        long j3 = flags & 6767;
        nonEmpty = false;
        // safeUnbox turns a null expandedFlag into false.
        zD = j3 != 0 ? ViewDataBinding.safeUnbox(bool) : false;
        // 4368 = 4096|256|16: a new feed event, a new mention listener or full invalidation.
        long j4 = flags & 4368;
        // 5504 = 4096|1024|256|128: a new feed event, either nomination listener or full
        // invalidation.
        long j5 = flags & 5504;
        // 5520 = 4096|1024|256|128|16 contains both masks above and 4352, so it guards the
        // derived-value block that follows.
        long j6 = flags & 5520;
        feedMessageBooleanValue = null;
        if (j6 != 0) {
            // 4352 = 4096|256: only a new feed event or full invalidation can change the parent
            // message.
            if ((flags & 4352) != 0) {
                ParentNomination parent = feedEventNomination != null ? feedEventNomination.getParent() : null;
                String message2 = parent != null ? parent.getMessage() : null;
                // nonEmpty ends false only when the parent message is present and empty; a null
                // event, parent or message leaves isEmpty false and nonEmpty true.
                boolean isEmpty = false;
                if (message2 != null) {
                    isEmpty = message2.isEmpty();
                }
                nonEmpty = !isEmpty;
            }
            // With a null event, feedMessageBooleanValue stays null and is still passed to
            // bindFeedMessage below.
            if (j4 != 0 && feedEventNomination != null) {
                feedMessageBooleanValue = feedEventNomination.getFeedMessage();
            }
        }
        if (j3 != 0) {
            BindingAdapters.bindActionButtons(this.actionButtons, zD, num, num2, runnable, onMentionClickListener2, runnable4, runnable2, runnable3);
        }
        if ((flags & 4352) != 0) {
            BindingAdapters.setDescriptionVisible(this.descriptionView, nonEmpty);
        }
        if (j4 != 0) {
            BindingAdapters.bindFeedMessage(this.descriptionView, feedMessageBooleanValue, onMentionClickListener3, null, true, false, null);
        }
        if (j5 != 0) {
            FeedItemNominationView feedItemNominationView2 = this.nominationView;
            // Throws a NullPointerException if the nominationView field is null.
            Intrinsics.checkNotNullParameter(feedItemNominationView2, "view");
            // A null event skips all three setters, so the view keeps its earlier event and
            // listeners, even listeners that were replaced since the last bind.
            if (feedEventNomination != null) {
                feedItemNominationView2.setFeedEvent(feedEventNomination);
                feedItemNominationView2.setOnAttachmentClick(attachmentClickListener);
                // A new wrapper around the profile listener is built on every pass that reaches
                // here, even when only the attachment listener or the event changed.
                feedItemNominationView2.setOnProfileClick(new BindingNominationViewListener(profileClickListener));
            }
        }
    }

    /**
     * Stores the listener, marks bit 1024, notifies id 39 and schedules a rebind; setVariable
     * routes id 39 here.
     */
    @Override
    public void setMultipleNominationListener(FeedItemNominationMultipleView.AttachmentClickListener attachmentClickListener) {
        this.multipleNominationListener = attachmentClickListener;
        synchronized (this) {
            this.dirtyFlags |= 1024L;
        }
        notifyPropertyChanged(39);
        requestRebind();
    }

    /**
     * Stores the listener, marks bit 128, notifies id 52 and schedules a rebind; setVariable
     * routes id 52 here.
     */
    @Override
    public void setSingleNominationListener(FeedItemNominationView.ProfileClickListener profileClickListener) {
        this.singleNominationListener = profileClickListener;
        synchronized (this) {
            this.dirtyFlags |= 128L;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (27 == variableId) {
            this.expandedFlag = (Boolean) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(27);
            requestRebind();
        } else if (49 == variableId) {
            this.onExpandClick = (Runnable) variable;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(49);
            requestRebind();
        } else if (42 == variableId) {
            this.onCollapseClick = (Runnable) variable;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            notifyPropertyChanged(42);
            requestRebind();
        } else if (50 == variableId) {
            this.onShareClick = (Runnable) variable;
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            notifyPropertyChanged(50);
            requestRebind();
        } else if (33 == variableId) {
            this.nominationState = (MentionSpanHost.OnMentionClickListener) variable;
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            notifyPropertyChanged(33);
            requestRebind();
        } else if (28 == variableId) {
            this.itemCount = (Integer) variable;
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            notifyPropertyChanged(28);
            requestRebind();
        } else if (63 == variableId) {
            this.onMoreClick = (Runnable) variable;
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            notifyPropertyChanged(63);
            requestRebind();
        } else if (52 == variableId) {
            setSingleNominationListener((FeedItemNominationView.ProfileClickListener) variable);
        } else if (15 == variableId) {
            this.feedEvent = (FeedEventNomination) variable;
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
            notifyPropertyChanged(15);
            requestRebind();
        } else if (54 == variableId) {
            this.onJoinClick = (Runnable) variable;
            synchronized (this) {
                this.dirtyFlags |= 512L;
            }
            notifyPropertyChanged(54);
            requestRebind();
        } else if (39 == variableId) {
            setMultipleNominationListener((FeedItemNominationMultipleView.AttachmentClickListener) variable);
        } else {
            // Id 7 is checked last; any other id falls through to false.
            if (7 != variableId) {
                return false;
            }
            this.itemPosition = (Integer) variable;
            synchronized (this) {
                this.dirtyFlags |= 2048L;
            }
            notifyPropertyChanged(7);
            requestRebind();
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit remains, including the 4096 set at construction until the first
            // pass runs.
            return this.dirtyFlags != 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits instead of ORing them; since 4096 is in every mask, the next pass
            // reruns every adapter.
            this.dirtyFlags = 4096L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered (the superclass receives a count of 0), so there is
        // nothing to react to.
        return false;
    }
}
