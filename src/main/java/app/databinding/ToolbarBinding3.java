/*
 * Binds a Boolean flag to the visibility of a toolbar's navigation icon. setFlag sets bit 1 and
 * invalidateAll sets bit 2. executeBindings clears both under the lock and, if either was set,
 * shows the icon for true and sets it to GONE for false or null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quaralio.R;

public class ToolbarBinding3 extends ToolbarBinding2 {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Title and subtitle are located by id into slots 2 and 3; slots 0 and 1 come from binding
        // tags, which is why only toolbar and navIcon get their tags cleared.
        sparseIntArray.put(R.id.toolbarTitle, 2);
        sparseIntArray.put(R.id.toolbarSubtitle, 3);
    }

    public ToolbarBinding3(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, null, sViewsWithIds));
    }

    // The bindings array holds the layout's views by index
    private ToolbarBinding3(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (Toolbar) bindings[0], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.toolbar.setTag(null);
        this.navIcon.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 36 is accepted; any other id returns false.
        if (36 != variableId) {
            return false;
        }
        setFlag((Boolean) variable);
        return true;
    }

    @Override
    public void setFlag(Boolean flag) {
        this.flag = flag;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean flag = this.flag;
        long flagFlags = dirtyFlags & 3;
        // 0 is View.VISIBLE and 8 is View.GONE. For example, a null flag unboxes to false, giving
        // visibility 8, so the icon is removed from layout.
        int visibility = 0;
        if (flagFlags != 0) {
            boolean visible = ViewDataBinding.safeUnbox(flag);
            if (flagFlags != 0) {
                dirtyFlags |= visible ? 8 : 4;
            }
            if (!visible) {
                visibility = 8;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            this.navIcon.setVisibility(visibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies inside mask 3, so a full pass applies the current flag.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
