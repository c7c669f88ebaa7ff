/*
 * Binds the dashboard screen and keeps the bottom navigation's notification count in step with a
 * LiveData count from the dashboard view model. setVariable stores the view model, and
 * onFieldChange reacts when the observed LiveData emits; both only set dirty bits and request a
 * rebind. executeBindings then reads the current count and pushes it to the navigation view. The
 * LiveData is registered as local field 0 inside executeBindings, so its emissions reach
 * onFieldChange only after a binding pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.quaralio.R;
import com.quaralio.lite_android.ui.view.core.BottomNavigationView;

import app.dashboard.DashboardViewModel;

public class DashboardBinding extends MainActivityBinding {

    public static final SparseIntArray viewIds;
    /**
     * Bit 1 means the observed count emitted, bit 2 means mainViewModel was replaced and bit 4
     * means a full invalidate.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.appBarLayout, 2);
        viewIds.put(R.id.toolbar, 3);
        viewIds.put(R.id.navigationIv, 4);
        viewIds.put(R.id.toolbarTitle, 5);
        viewIds.put(R.id.ivConfetti, 6);
        viewIds.put(R.id.contentHolderView, 7);
        viewIds.put(R.id.dashboardFragmentContainer, 8);
    }

    public DashboardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    private DashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the notification count LiveData.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[2], (BottomNavigationView) bindings[1], (CoordinatorLayout) bindings[0], (ConstraintLayout) bindings[7], (FragmentContainerView) bindings[8], (ImageView) bindings[6], (ImageView) bindings[4], (Toolbar) bindings[3], (TextView) bindings[5]);
        this.bottomNavigation.setTag(null);
        this.coordinatorLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        } else {
            // Local field 0 is the only observed object, and any other id is reported as
            // unchanged.
            return this.onChangeMainViewModelNotificationCount((LiveData) object, fieldId);
        }
    }

    private boolean onChangeMainViewModelNotificationCount(LiveData<Integer> notificationCount, int fieldId) {
        boolean changed = false;
        // Only field id 0 marks the count dirty and returns true, which schedules a rebind. Other
        // field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Id 79 stores the view model and sets bit 2, and any other id returns false.
        if (79 == variableId) {
            this.mainViewModel = (DashboardViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(79);
            this.requestRebind();
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DashboardViewModel mainViewModel = this.mainViewModel;
        // Any of the three bits means the count must be read again, since a new view model, a new
        // emission or a full invalidate can each change it.
        long countChanged = dirtyFlags & 7L;
        int notificationCount = 0;
        if (countChanged != 0L) {
            Integer noValue = null;
            LiveData<Integer> countData;
            if (mainViewModel != null) {
                countData = mainViewModel.getNotificationCount();
            } else {
                countData = null;
            }

            // Re-registers slot 0 against the current LiveData, dropping the observer on a
            // previous view model's LiveData. With a null view model the slot is unregistered.
            this.updateLiveDataRegistration(0, countData);
            // safeUnbox turns a missing LiveData or a null value into 0, so with no view model the
            // navigation count is set to 0.
            notificationCount = ViewDataBinding.safeUnbox(countData != null ? countData.getValue() : noValue);
        }

        if (countChanged != 0L) {
            BottomNavigationView navigationView = this.bottomNavigation;
            navigationView.setNotificationCount(notificationCount);
        }
    }
}
