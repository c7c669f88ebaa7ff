/*
 * Binding for a tab layout with a pager; both views are found by id at slots 1 and 2 and handed to
 * the TabPagerBinding constructor. No observable is registered, so the only dirty bit is 2, set by
 * invalidateAll, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.quaralio.R;
import com.quaralio.lite_android.base.ScrollControlViewPager;
import com.quaralio.lite_android.ui.goals.GoalsViewModel;

public class GoalsBinding extends TabPagerBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        // The tabs and the pager are located by view id rather than by binding tag. The bindings
        // array has three slots, with the root layout at slot 0.
        sViewsWithIds.put(R.id.tlGoalsTabs, 1);
        sViewsWithIds.put(R.id.vpGoalsPager, 2);
    }

    public GoalsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private GoalsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TabLayout) bindings[1], (ScrollControlViewPager) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 79 is accepted. The object is cast to GoalsViewModel, so an object of another
        // type throws ClassCastException.
        if (79 != variableId) {
            variableSet = false;
        } else {
            GoalsViewModel viewModel = (GoalsViewModel) variable;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound from data, so a pass only resets the flags, and hasPendingBindings then
        // reports false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
