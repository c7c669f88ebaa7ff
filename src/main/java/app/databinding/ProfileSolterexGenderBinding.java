/*
 * Binds a layout whose root ConstraintLayout holds two image views, which are found by id and
 * passed to the superclass. Its only binding is one fixed applyLayoutFlags call on the root, run
 * when bit 1 is pending. The constructor ends by calling invalidateAll, which sets that bit, so
 * the call runs on the first pass and again after any later full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BindingAdapters;
import com.quaralio.R;

public class ProfileSolterexGenderBinding extends TwoImageBinding {

    /**
     * Static map from view id to array slot, used by mapBindings for the two image views.
     */
    public static final SparseIntArray viewIdsToIndex;

    public long dirtyFlags;

    public final ConstraintLayout rootLayout;

    public ProfileSolterexGenderBinding(DataBindingComponent lifecycleOwner, View view) {
        // Three views: slot 0, the root, comes from its binding tag, and slots 1 and 2 come
        // through viewIdsToIndex.
        this(lifecycleOwner, view, ViewDataBinding.mapBindings(lifecycleOwner, view, 3, null, viewIdsToIndex));
    }

    private ProfileSolterexGenderBinding(DataBindingComponent lifecycleOwner, View view, Object[] objArrT) {
        super(lifecycleOwner, view, 0, (AppCompatImageView) objArrT[1], (AppCompatImageView) objArrT[2]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArrT[0];
        this.rootLayout = constraintLayout;
        // Clears the root's binding tag once the views are mapped.
        constraintLayout.setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 1 comes only from invalidateAll.
        if ((flags & 1) != 0) {
            BindingAdapters.applyLayoutFlags(
                    this.rootLayout,
                    false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false
            );
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 1 and schedules a pass.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered, so changes are never reported here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdsToIndex = sparseIntArray;
        sparseIntArray.put(R.id.profile_solterex_gender_female, 1);
        sparseIntArray.put(R.id.profile_solterex_gender_male, 2);
    }
}
