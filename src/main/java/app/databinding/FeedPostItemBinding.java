/*
 * Binds a feed post card. setVariable stores each of ten layout variables (the visibility of the
 * actions, the event post, line limits, click runnables and a mention click listener) and sets a
 * dirty bit for each one. executeBindings reads all of them and pushes them to the action buttons
 * view and the expandable text through BindingAdapters. Three masks decide what is redrawn: action
 * inputs reconfigure the buttons, the event recomputes parent visibility, and the event or
 * listener rebinds the message text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quaralio.R;
import com.quaralio.lite_android.io.model.feed.FeedEventPost;
import com.quaralio.lite_android.io.model.feed.FeedMessage;
import com.quaralio.lite_android.io.model.feed.ParentPost;
import com.quaralio.lite_android.ui.view.FeedStyleableExpandTextView;
import com.quaralio.lite_android.ui.view.feed.FeedActionButtonsView;

import app.BindingAdapters;
import d.a.a.r.y.a.mention.MentionSpanHost;

public class FeedPostItemBinding extends FeedPostBinding2 {

    public static final SparseIntArray VIEWS_WITH_IDS;
    public final FeedActionButtonsView actionButtons;
    /**
     * One bit per stored variable, in setVariable order from 0x1 to 0x400, with 0x200 never set.
     * Bit 0x800 marks a full rebind requested by invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Only the inner container is found by id, in slot 3. Slots 0 to 2 hold the card, the
        // expand text and the action buttons, whose tags the constructor clears.
        VIEWS_WITH_IDS.put(R.id.clContainer, 3);
    }

    public FeedPostItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, FeedPostItemBinding.VIEWS_WITH_IDS));
    }

    private FeedPostItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[3], (CardView) bindings[0], (FeedStyleableExpandTextView) bindings[1]);
        this.cardView.setTag((Object)null);
        this.actionButtons = (FeedActionButtonsView) bindings[2];
        this.actionButtons.setTag((Object)null);
        this.expandText.setTag((Object)null);
        root.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean b = true;
        if (27 == variableId) {
            this.showActions = (Boolean) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(27);
            this.requestRebind();
        }
        else if (26 == variableId) {
            this.event = (FeedEventPost) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(26);
            this.requestRebind();
        }
        else if (49 == variableId) {
            this.onExpandClick = (Runnable) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            this.notifyPropertyChanged(49);
            this.requestRebind();
        }
        else if (42 == variableId) {
            this.onCollapseClick = (Runnable) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            this.notifyPropertyChanged(42);
            this.requestRebind();
        }
        else if (50 == variableId) {
            this.onShareClick = (Runnable) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            this.notifyPropertyChanged(50);
            this.requestRebind();
        }
        else if (33 == variableId) {
            this.viewModel = (MentionSpanHost.OnMentionClickListener) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            this.notifyPropertyChanged(33);
            this.requestRebind();
        }
        else if (28 == variableId) {
            this.maxLines = (Integer) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            this.notifyPropertyChanged(28);
            this.requestRebind();
        }
        else if (63 == variableId) {
            this.onMoreClick = (Runnable) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            this.notifyPropertyChanged(63);
            this.requestRebind();
        }
        else if (54 == variableId) {
            this.onLikeClick = (Runnable) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            this.notifyPropertyChanged(54);
            this.requestRebind();
        }
        else if (23 == variableId) {
            // Accepted but not bound by this layout.
            final Boolean expanded = (Boolean) variable;
        }
        else if (7 == variableId) {
            this.minLines = (Integer) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
            }
            this.notifyPropertyChanged(7);
            this.requestRebind();
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Every field is read once into a local, so all adapter calls in this pass see the same
        // values.
        final Boolean showActions = this.showActions;
        final FeedEventPost event = this.event;
        final Runnable onExpandClick = this.onExpandClick;
        final Runnable onCollapseClick = this.onCollapseClick;
        final Runnable onShareClick = this.onShareClick;
        final MentionSpanHost.OnMentionClickListener viewModel = this.viewModel;
        final Integer maxLines = this.maxLines;
        final Runnable onMoreClick = this.onMoreClick;
        final Runnable onLikeClick = this.onLikeClick;
        final Integer minLines = this.minLines;
        // 0xDDD covers every bit except the event (0x2) and the mention listener (0x20). A change
        // to visibility, line limits or any click runnable, or a full rebind, reconfigures the
        // buttons. When none of those bits is dirty, showActions is not unboxed.
        long actionsDirty = mDirtyFlags & 0xDDDL;
        boolean parentVisible = false;
        // safeUnbox turns a null Boolean into false.
        boolean showActionsValue = actionsDirty != 0L ? ViewDataBinding.safeUnbox(showActions) : false;
        // 0x822 combines a full rebind, the event and the mention listener, which are the inputs
        // of bindFeedMessage.
        long messageDirty = mDirtyFlags & 0x822L;
        String parentMessage = null;
        FeedMessage message;
        if (messageDirty != 0L) {
            message = event != null ? event.getFeedMessage() : null;
            // The parent check runs only for an event change or a full rebind (0x802), since the
            // mention listener cannot affect it.
            if ((mDirtyFlags & 0x802L) != 0L) {
                ParentPost parent;
                if (event != null) {
                    parent = event.getParent();
                } else {
                    parent = null;
                }
                if (parent != null) {
                    parentMessage = parent.getMessage();
                }
                // The flag is flipped after the emptiness test. A missing parent or null message
                // gives true, a message of "hi" gives true, and only an empty message gives false.
                if (parentMessage != null) {
                    parentVisible = parentMessage.isEmpty();
                }
                parentVisible ^= true;
            }
        } else {
            message = null;
        }
        if (actionsDirty != 0L) {
            // All action inputs are passed together, so a change to any one of them re-applies
            // every one.
            BindingAdapters.bindActionButtons(this.actionButtons, showActionsValue, maxLines, minLines, onExpandClick, onCollapseClick, onLikeClick, onShareClick, onMoreClick);
        }
        if ((mDirtyFlags & 0x802L) != 0L) {
            BindingAdapters.setParentVisible(this.expandText, parentVisible);
        }
        if (messageDirty != 0L) {
            // message is null when the event is null, so an unset post reaches the adapter as
            // null.
            BindingAdapters.bindFeedMessage(this.expandText, message, viewModel, null, true, false, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2048 is 0x800, the full-rebind bit that every mask above includes, so the first pass
            // after invalidateAll runs all three adapters.
            this.mDirtyFlags = 2048L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
