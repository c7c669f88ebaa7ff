/*
 * Concrete binding for the same layout, which binds no data. It maps four views, tags itself on
 * the root and keeps only a dirty mask so the framework can tell when a rebind is pending.
 * executeBindings just clears that mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.notification.viewmodel.NotificationViewModel;

import com.quaralio.R;

public class DorvoRaBindingImpl extends DorvoRaBinding4 {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long mDirtyFlags;

    static {
        // Slots 1 to 3 come from these ids; slot 0, the root CoordinatorLayout, is found by its
        // tag.
        viewIdMap.put(R.id.dorvoRaContainerShadow, 1);
        viewIdMap.put(R.id.dorvoRaFragmentContainer, 2);
        viewIdMap.put(R.id.authFragmentContainer, 3);
    }

    public DorvoRaBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    // Receives the views already mapped from the layout.
    private DorvoRaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slots are passed in the super constructor's order: 3, 0, 1, 2.
        super(bindingComponent, root, 0,
                (FragmentContainerView) objects[3],
                (CoordinatorLayout) objects[0],
                (View) objects[1],
                (FragmentContainerView) objects[2]);

        mDirtyFlags = -1;

        this.rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean valueSet = false;
        // Variable 79 is reported as handled even though nothing is stored. A value of another
        // type throws ClassCastException at the cast.
        if (79 == variableId) {
            // The value is only type-checked; this layout does not bind it.
            NotificationViewModel viewModel = (NotificationViewModel) value;
            valueSet = true;
        }
        return valueSet;
    }

    @Override
    public void executeBindings() {
        // There is nothing to apply, so clearing the mask is all a rebind does.
        synchronized (this) { mDirtyFlags = 0; }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
