/*
 * Binding for an unlink dialog layout. Its close image, title, message, and cancel and next
 * buttons are found by id and passed to DialogBinding. It has no variables or observers:
 * invalidateAll sets dirty bit 1, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quaralio.R;

public class UnlinkDialogBinding extends DialogBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        // The ids map to slots 1 to 5. The constructor passes these views to DialogBinding in the
        // order cancel (slot 4), close (slot 1), message (slot 3), next (slot 5) and title (slot
        // 2).
        sViewsWithIds.put(R.id.dialog_unlink_close, 1);
        sViewsWithIds.put(R.id.dialog_unlink_title, 2);
        sViewsWithIds.put(R.id.dialog_unlink_message, 3);
        sViewsWithIds.put(R.id.dialog_unlink_cancel, 4);
        sViewsWithIds.put(R.id.dialog_unlink_next, 5);
    }

    public UnlinkDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private UnlinkDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[4], (ImageView) bindings[1], (TextView) bindings[3], (Button) bindings[5], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id, stores nothing and returns true.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observers, there are no field changes to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
