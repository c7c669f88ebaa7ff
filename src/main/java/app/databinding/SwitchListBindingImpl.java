/*
 * Concrete binding that keeps a task screen's loader, content, icon and toggle switch in step with
 * three LiveData values of TasksViewModel, and writes the switch's checked state back. Dirty bits
 * 1, 2 and 4 stand for the loading, switchChecked and iconVisible LiveData, 8 for a new view model
 * and 16 for a full rebind. onFieldChange sets the LiveData bits when an observed value changes,
 * and setVariable sets 8. executeBindings reads the mask, re-registers observers and updates only
 * the views whose bits are set. The inverse listener carries changes from the switch back to
 * switchChecked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.BindingAdapters;
import app.tasks.TasksViewModel;

import com.quaralio.R;
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader;

public class SwitchListBindingImpl extends SwitchListBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public final FrameLayout frameLayout;
    public final ConstraintLayout rootLayout;
    public final SurpriseLoader surpriseLoader;

    /**
     * Pushes the switch's checked state into the view model's switchChecked LiveData.
     */
    public InverseBindingListener checkedChangeListener;

    /**
     * Bits: 1 loading, 2 switchChecked, 4 iconVisible, 8 view model, 16 full rebind. The mask is
     * guarded by synchronized(this).
     */
    public long dirtyFlags;

    static {

        // Slots 5 to 8 come from these ids; slots 0 to 4 are found by tag.
        viewIdMap.put(R.id.parentScrollView, 5);
        viewIdMap.put(R.id.titleTv, 6);
        viewIdMap.put(R.id.descriptionTv, 7);
        viewIdMap.put(R.id.itemsRv, 8);
    }

    public SwitchListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    // Receives the views already mapped from the layout.
    private SwitchListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {

        // The 3 is the count of observed local fields, ids 0 to 2, which
        // updateLiveDataRegistration and onFieldChange use.
        super(bindingComponent, root, 3, (ImageView) objects[3], (TextView) objects[7], (RecyclerView) objects[8], (ScrollView) objects[5], (SwitchCompat) objects[2], (TextView) objects[6]);

        this.checkedChangeListener = new InverseBindingListener() {
            @Override
            public void onChange() {

                boolean checked = toggleSwitch.isChecked();
                TasksViewModel tasksViewModel = viewModel;
                MutableLiveData<Boolean> mutableLiveData;
                // Does nothing when the view model or its switchChecked LiveData is null.
                if ((tasksViewModel != null) && (mutableLiveData = tasksViewModel.switchChecked) != null) {
                    mutableLiveData.setValue(checked);
                }
            }
        };
        // All bits are set until invalidateAll below replaces the mask with 16.
        dirtyFlags = -1;

        this.iconView.setTag(null);
        this.frameLayout = (FrameLayout) objects[0];
        this.frameLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[1];
        this.rootLayout.setTag(null);

        this.surpriseLoader = (SurpriseLoader) objects[4];
        this.surpriseLoader.setTag(null);
        this.toggleSwitch.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean valueSet = false;
        if (79 == variableId) {
            this.viewModel = (TasksViewModel) value;
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            notifyPropertyChanged(79);
            requestRebind();
            valueSet = true;
        }
        return valueSet;
    }

    @Override
    public void executeBindings() {

        boolean shimmerVisible = false;
        long currentDirtyFlags;
        boolean loading = false;
        boolean loaderVisible = false;
        boolean loaderButtonVisible = false;
        synchronized (this) {
            currentDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TasksViewModel taskViewModel = this.viewModel;

        // 31 is the union of all five bits. Each mask below combines one LiveData bit with 8 and
        // 16, for example 25 = 16 + 8 + 1, so a new view model or a full rebind refreshes all
        // three values.
        if ((31L & currentDirtyFlags) != 0) {

            if ((currentDirtyFlags & 25) != 0) {

                MutableLiveData<Boolean> shimmerMutableLiveData = taskViewModel != null ? taskViewModel.getLoading() : null;
                // Registers an observer on the current LiveData under local id 0 in place of the
                // previous one, so later changes reach onFieldChange with id 0.
                updateLiveDataRegistration(0, shimmerMutableLiveData);

                // safeUnbox turns null into false, so a missing model or unset LiveData counts as
                // not loading.
                loading = ViewDataBinding.safeUnbox(shimmerMutableLiveData != null ? shimmerMutableLiveData.getValue() : null);
                // The content root shows while not loading, and the loader shows while loading.
                shimmerVisible = ViewDataBinding.safeUnbox(!loading);
            }
            if ((currentDirtyFlags & 26) != 0) {

                MutableLiveData<Boolean> hideCompletedFlagLiveData = taskViewModel != null ? taskViewModel.switchChecked : null;
                updateLiveDataRegistration(1, hideCompletedFlagLiveData);

                loaderButtonVisible = ViewDataBinding.safeUnbox(hideCompletedFlagLiveData != null ? hideCompletedFlagLiveData.getValue() : null);
            }
            if ((currentDirtyFlags & 28) != 0) {

                LiveData<Boolean> loaderVisibleLiveData = taskViewModel != null ? taskViewModel.iconVisible : null;
                updateLiveDataRegistration(2, loaderVisibleLiveData);

                loaderVisible = ViewDataBinding.safeUnbox(loaderVisibleLiveData != null ? loaderVisibleLiveData.getValue() : null);
            }
        }

        if ((currentDirtyFlags & 28) != 0) {
            BindingAdapters.setVisible(this.iconView, loaderVisible);
        }

        if ((currentDirtyFlags & 25) != 0) {
            BindingAdapters.setVisible(this.rootLayout, shimmerVisible);
            BindingAdapters.setVisible(this.surpriseLoader, loading);
        }

        if ((currentDirtyFlags & 26) != 0) {

            // Compares first, so the switch is updated only when the LiveData value differs from
            // what it shows.
            boolean isChecked = this.toggleSwitch.isChecked();
            if (isChecked != loaderButtonVisible) {
                this.toggleSwitch.setChecked(loaderButtonVisible);
            }

        }

        // The listener is attached only on a full rebind, because checkedChangeListener is set
        // once in the constructor.
        if ((currentDirtyFlags & 16) != 0) {

            SwitchCompat switchCompat = this.toggleSwitch;
            InverseBindingListener listener = this.checkedChangeListener;
            if (listener == null) {
                switchCompat.setOnCheckedChangeListener(null);
            } else {
                // Reports checked-state changes back through the inverse binding listener.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(switchCompat, null, listener);
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean fieldChange = false;

        // localFieldId is the id used at registration: 0 loading, 1 switchChecked, 2 iconVisible.
        // fieldId 0 is a whole-value change, and a true result asks the framework to schedule a
        // rebind.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {

                    fieldChange = true;
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                        break;
                    }
                }
                break;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                    fieldChange =  true;
                }
                break;
            case 2:
                if (fieldId == 0) {

                    fieldChange = true;
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                        break;
                    }
                }
                break;
        }
        return  fieldChange;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with 16, which every check in executeBindings includes, so all
            // views and the listener are refreshed.
            dirtyFlags = 16L;
        }
        requestRebind();
    }
}
