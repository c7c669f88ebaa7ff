/*
 * Binds an employee search layout to a NominationListViewModel so that a loader view shows whether
 * the model is submitting. setSearch, or setVariable with id 79, stores the model, sets a dirty
 * bit and requests a rebind. executeBindings then reads the model's isSubmitting LiveData,
 * observes it under local field id 0 and passes its unboxed value to BindingAdapters.setLoading.
 * When that LiveData changes, onFieldChange sets its own bit, so the loader is updated on the next
 * pass. Every read and write of the dirty flags happens inside synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BindingAdapters;
import app.nomination.base.NominationListViewModel;
import com.quaralio.R;
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader;

public class EmployeeSearchBinding extends AppBarSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Maps each view id in the layout to its slot in the bindings array. Slots 0 and 1 have no
        // entry here and are filled without an id lookup. Every slot must stay below the array
        // size of 8 passed to mapBindings.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.appBar, 2);
        VIEWS_WITH_IDS.put(R.id.etSearch, 3);
        VIEWS_WITH_IDS.put(R.id.tvCancelSearch, 4);
        VIEWS_WITH_IDS.put(R.id.tvResult, 5);
        VIEWS_WITH_IDS.put(R.id.tvEmployeesCount, 6);
        VIEWS_WITH_IDS.put(R.id.rvEmployees, 7);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    public final SurpriseLoader loader;

    public EmployeeSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an 8-slot array, and the private constructor casts each slot to the
        // view type the superclass constructor expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, VIEWS_WITH_IDS));
    }
    private EmployeeSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding tracks: the single LiveData that
        // executeBindings registers under local field id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.loader = (com.quaralio.lite_android.commonToMainProject.SurpriseLoader) bindings[1];
        this.loader.setTag(null);
        // Tags the root with this binding before invalidateAll queues the first full pass.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing into them. The full-rebind bit 0x4 lies
                // inside mask 0x7, so this alone makes executeBindings bind the loader again.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 79 is accepted. Any other id changes nothing and returns false, and a value that
        // is not a NominationListViewModel fails the cast with a ClassCastException.
        if (79 == variableId) {
            setSearch((NominationListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearch(@Nullable NominationListViewModel Search) {
        this.mSearch = Search;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies with the same id 79 that setVariable checks, then schedules executeBindings.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        // Local field 0 is the isSubmitting LiveData registered in executeBindings; any other id
        // falls through and returns false.
        case 0 :
            return onChangeSearchIsSubmitting((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchIsSubmitting(androidx.lifecycle.LiveData<java.lang.Boolean> SearchIsSubmitting, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Returning true makes the base class request a rebind;
        // returning false leaves the binding clean.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter or LiveData change that
        // arrives during this pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> searchIsSubmitting = null;
        boolean searchIsSubmittingBoolean = false;
        NominationListViewModel search = mSearch;

        // Any of the three bits re-reads the model: 0x1 for a LiveData change, 0x2 for a new model
        // and 0x4 for a full rebind.
        if ((dirtyFlags & 0x7L) != 0) {
            if (search != null) {
                // read search.isSubmitting
                searchIsSubmitting = search.isSubmitting();
            }
            // Registering under id 0 replaces the earlier LiveData, or registers null when search
            // is null, so only the current model's LiveData stays observed.
            updateLiveDataRegistration(0, searchIsSubmitting);
            // safeUnbox turns a null LiveData or a null value into false. With no model set the
            // loader gets false; with isSubmitting holding true it gets true.
            searchIsSubmittingBoolean = ViewDataBinding.safeUnbox(searchIsSubmitting != null ? searchIsSubmitting.getValue() : null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setLoading(this.loader, searchIsSubmittingBoolean);
        }
    }
    // dirty flag bits: 0x1 search.isSubmitting, 0x2 search, 0x4 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
