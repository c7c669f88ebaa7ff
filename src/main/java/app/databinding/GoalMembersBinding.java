/*
 * Concrete binding for a row of four filter labels (all, individual, group, company) that sends
 * the chosen members type to AllGoalsViewModel. Each label gets a click listener carrying a fixed
 * position, and onItemClick turns that position into a GoalMembersType and calls applyFilter.
 * setVariable and invalidateAll set dirty bits and request a rebind. executeBindings takes and
 * clears the mask under the lock and attaches the listeners when the value-2 bit is set. The
 * viewModel field and the indicator image belong to the AllGoalsBinding3 superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.click.PositionClickListener;

import com.quaralio.R;
import com.quaralio.lite_android.io.enums.GoalMembersType;
import com.quaralio.lite_android.ui.goals.all_goals.AllGoalsViewModel;

public class GoalMembersBinding extends AllGoalsBinding3 implements PositionClickListener.OnItemClickCallback {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public final LinearLayout rootLayout;
    public final View.OnClickListener groupClickListener;
    public final TextView groupView;
    public final TextView allView;
    public final View.OnClickListener companyClickListener;
    public final View.OnClickListener allClickListener;
    public final View.OnClickListener individualClickListener;
    public final TextView individualView;
    public final TextView companyView;

    /**
     * 1 marks a new view model and 2 a full rebind. The mask is read and written only under
     * synchronized(this).
     */
    public long dirtyFlags;

    static {
        // Only the indicator is mapped by id, to slot 5; slots 0 to 4 are found by tag.
        viewIdMap.put(R.id.ivIndicator, 5);
    }

    public GoalMembersBinding(DataBindingComponent bindingComponent, View root) {
        // The mapped-view array has six slots, 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    // Receives the views already mapped from the layout.
    private GoalMembersBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0, (ImageView) objects[5]);
        // All bits are set until invalidateAll at the end of the constructor resets the mask to 2.
        this.dirtyFlags = -1;

        // Slot 0 is the root and slots 1 to 4 are the labels in filter order. Clearing each tag
        // drops the binding marker left on the view.
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);

        this.allView = (TextView) objects[1];
        this.allView.setTag(null);

        this.individualView = (TextView) objects[2];
        this.individualView.setTag(null);

        this.groupView = (TextView) objects[3];
        this.groupView.setTag(null);

        this.companyView = (TextView) objects[4];
        this.companyView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Positions match the label slots: 1 all, 2 individual, 3 group, 4 company.
        this.groupClickListener = new PositionClickListener(this, 3);
        this.companyClickListener = new PositionClickListener(this, 4);
        this.allClickListener = new PositionClickListener(this, 1);
        this.individualClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean valueSet = false;
        // Only variable id 79 is handled; other ids return false.
        if (79 == variableId) {
            this.viewModel = (AllGoalsViewModel) value;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(79);
            requestRebind();
            valueSet = true;
        }
        return valueSet;
    }

    @Override
    public final void onItemClick(int position, View view) {
        AllGoalsViewModel allGoalsViewModel;
        GoalMembersType membersType;

        // For example, a tap on groupView arrives with position 3, selects GROUP and breaks to
        // applyFilter. A null view model or an unknown position returns before that.
        switch (position) {
            case 1:
                allGoalsViewModel = this.viewModel;
                if (allGoalsViewModel == null) {
                    return;
                }
                membersType = GoalMembersType.ALL;
                break;
            case 2:
                allGoalsViewModel = this.viewModel;
                if (allGoalsViewModel == null) {
                    return;
                }
                membersType = GoalMembersType.INDIVIDUAL;
                break;
            case 3:
                allGoalsViewModel = this.viewModel;
                if (allGoalsViewModel == null) {
                    return;
                }
                membersType = GoalMembersType.GROUP;
                break;
            case 4:
                allGoalsViewModel = this.viewModel;
                if (allGoalsViewModel == null) {
                    return;
                }
                membersType = GoalMembersType.COMPANY;
                break;
            default:
                return;
        }
        // Reached only after the chosen case has checked that the view model is non-null.
        allGoalsViewModel.applyFilter(membersType);
    }

    @Override
    public void executeBindings() {
        long currentDirtyFlags;
        synchronized (this) {
            currentDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A new view model alone (mask 1) skips this block. The listeners read viewModel when
        // clicked, so they need not be re-attached.
        if ((currentDirtyFlags & 2) != 0) {

            this.allView.setOnClickListener(this.allClickListener);

            this.individualView.setOnClickListener(this.individualClickListener);

            this.groupView.setOnClickListener(this.groupClickListener);

            this.companyView.setOnClickListener(this.companyClickListener);

        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits instead of ORing into them.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes are ignored.
        return false;
    }

}
