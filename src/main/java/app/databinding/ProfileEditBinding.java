/*
 * Binds a profile edit form whose toolbar, location text, current-location button and save button
 * are mapped by id into the superclass fields. Its only bound work is one
 * BindingAdapters.applyVisibility call on the root ConstraintLayout with fixed arguments, run on
 * the pass after each invalidation. It has no variables and watches no observables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import app.BindingAdapters;

public class ProfileEditBinding extends DialogButtonsBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quaralio.R.id.profileEditToolbar, 1);
        sViewsWithIds.put(com.quaralio.R.id.profile_edit_location, 2);
        sViewsWithIds.put(com.quaralio.R.id.profile_edit_location_current, 3);
        sViewsWithIds.put(com.quaralio.R.id.save, 4);
    }
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public ProfileEditBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root ConstraintLayout in slot 0 and the four id-only views in slots 1 to
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.view.View) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapBindings has located it, because the root receives a
        // bound call.
        this.constraintLayout.setTag(null);
        root.setTag(com.quaralio.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Unlike the onboarding binding, the third and fifth flags are true here. All the
            // arguments are constants, so repeating the call only reapplies the same state.
            BindingAdapters.applyVisibility(this.constraintLayout, false, false, true, false, true, false, false, false, false,
                    false, false, false, false, false, false, false, false);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting bit 0x1 is what makes the next pass repeat the applyVisibility call.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Every variable id is ignored; nothing is stored or scheduled.
        return variableSet;
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
