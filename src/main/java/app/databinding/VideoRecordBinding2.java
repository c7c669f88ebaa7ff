/*
 * Binding that sets no view values: it keeps the root ConstraintLayout, accepts a
 * VideoRecordViewModel under variable id 79 without storing it, and its executeBindings only
 * clears the dirty flags, so each pass just ends the pending state.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quaralio.R;
import com.quaralio.lite_android.ui.video.record.VideoRecordViewModel;

public class VideoRecordBinding2 extends EmptyLayoutBinding2  {

    /**
     * Replaced by 0x2 when the constructor calls invalidateAll; executeBindings sets it back to 0,
     * which makes hasPendingBindings false.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;


    public VideoRecordBinding2(DataBindingComponent bindingComponent, View root) {
        // A one-slot array whose slot 0 is the root ConstraintLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1,  null,  null));
    }

    private VideoRecordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock is the whole pass, so after any rebind hasPendingBindings
        // reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 79 is the viewModel variable id; this layout only checks its type
            if (79 == variableId) {
                VideoRecordViewModel viewModel = (VideoRecordViewModel) variable;
            }
            else {
                variableSet = false;
            }
            return variableSet;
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * No observables are registered, as localFieldCount is 0, so every field change is reported as
     * not handled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }
}
