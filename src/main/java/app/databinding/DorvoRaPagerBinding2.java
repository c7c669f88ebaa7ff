package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This binding has no variables and no expressions. It only wires the container and the pager
 * view.
 */
public class DorvoRaPagerBinding2 extends DorvoRaPagerBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quaralio.R.id.sd_pager_horizontal, 1);
    }
    /**
     * The single bit 0x1 means a full rebind. Only hasPendingBindings reads it.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.FrameLayout pagerContainer;

    public DorvoRaPagerBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private DorvoRaPagerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed fields, so onFieldChange never receives a slot.
        super(bindingComponent, root, 0
, (com.quaralio.lite_android.ui.surprise_day.common.EnabledViewPager) bindings[1]
            );
        this.pagerContainer = (android.widget.FrameLayout) bindings[0];
        this.pagerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidates the view and the entire dirty flag will be set so it will rebind all the views in this binding
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * @return  {@code true} when one or more dirty flags set indicating that the variables backing UI should be refreshed with rebind(). {@code false} otherwise
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * @return true if the field data was set, false otherwise
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, because no view depends on data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
