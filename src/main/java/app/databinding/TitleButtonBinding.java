/*
 * Binds an error-state layout whose button runs a dismiss runnable. setOnDismiss sets bit 1 and
 * invalidateAll sets bit 2. executeBindings clears both and re-binds the button click whenever
 * either bit is set (mask 3). The title and description are found by id but receive no bindings
 * here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import app.BindingAdapters;
import com.google.android.material.button.MaterialButton;
import com.quaralio.R;

public class TitleButtonBinding extends ListErrorStateBinding {

    public static final SparseIntArray idTagMap;
    static {
        idTagMap = new SparseIntArray();
        // The title and description ids fill slots 2 and 3, and the constructor passes slot 3 to
        // the superclass before slot 2.
        idTagMap.put(R.id.tvTitle, 2);
        idTagMap.put(R.id.tvDescription, 3);
    }


    public final ConstraintLayout layout;

    /**
     * Bit 1 marks the dismiss runnable as changed and bit 2 requests a full rebind. The initial -1
     * is replaced by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1;

    public TitleButtonBinding(DataBindingComponent m1LifecycleOwner, View view) {
        this(m1LifecycleOwner, view, mapBindings(m1LifecycleOwner, view, 4, null, idTagMap));
    }

    private TitleButtonBinding(DataBindingComponent m1LifecycleOwner, View view, Object[] objArray) {
        super(m1LifecycleOwner, view, 0, (MaterialButton) objArray[1], (TextView) objArray[3], (TextView) objArray[2]);
        this.button.setTag(null);
        ConstraintLayout objArray1 = (ConstraintLayout) objArray[0];
        this.layout = objArray1;
        objArray1.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            dirtyFlags = 0L;
        }

        Runnable runnable = this.onDismiss;
        // Whether or not the runnable is null, it is handed to bindOnClick as is.
        if ((j & 3) != 0) {
            BindingAdapters.bindOnClick(this.button, runnable);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int variableId, Object value, int bindingComponent) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean z = false;
        // Only id 68 is recognised, and its value is cast to Runnable.
        if (68 == variableId) {
            setOnDismiss((Runnable) value);
            z = true;
        }
        return z;
    }

    @Override
    public void setOnDismiss(Runnable value) {
        this.onDismiss = value;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

}
