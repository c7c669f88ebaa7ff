/*
 * Binds a ConstraintLayout holding a RecyclerView and an empty-state group (a container, two
 * TextViews and a MaterialButton), with no variables or observed values. The constructor has
 * mapBindings place the id-found views at indices 1 to 5, which it passes to the superclass, and
 * keeps the tag-found root at index 0 in rootLayout. invalidateAll then schedules one pass that
 * only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.quaralio.R;

public class StickerListBinding extends MaterialListBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id's number is its index in the six-entry array from mapBindings; the constructor
        // hands indices 1 to 5 to the superclass in its own order.
        sViewsWithIds.put(R.id.sticker_list, 1);
        sViewsWithIds.put(R.id.sticker_empty_container, 2);
        sViewsWithIds.put(R.id.sticker_empty_title, 3);
        sViewsWithIds.put(R.id.sticker_empty_message, 4);
        sViewsWithIds.put(R.id.sticker_empty_action, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public StickerListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private StickerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[5]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root is absent from sViewsWithIds, so mapBindings found it by its layout tag, which
        // is cleared here.
        this.rootLayout.setTag(null);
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
        // Reports every id as set but stores nothing, so a caller gets true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound; clearing the flag is what makes hasPendingBindings turn false after
        // the first pass.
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
