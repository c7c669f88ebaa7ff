/*
 * Minimal binding for a layout whose root is a FrameLayout, with no variables and no observed
 * LiveData. The constructor invalidates once, and the only work any pass does is apply a fixed set
 * of flags through BindingAdapters.setFrameFlags.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BindingAdapters;

import com.quaralio.R;

public class FrameBinding extends SimpleBinding {

    public final FrameLayout mContainer;

    public long mDirtyFlags = -1;

    @SuppressWarnings("unchecked")
    public FrameBinding(DataBindingComponent bindingComponent, View root) {
        // One binding slot, no includes and no id-only views; slot 0 is the FrameLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private FrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange never has a change to handle.
        super(bindingComponent, root, 0);


        this.mContainer = (FrameLayout) bindings[0];

        this.mContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Returns true for every variable id, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 0x1 is the only flag and is set by invalidateAll, so the flags are applied on the
        // first pass and after each full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.setFrameFlags(this.mContainer, false, false, false, false, true, false, false, false, false, false, false, false, false,
                    false, false, false, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int type, Object object, int field) {
        return false;
    }
}
