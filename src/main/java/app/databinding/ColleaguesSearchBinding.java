/*
 * Binds a colleague-search layout to its views without pushing any data into them. The constructor
 * maps the root and six id-tagged views once through the static table and hands them to the base
 * class. It then tags the root and requests a first rebind. The dirty flag only records whether a
 * rebind is pending: executeBindings clears it, and setVariable just casts the view model, so no
 * observable is ever registered.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.nomination.NominationCreateViewModel;

import com.quaralio.R;
import com.quaralio.lite_android.ui.view.core.ReactRecyclerView;

public class ColleaguesSearchBinding extends ReactChatBinding {
    /**
     * Maps each layout view id to its slot in the bindings array. Slot 0 is the root and is not
     * listed, which is why the mapping below asks for 7 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 2.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.labelChoose, 1);
        sViewsWithIds.put(R.id.etSearch, 2);
        sViewsWithIds.put(R.id.tvCancel, 3);
        sViewsWithIds.put(R.id.labelColleagues, 4);
        sViewsWithIds.put(R.id.tvColleaguesCount, 5);
        sViewsWithIds.put(R.id.rvColleaguesList, 6);
    }

    public ColleaguesSearchBinding(DataBindingComponent bindingComponent, View view) {
        // The views are found in one pass over the hierarchy, and the resulting array is handed to
        // the private constructor, which casts each slot.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout
    private ColleaguesSearchBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (EditText) bindings[2], (TextView) bindings[1], (TextView) bindings[4],
                (ReactRecyclerView) bindings[6], (TextView) bindings[3], (TextView) bindings[5]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit value 2 marks a full rebind, and any non-zero value makes hasPendingBindings
            // report true until executeBindings runs.
            this.mDirtyFlags = 2;
        }
        requestRebind();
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
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable is registered, so there is no field whose change could mark this binding
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound from a variable, so running the bindings only clears the pending
            // state.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 79 is accepted; any other id returns false. A value of the wrong type
        // fails in the cast below with ClassCastException.
        if (79 != i) {
            return false;
        }
        // the layout binds nothing from the view model; only its type is checked
        NominationCreateViewModel viewModel = (NominationCreateViewModel) obj;
        return true;
    }
}
