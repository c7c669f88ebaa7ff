/*
 * Binds a LiteViewModel to a drawer: the drawer's lock mode follows the isNavigationEnabled
 * LiveData, and the navigation view's checked item follows drawerMenuId. Pending work is kept as
 * bits in mDirtyFlags: 1 for drawerMenuId, 2 for isNavigationEnabled, 4 for a new view model and 8
 * for invalidate-all. executeBindings takes and clears these bits under the object lock and then
 * applies only the updates the set bits call for. The included content layout is a child binding
 * that receives the same view model and lifecycle owner, and its bindings run at the end of each
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import com.google.android.material.navigation.NavigationView;
import com.quaralio.R;
import com.quaralio.lite_android.ui.LiteViewModel;
import kotlin.jvm.internal.Intrinsics;

public class DrawerBinding extends BaseDrawerBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags;
    public final SurpriseFragmentBinding mboundView0;

    static {
        // The binding array has size 5, covering indices 0 to 4. Index 2 is the included
        // lite_layout_content layout, and the two ids registered below fill indices 3 and 4.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES = includes;
        includes.setIncludes(0, new String[]{"lite_layout_content"}, new int[]{2}, new int[]{R.layout.lite_layout_content});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.sideMenuRoot, 3);
        sparseIntArray.put(R.id.tvOpenConsumer, 4);
    }

    public DrawerBinding(DataBindingComponent components, View view) {
        // mapBindings walks the view tree once and returns the views and the included binding at
        // the indices set up above.
        this(components, view, ViewDataBinding.mapBindings(components, view, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private DrawerBinding(DataBindingComponent components, View view, Object[] bindings) {
        super(components, view, 2, (DrawerLayout) bindings[0], (NavigationView) bindings[1], (NestedScrollView) bindings[3], (TextView) bindings[4]);
        // Sets every bit during construction. invalidateAll at the end then narrows the flags to
        // 8, which still selects every update because 8 is in masks 12, 13 and 14.
        this.mDirtyFlags = -1;
        this.drawerLayout.setTag((Object) null);
        SurpriseFragmentBinding surpriseFragmentBinding = (SurpriseFragmentBinding) bindings[2];
        this.mboundView0 = surpriseFragmentBinding;
        // The child is registered as a contained binding only when it is present, so that it is
        // rebound along with this binding.
        if (surpriseFragmentBinding != null) {
            setContainedBinding(surpriseFragmentBinding);
        }
        this.navigationView.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int checkedItemId;
        LiveData drawerMenuIdData;
        LiveData navigationEnabledData;
        // Copying and clearing the flags under the lock means a change signalled during this pass
        // sets bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LiteViewModel liteViewModel = this.viewModel;
        int navigationEnabled = 0;
        // 15 is the union of all four bits. Mask 13 (1|4|8) selects the drawerMenuId update and
        // mask 14 (2|4|8) selects the isNavigationEnabled update.
        if ((15 & dirtyFlags) != 0) {
            if ((dirtyFlags & 13) != 0) {
                if (liteViewModel != null) {
                    drawerMenuIdData = liteViewModel.drawerMenuId;
                } else {
                    drawerMenuIdData = null;
                }
                // Registering under local id 0 routes this LiveData's changes to onFieldChange
                // with localFieldId 0. With a null model, null is passed, which drops any earlier
                // registration.
                updateLiveDataRegistration(0, drawerMenuIdData);
                // safeUnbox maps a missing value to 0, so the checked item is 0 when there is no
                // model or no value. The Boolean below likewise becomes false.
                checkedItemId = ViewDataBinding.safeUnbox(drawerMenuIdData != null ? (Integer) drawerMenuIdData.getValue() : null);
            } else {
                checkedItemId = 0;
            }
            if ((dirtyFlags & 14) != 0) {
                if (liteViewModel != null) {
                    navigationEnabledData = liteViewModel.isNavigationEnabled;
                } else {
                    navigationEnabledData = null;
                }
                updateLiveDataRegistration(1, navigationEnabledData);
                navigationEnabled = ViewDataBinding.safeUnbox(navigationEnabledData != null ? (Boolean) navigationEnabledData.getValue() : null) ? 1 : 0;
            }
        } else {
            checkedItemId = 0;
        }
        if ((dirtyFlags & 14) != 0) {
            // The lock mode is computed by XOR: navigation enabled gives 1 ^ 1 = 0, and disabled
            // gives 1 ^ 0 = 1.
            DrawerLayout drawer = this.drawerLayout;
            Intrinsics.checkNotNullParameter(drawer, "view");
            // Unlocked while navigation is enabled, locked otherwise
            drawer.setDrawerLockMode(1 ^ navigationEnabled);
        }
        // Mask 12 (4|8) means the child gets the model only when the model itself changed or
        // everything was invalidated, not when one of the LiveData values changed.
        if ((12 & dirtyFlags) != 0) {
            this.mboundView0.setViewModel(liteViewModel);
        }
        if ((dirtyFlags & 13) != 0) {
            NavigationView navigation = this.navigationView;
            Intrinsics.checkNotNullParameter(navigation, "navigationView");
            navigation.setCheckedItem(checkedItemId);
        }
        // Runs the included layout's pending bindings after this layout's own updates.
        executeBindingsOn(this.mboundView0);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding's own flags or the child binding still need
        // a pass.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 instead of OR-ing it replaces any pending bits. That is enough because
            // bit 8 is in every update mask.
            this.mDirtyFlags = 8;
        }
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the registration slot: 0 is drawerMenuId and 1 is
        // isNavigationEnabled. Only fieldId 0 marks the binding dirty, and returning true asks the
        // framework for a rebind.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            MediatorLiveData navigationEnabledData = (MediatorLiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else {
            MutableLiveData drawerMenuIdData = (MutableLiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner to the child lets its LiveData observers follow the same lifecycle as
        // this binding's.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 79 is handled, and it routes to setViewModel. Returning false for any
        // other id tells the caller that the variable does not belong to this layout.
        if (79 != i) {
            return false;
        }
        setViewModel((LiteViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(LiteViewModel liteViewModel) {
        this.viewModel = liteViewModel;
        synchronized (this) {
            // Bit 4 makes the next pass re-read both LiveData values and hand the new model to the
            // child.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(79);
        requestRebind();
    }
}
