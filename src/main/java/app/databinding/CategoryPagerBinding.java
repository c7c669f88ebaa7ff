/*
 * Binds a layout made of a NestedScrollableHost wrapping a ViewPager2, with no variables or
 * observed values. The public constructor has mapBindings collect the views into a two-entry
 * array. The private one passes entry 1 to the superclass as the ViewPager2, keeps entry 0 in the
 * field pager, then calls invalidateAll, which schedules one pass that only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quaralio.R;
import com.quaralio.lite_android.ui.view.util.NestedScrollableHost;

public class CategoryPagerBinding extends PagerBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // mapBindings stores the view with this id at index 1, which the constructor hands to the
        // superclass.
        sViewsWithIds.put(R.id.innerCategoryviewPager, 1);
    }
    // views
    @NonNull
    public final NestedScrollableHost pager;

    public CategoryPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private CategoryPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ViewPager2) bindings[1]
            );
        this.pager = (NestedScrollableHost) bindings[0];
        // Index 0 has no entry in sViewsWithIds, so mapBindings found it by its layout tag, which
        // is cleared here.
        this.pager.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound here; clearing the flag set by invalidateAll is what makes
        // hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
