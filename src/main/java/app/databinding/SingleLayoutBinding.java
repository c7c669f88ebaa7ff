/*
 * Binds a layout whose only mapped view is its root container and that writes nothing to views.
 * setVariable accepts id 79 as a FeedViewModelBase without keeping it, and executeBindings just
 * clears the dirty flags. Construction tags the root with this binding and calls invalidateAll, so
 * a single empty pass follows.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quaralio.R;

import app.model.review.FeedViewModelBase;

public class SingleLayoutBinding extends EmptyLayoutBinding  {

    /**
     * -1 keeps hasPendingBindings true until the first executeBindings sets the flags to 0.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public SingleLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    // Receives the views found by mapBindings, indexed as in the layout.
    private SingleLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        if (79 == variableId) {
            // The cast throws ClassCastException for a value of another type, even though the
            // value is not used afterwards.
            FeedViewModelBase viewModel = (FeedViewModelBase) variable;
            variableSet = true;
        }
        else { variableSet = false; }
            return variableSet;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value is enough here, since executeBindings clears the flags
                // without checking which bit is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
