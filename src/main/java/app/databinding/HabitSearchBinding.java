/*
 * Binds a CoordinatorLayout holding an app bar, an EditText, a clear icon, a RecyclerView, a
 * SurpriseLoader and an included error-state layout to a NominationSelectHabitViewModel.
 * executeBindings reads three Boolean LiveData from the model and observes them in slots 0 to 2.
 * These are loading, loadingLiveData and loadingOrEmpty, which drive the error view's visibility,
 * the loader and the list's visibility. Each LiveData has its own dirty bit and mask, so a change
 * to one re-reads and applies only that one. The included ListErrorStateBinding follows this
 * binding through invalidation, pending checks, rebinding and lifecycle owner. Its dismiss action,
 * retryAction, calls back onPosition to refresh the model's habits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.BindingAdapters;
import app.ui.click.PositionRunnable;

import com.google.android.material.appbar.AppBarLayout;
import com.quaralio.R;
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader;
import com.quaralio.lite_android.ui.nomination.habits.NominationSelectHabitViewModel;

public class HabitSearchBinding extends NominationHabitsBinding implements PositionRunnable.PositionCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include sits inside the view at index 1 (the container), and its binding is stored
        // at index 4 of an eight-entry array.
        sIncludes.setIncludes(1, new String[] {"lite_layout_list_error_state"}, new int[] {4}, new int[] {R.layout.lite_layout_list_error_state});
        sViewsWithIds = new SparseIntArray();
        // These three id-found views, at indices 5 to 7, are only passed to the superclass and
        // never updated by a binding expression.
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.etSearch, 6);
        sViewsWithIds.put(R.id.ivClearField, 7);
    }
    // views
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final ConstraintLayout container;
    @Nullable
    public final ListErrorStateBinding errorStateBinding;
    @NonNull
    public final SurpriseLoader loader;
    // listeners
    @Nullable
    public final Runnable retryAction;

    public HabitSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HabitSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, one for each LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 3
            , (AppBarLayout) bindings[5]
            , (EditText) bindings[6]
            , (ImageView) bindings[7]
            , (RecyclerView) bindings[2]
            );
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.container = (ConstraintLayout) bindings[1];
        this.container.setTag(null);
        this.errorStateBinding = (ListErrorStateBinding) bindings[4];
        // Registers the included binding as a child; invalidateAll, hasPendingBindings,
        // executeBindings and setLifecycleOwner each forward to it as well.
        setContainedBinding(this.errorStateBinding);
        this.loader = (SurpriseLoader) bindings[3];
        this.loader.setTag(null);
        // The RecyclerView at index 2 was found by its layout tag, like the other views cleared
        // here.
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        retryAction = new PositionRunnable(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, but every mask in executeBindings includes it, so the first
                // pass reads and applies all three LiveData.
                mDirtyFlags = 0x10L;
        }
        errorStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included error layout also counts, so callers that wait on this
        // binding cover the child too.
        if (errorStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 79 is accepted. Its bit 0x8 lies in the 0x19, 0x1a and 0x1c masks, so a
        // new model re-registers all three slots. Other ids return false with no state change.
        if (79 == variableId) {
            this.viewModel = (NominationSelectHabitViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(79);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match updateLiveDataRegistration below: 0 is getLoading, 1 is
        // getLoadingLiveData, 2 is getLoadingOrEmpty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingLiveData((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelLoadingOrEmpty((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(LiveData viewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingLiveData(MutableLiveData viewModelLoadingLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingOrEmpty(LiveData viewModelLoadingOrEmpty, int fieldId) {
        // Each handler reacts only to fieldId 0, a new LiveData value. It sets its own bit, 0x1,
        // 0x2 or 0x4, and returns true so a rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so changes during this pass
            // set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NominationSelectHabitViewModel viewModel = this.viewModel;
        boolean viewModelLoadingOrEmptyValue;
        boolean viewModelLoadingLiveDataValue;
        boolean viewModelLoadingValue;

        // 0x1f is any of the five bits. When none is set, the else branch assigns false only to
        // satisfy definite assignment, and no value is applied.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is 0x10, 0x8 and 0x1: a full invalidation, a new model, or a new getLoading
            // value.
            if ((dirtyFlags & 0x19L) != 0) {
                    LiveData<Boolean> viewModelLoading;
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    } else {
                        viewModelLoading = null;
                    }
                    // Moves slot 0 onto the current LiveData, dropping any earlier observation; a
                    // null model clears it, and safeUnbox then yields false.
                    updateLiveDataRegistration(0, viewModelLoading);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    viewModelLoadingValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            } else {
                // This default is never applied, because the same 0x19 mask guards its use below.
                viewModelLoadingValue = false;
            }
            // 0x1a is 0x10, 0x8 and 0x2, which pairs getLoadingLiveData with the loader update.
            if ((dirtyFlags & 0x1aL) != 0) {
                    LiveData viewModelLoadingLiveData;
                    if (viewModel != null) {
                        // read viewModel.loadingLiveData
                        viewModelLoadingLiveData = viewModel.getLoadingLiveData();
                    } else {
                        viewModelLoadingLiveData = null;
                    }
                    updateLiveDataRegistration(1, viewModelLoadingLiveData);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingLiveData.getValue())
                    viewModelLoadingLiveDataValue = ViewDataBinding.safeUnbox(viewModelLoadingLiveData != null ? (Boolean) viewModelLoadingLiveData.getValue() : null);
            } else {
                viewModelLoadingLiveDataValue = false;
            }
            // 0x1c is 0x10, 0x8 and 0x4, which pairs getLoadingOrEmpty with the list's visibility.
            if ((dirtyFlags & 0x1cL) != 0) {
                    LiveData<Boolean> viewModelLoadingOrEmpty;
                    if (viewModel != null) {
                        // read viewModel.loadingOrEmpty
                        viewModelLoadingOrEmpty = viewModel.getLoadingOrEmpty();
                    } else {
                        viewModelLoadingOrEmpty = null;
                    }
                    updateLiveDataRegistration(2, viewModelLoadingOrEmpty);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingOrEmpty.getValue())
                    viewModelLoadingOrEmptyValue = ViewDataBinding.safeUnbox(viewModelLoadingOrEmpty != null ? viewModelLoadingOrEmpty.getValue() : null);
            } else {
                viewModelLoadingOrEmptyValue = false;
            }
        } else {
            viewModelLoadingLiveDataValue = false;
            viewModelLoadingOrEmptyValue = false;
            viewModelLoadingValue = false;
        }
        // Example: when only loadingOrEmpty changed, dirtyFlags is 0x4. The 0x19 and 0x1a tests
        // fail and only the list's visibility is applied, so the error view and loader keep their
        // state.
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.bindVisibility(this.errorStateBinding.getRoot(), viewModelLoadingValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // retryAction never changes, so it is set on the included layout only on a full
            // invalidation.
            this.errorStateBinding.setOnDismiss(this.retryAction);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapters.setLoading(this.loader, viewModelLoadingLiveDataValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // With no model or a null value, the list's visibility is bound with false.
            BindingAdapters.bindVisibility(this.recyclerView, viewModelLoadingOrEmptyValue);
        }
        // Runs the included binding's own pending pass after its onDismiss has been set here.
        executeBindingsOn(errorStateBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void onPosition(int callerId) {
        // localize variables for thread safety
        NominationSelectHabitViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        // callerId is not checked because retryAction, created with id 1, is the only caller; with
        // no model, a retry does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.refreshHabits();
        }
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same owner, so any LiveData it observes follows the same
        // lifecycle.
        this.errorStateBinding.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.loadingLiveData
        flag 2 (0x4L): viewModel.loadingOrEmpty
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
