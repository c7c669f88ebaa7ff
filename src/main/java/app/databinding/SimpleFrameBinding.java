/*
 * Binds a layout whose root is a single FrameLayout. Its one variable, a ProgressViewModel under
 * id 79, is accepted but never stored, so executeBindings has nothing to push and only clears the
 * initial bit set by invalidateAll.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.progress.ProgressViewModel;
import com.quaralio.R;

public class SimpleFrameBinding extends PlainLayoutBinding {

    // dirty flags: 0x2 initial binding
    public long mDirtyFlags = -1L;

    // views
    public final FrameLayout mboundView0;

    public SimpleFrameBinding(DataBindingComponent e, View i) {
        // A count of 1 finds only the root, at slot 0.
        this(e, i, ViewDataBinding.mapBindings(e, i, 1, null, null));
    }

    private SimpleFrameBinding(DataBindingComponent e, View i, Object[] bindings) {
        // Passes no child views and reserves no observed slots.
        super(e, i, 0
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        i.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x2 keeps hasPendingBindings true until the first pass clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 79 returns false, and a value of the wrong type for id 79 throws
        // ClassCastException.
        boolean variableSet;
        if (79 == variableId) {
            // The layout binds nothing from this variable; only its type is checked.
            ProgressViewModel progressViewModel = (ProgressViewModel) variable;
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
