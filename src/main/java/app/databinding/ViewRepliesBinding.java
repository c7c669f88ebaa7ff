/*
 * Binds a replies row to a MoreRepliesItem and three Runnable actions. executeBindings picks
 * visibility and label text from the item's expandedReplies and allLoaded flags. Two
 * PositionClickListeners, with ids 1 and 2, route clicks back into onItemClick, which chooses an
 * action from the model as it is at click time. Dirty bits: 1 model, 2 thirdAction, 4 firstAction,
 * 8 secondAction, 16 full invalidation. Inside executeBindings, 32 and 64 are added locally to
 * record which label branch applies.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.quaralio.R;

import app.BindingAdapters;
import app.feed.comment.MoreRepliesItem;
import app.ui.click.PositionClickListener;

public class ViewRepliesBinding extends ActionBinding implements PositionClickListener.OnItemClickCallback {

    public final ConstraintLayout rootLayout;

    public final View expandedDivider;

    public final LinearLayout expandedLayout;

    public final View.OnClickListener repliesClickListener;

    public final View.OnClickListener expandedClickListener;
    public long dirtyFlags;

    public ViewRepliesBinding(DataBindingComponent bindingComponent, View view) {
        // No id table is passed; mapBindings fills the 5 slots, 0 to 4, on its own.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
    }

    private ViewRepliesBinding(DataBindingComponent bindingComponent, View view, Object[] os) {
        super(bindingComponent, view, 0, (LinearLayout) os[1], (TextView) os[3]);
        this.dirtyFlags = -1L;
        this.repliesLayout.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) os[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        View view2 = (View) os[2];
        this.expandedDivider = view2;
        view2.setTag(null);
        LinearLayout linearLayout = (LinearLayout) os[4];
        this.expandedLayout = linearLayout;
        linearLayout.setTag(null);
        this.messageText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Both listeners are built once here. The number given to each is the id onItemClick
        // receives: 1 for the replies layout, 2 for the expanded layout.
        this.repliesClickListener = new PositionClickListener(this, 1);
        this.expandedClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        int i;
        boolean z;
        boolean z2;
        String str;
        boolean z3;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MoreRepliesItem moreRepliesItem = this.actionModel;
        String str2 = null;
        // Mask 17 is the model bit 1 plus invalidation bit 16. The action bits 2, 4 and 8 refresh
        // no view, because actions are read only when a click arrives.
        if ((17 & j) != 0) {
            if (moreRepliesItem != null) {
                z2 = moreRepliesItem.expandedReplies;
                z3 = moreRepliesItem.allLoaded;
            } else {
                z3 = false;
                z2 = false;
            }
            // marks which label the expansion state needs
            if ((j & 17) != 0) {
                // Adds 64 when expanded, otherwise 32. Only 32 is tested below, so the
                // replies-count text is built only for the collapsed state.
                j = z2 ? j | 64 : j | 32;
            }
            // The replies layout stays visible until allLoaded becomes true.
            z = !z3;
        } else {
            z = false;
            z2 = false;
        }
        if ((32 & j) != 0) {
            if (moreRepliesItem != null) {
                i = moreRepliesItem.repliesCount;
            } else {
                i = 0;
            }
            // With repliesCount 5, the lite_view_replies format is filled with 5. With no model,
            // the count is 0.
            str = String.format(this.messageText.getResources().getString(R.string.lite_view_replies), Integer.valueOf(i));
        } else {
            str = null;
        }
        // Expanded rows show lite_view_more; collapsed rows show the count text built above.
        if ((j & 17) != 0) {
            if (z2) {
                str2 = this.messageText.getResources().getString(R.string.lite_view_more);
            } else {
                str2 = str;
            }
        }
        if ((17 & j) != 0) {
            BindingAdapters.setVisible(this.repliesLayout, z);
            BindingAdapters.setVisible(this.expandedDivider, z2);
            BindingAdapters.setVisible(this.expandedLayout, z2);
            TextViewBindingAdapter.setText(this.messageText, str2);
        }
        // Listeners are attached only on full invalidation because the two listener objects never
        // change.
        if ((16 & j) != 0) {
            this.repliesLayout.setOnClickListener(this.repliesClickListener);
            this.expandedLayout.setOnClickListener(this.expandedClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 falls inside mask 17, so a full invalidation both rebinds the texts and
            // attaches the click listeners.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // app.ui.click.PositionClickListener.OnItemClickCallback
    public final void onItemClick(int i, View view) {
        // Id 2 runs thirdAction when it is set. Id 1 is handled below. Any other id is ignored.
        if (i != 1) {
            if (i == 2) {
                Runnable runnable = this.thirdAction;
                if (runnable != null) {
                    runnable.run();
                }
                return;
            }
            return;
        }
        // The model is read at click time, so a newly assigned model decides the action even
        // before the next bind. With a null model, id 1 does nothing; an expanded model runs
        // secondAction, a collapsed one firstAction.
        MoreRepliesItem moreRepliesItem = this.actionModel;
        Runnable runnable2 = this.firstAction;
        Runnable runnable3 = this.secondAction;
        if (moreRepliesItem != null) {
            if (moreRepliesItem.expandedReplies) {
                if (runnable3 != null) {
                    runnable3.run();
                }
            } else if (runnable2 != null) {
                runnable2.run();
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Ids 26, 18, 43 and 80 set the model, thirdAction, firstAction and secondAction, each
        // with its own dirty bit. Any other id returns false.
        if (26 == i) {
            this.actionModel = (MoreRepliesItem) obj;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(26);
            requestRebind();
        } else if (18 == i) {
            this.thirdAction = (Runnable) obj;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(18);
            requestRebind();
        } else if (43 == i) {
            this.firstAction = (Runnable) obj;
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            notifyPropertyChanged(43);
            requestRebind();
        } else if (80 != i) {
            return false;
        } else {
            this.secondAction = (Runnable) obj;
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            notifyPropertyChanged(80);
            requestRebind();
        }
        return true;
    }
}
