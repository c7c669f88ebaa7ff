/*
 * Concrete binding for a card layout that has no variables or observed fields: it locates eleven
 * views, passes them to CardGridBinding and registers itself on the root view. Its dirty flags
 * only track whether the initial pass has run, since executeBindings has no values to apply and
 * just clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quaralio.R;

public class FeedItemBinding4 extends CardGridBinding {

    /**
     * Ten views are found by id into slots 1 to 10; slot 0 is the tagged root card.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.clContainer, 1);
        sViewsWithIds.put(R.id.ivAvatar, 2);
        sViewsWithIds.put(R.id.tvHeader, 3);
        sViewsWithIds.put(R.id.tvTime, 4);
        sViewsWithIds.put(R.id.tvDescription, 5);
        sViewsWithIds.put(R.id.tvDescription2, 6);
        sViewsWithIds.put(R.id.vImageGrid, 7);
        sViewsWithIds.put(R.id.tvFooter1, 8);
        sViewsWithIds.put(R.id.tvFooter2, 9);
        sViewsWithIds.put(R.id.tvFooter3, 10);
    }
    public long mDirtyFlags = -1L;

    public FeedItemBinding4(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, null, sViewsWithIds));
    }

    private FeedItemBinding4(DataBindingComponent component, View root, Object[] bindings) {
        // 0 observed fields, so no change is routed to onFieldChange; the slot order must match
        // CardGridBinding's parameter order.
        super(component, root, 0
                , (ConstraintLayout) bindings[1]
                , (CardView) bindings[0]
                , (View) bindings[2]
                , (View) bindings[5]
                , (View) bindings[6]
                , (View) bindings[8]
                , (View) bindings[9]
                , (View) bindings[10]
                , (View) bindings[3]
                , (View) bindings[4]
                , (View) bindings[7]
        );
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and stores nothing, as the layout binds no values.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
            // Any non-zero value would do; 1 makes hasPendingBindings report true until
            // executeBindings runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
