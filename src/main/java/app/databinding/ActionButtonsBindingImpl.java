/*
 * Concrete binding for the action-buttons layout. It maps the inflated views, tags itself onto the
 * root, and sends clicks on the icon and both buttons through one position-keyed callback to the
 * ActionViewModel. A dirty mask records pending work: setVariable and invalidateAll set bits and
 * request a rebind, and executeBindings takes and clears the mask under the object lock. Listeners
 * are attached when the value-2 bit is set. The view model is read at click time, so replacing it
 * needs no listener change.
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

import app.createpost.location.ActionViewModel;
import app.ui.click.PositionClickListener;

import com.quaralio.R;

public class ActionButtonsBindingImpl extends ActionButtonsBinding implements PositionClickListener.OnItemClickCallback {

    /**
     * Maps view ids that carry no binding tag to their slot in the mapped-view array: tvTitle to 4
     * and tvText to 5.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();


    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener thirdClickListener;
    public final View.OnClickListener secondClickListener;

    /**
     * Pending-work mask: 1 means a new view model was set and 2 means a full rebind was requested.
     * It is read and written under synchronized(this).
     */
    public long mDirtyFlags;

    static {
        viewIdMap.put(R.id.tvTitle, 4);
        viewIdMap.put(R.id.tvText, 5);
    }

    public ActionButtonsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 6 is the size of the mapped-view array, slots 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    // Receives the views already mapped from the layout.
    private ActionButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {

        // Slot 2 is the primary button, 3 the secondary button and 1 the icon. tvText and tvTitle
        // come from id-map slots 5 and 4.
        super(bindingComponent, root, 0, (Button) objects[2], (Button) objects[3], (ImageView) objects[1], (TextView) objects[5], (TextView) objects[4]);

        // All bits are set until invalidateAll at the end of the constructor narrows the mask to
        // 2.
        mDirtyFlags = -1;

        // Clearing the tag drops the binding marker that mapping left on the view.
        this.primaryButton.setTag(null);

        this.secondaryButton.setTag(null);
        this.iconView.setTag(null);

        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);

        // Lets this binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        // Each listener carries the position that onItemClick switches on: 1 for the icon, 2 for
        // the primary button and 3 for the secondary button.
        this.firstClickListener = new PositionClickListener(this, 1);
        this.thirdClickListener = new PositionClickListener(this, 3);
        this.secondClickListener = new PositionClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean valueSet = false;
        // Only variable id 79 is accepted; any other id returns false, so the caller knows it was
        // not handled.
        if (79 == variableId) {
            this.viewModel = (ActionViewModel) value;
            synchronized (this) {
                // Bit 1 marks the new model, but executeBindings acts only on bit 2, because the
                // listeners read viewModel when clicked.
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(79);
            requestRebind();
            valueSet = true;
        }
        return valueSet;
    }


    @Override
    public final void onItemClick(int position, View view) {
        ActionViewModel actionViewModel;
        switch (position) {
            case 1:
                actionViewModel = this.viewModel;
                if (actionViewModel != null) {
                    actionViewModel.onCameraClick();
                    return;
                } else {
                    return;
                }
            case 3:
                actionViewModel = this.viewModel;
                if (actionViewModel != null) {
                    actionViewModel.onCameraClick();
                    return;
                } else {
                    return;
                }
            case 2:
                actionViewModel = this.viewModel;
                if (actionViewModel != null) {
                    actionViewModel.onGalleryClick();
                }
        }
    }

    @Override
    public void executeBindings() {
        long currentDirtyFlags;
        // Copies and clears the mask in one locked step, so a flag set during binding waits for
        // the next pass.
        synchronized (this) {
            currentDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind. For example, after the first pass a
        // setVariable alone leaves the mask at 1, so this block is skipped.
        if ((currentDirtyFlags & 2) != 0) {

            this.primaryButton.setOnClickListener(this.secondClickListener);
            this.secondaryButton.setOnClickListener(this.thirdClickListener);

            this.iconView.setOnClickListener(this.firstClickListener);

        }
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
            // Assigns rather than ORs, so a pending bit 1 is replaced by 2.
            mDirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never marks anything dirty.
        return false;
    }

}
