package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.quaralio.R;

/**
 * Binding for a layout with no variables: a root ConstraintLayout and the saveSolterexBtn text
 * view, which the parent class holds.
 */
public class SaveSolterexBinding extends SimpleTextBinding  {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    // 0x1: first bind
    private long mDirtyFlags = -1L;

    static {
        // saveSolterexBtn goes into binding slot 1. Slot 0 is the root, so mapBindings needs 2
        // slots.
        sViewsWithIds.put(R.id.saveSolterexBtn, 1);
    }

    public SaveSolterexBinding(@Nullable DataBindingComponent bindingComponent,
              @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private SaveSolterexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.mRootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // the layout has no variables; every id is reported as set
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so clearing the flags only ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
