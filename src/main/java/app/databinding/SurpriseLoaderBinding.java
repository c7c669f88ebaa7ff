/*
 * Drives a SurpriseLoader from a LiveData<Boolean> variable. setVariable registers the LiveData at
 * local id 0 and stores it in the inherited flag field, and each emission makes onFieldChange mark
 * bit 0. executeBindings reads the current value, unboxes it with null treated as false, and
 * passes it to BindingAdapters.setLoading.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.BindingAdapters;
import com.quaralio.R;
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader;

public class SurpriseLoaderBinding extends LiveDataBinding {

    // bit 0: flag changed, bit 1: full rebind
    public long mDirtyFlags = -1L;
    public final ConstraintLayout containerLayout;
    public final SurpriseLoader loader;

    public SurpriseLoaderBinding(DataBindingComponent component, View root) {
        // Both views come from layout tags: slot 0 is the container, slot 1 the loader.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null));
    }

    private SurpriseLoaderBinding(DataBindingComponent component, View root, Object[] bindings) {
        // 1 observed field, the flag LiveData at local id 0.
        super(component, root, 1);
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.loader = (SurpriseLoader) bindings[1];
        this.loader.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // 25: flag variable id
        if (25 == variableId) {
            LiveData<Boolean> value = (LiveData<Boolean>) object;
            // Registering replaces any LiveData watched before at id 0, and a null value drops the
            // observation; the library observes the LiveData only while a lifecycle owner is set
            // on this binding.
            updateLiveDataRegistration(0, value);
            this.flag = value;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(25);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFlag((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Sets the same bit as setVariable, so a new emission and a new LiveData both lead to one
     * re-read of the value.
     */
    private boolean onChangeFlag(LiveData<Boolean> flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LiveData<Boolean> flag = this.flag;
        boolean flagD = false;
        Boolean flagGet = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (flag != null) {
                flagGet = flag.getValue();
            }

            // safeUnbox turns a missing LiveData or a null value into false, so getValue()
            // returning null gives setLoading(loader, false), while Boolean.TRUE gives true.
            flagD = ViewDataBinding.safeUnbox(flagGet);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setLoading(this.loader, flagD);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // 2 is bit 1, the full-rebind bit, which passes the 0x3 mask so the loader state is
            // applied on the first pass.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
