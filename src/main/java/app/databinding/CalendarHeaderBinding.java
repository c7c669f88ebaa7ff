/*
 * Binds a calendar header layout whose views are a header text and four image views registered
 * under the previous and next month and year ids. All five are found by id and handed to the
 * superclass. The layout has no variables or expressions, so each binding pass only clears a
 * one-bit dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quaralio.R;

public class CalendarHeaderBinding extends TextImagesBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 holds the root
     * layout, which is found through its tag rather than an id.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.previousYear, 1);
        VIEWS_WITH_IDS.put(R.id.previousMonth, 2);
        VIEWS_WITH_IDS.put(R.id.nextMonth, 3);
        VIEWS_WITH_IDS.put(R.id.nextYear, 4);
        VIEWS_WITH_IDS.put(R.id.headerText, 5);
    }

    public CalendarHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, CalendarHeaderBinding.VIEWS_WITH_IDS));
    }

    private CalendarHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[5], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[2], (ImageView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object)null);
        root.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // Bit 0x1 is the only flag; it keeps hasPendingBindings true until the next
        // executeBindings clears it.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
