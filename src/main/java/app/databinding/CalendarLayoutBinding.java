/*
 * Binds a calendar layout that includes a header sub-layout. The static tables tell mapBindings
 * which slot each view id and the included layout fill, and the private constructor casts those
 * slots into the base fields. The dirty-flag methods keep this binding and its nested header
 * binding refreshing together. It declares no variables of its own, so a rebind only runs the
 * header binding's pending work. Construction ends with invalidateAll, so a first pass is always
 * scheduled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.lifecycle.LifecycleOwner;
import com.kizitonwose.calendarview.CalendarView;
import com.quaralio.R;

public class CalendarLayoutBinding extends CalendarBaseBinding  {

    /**
     * Records the layouts included under the view at index 0: the header include fills slot 2,
     * which the private constructor casts to TextImagesBinding.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray viewIdMap;
    /**
     * Bit 0x1 marks a header change reported through onFieldChange and 0x2 a full invalidation;
     * starting at -1 sets every bit, so hasPendingBindings is true before the first pass.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    static {
        includedLayouts.setIncludes(0, new String[] {"lite_view_calendar_header"}, new int[] {2}, new int[] {R.layout.lite_view_calendar_header});
        viewIdMap = new SparseIntArray();
        // These slot numbers must match the indexes the private constructor reads: 1 is the
        // legend, 3 the title and 4 the calendar.
        viewIdMap.put(R.id.legendLayout, 1);
        viewIdMap.put(R.id.tvTitle, 3);
        viewIdMap.put(R.id.calendarView, 4);
    }

    public CalendarLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    // Receives the views found by mapBindings, indexed as in the layout.
    private CalendarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the binding built for the include rather than a plain view, which is why it
        // is cast to TextImagesBinding.
        super(bindingComponent, root, 1, (CalendarView) bindings[4], (TextImagesBinding) bindings[2], (View) bindings[1], (TextView) bindings[3]);
        ViewDataBinding headerBinding = this.headerBinding;
        if (headerBinding != null) {
            // Links the header to this binding as its container; changes from it are handled in
            // onFieldChange as local field 0. The null check covers a layout where the include is
            // absent.
            setContainedBinding(headerBinding);
        }
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending here as well, even when this
        // binding's own flags are clear.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Nothing of its own is written to views, so the pass only carries out the header's
        // pending bindings.
        executeBindingsOn(headerBinding);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated too, so both bindings refresh on the next pass.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBinding((TextImagesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderBinding(TextImagesBinding HeaderBinding, int fieldId) {
        // field id 0 means that all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Setting bit 0x1 makes hasPendingBindings true; returning true reports that
                    // the change was handled.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }
}
