/*
 * Binds a layout whose root FrameLayout holds a round background view and a day text view, and
 * which has no variables. The constructor maps the views through the id table, clears their
 * binding tags, registers itself on the root and calls invalidateAll. After that, executeBindings
 * only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quaralio.R;

public class ExFourDayBinding extends SimpleTextBinding2 {

    /**
     * Puts the two id'd child views in slots 1 and 2 of the array built by mapBindings, which is
     * sized 3 with slot 0 for the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding counts as pending before invalidateAll narrows it
     * to the single bit 0x1.
     */
    public long dirtyFlags = -1L;
    public final FrameLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.exFourRoundBgView, 1);
        sViewsWithIds.put(R.id.exFourDayText, 2);
    }

    public ExFourDayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ExFourDayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (View) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable id and stores nothing, because this layout declares no variable
        // fields.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
