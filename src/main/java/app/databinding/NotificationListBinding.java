/*
 * Binds a notification list layout that has no bound expressions. The constructor only maps the
 * swipe-refresh container and list into the superclass fields, so executeBindings has nothing to
 * write and setVariable merely checks the view model's type.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class NotificationListBinding extends SurpriseRefreshBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quaralio.R.id.swipeToRefresh, 1);
        sViewsWithIds.put(com.quaralio.R.id.itemsRv, 2);
    }
    public long mDirtyFlags = -1L;
    public final android.widget.FrameLayout frameLayout;

    public NotificationListBinding(DataBindingComponent bindingComponent, View root) {
        // No included layouts. Three slots are enough: slot 0 is the root frame and slots 1 and 2
        // hold the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private NotificationListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares that this binding watches no observables, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.quaralio.lite_android.ui.view.util.LiteSurpriseSwipeRefreshLayout) bindings[1]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        root.setTag(com.quaralio.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        // Only clears the pending bits, so hasPendingBindings turns false after the first pass.
        synchronized(this) {
                mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is read by no code, so invalidation just schedules an empty pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (79 == variableId) {
            // the layout reads nothing from the view model, so it is only type-checked
            com.quaralio.lite_android.ui.notification.NotificationListViewModel viewModel = (com.quaralio.lite_android.ui.notification.NotificationListViewModel) variable;
        }
        else {
            // Ids other than 79 are reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
