/*
 * Binds a subcategory's name into a card row that also holds a nomination view. Setting the
 * subcategory or calling invalidateAll sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later reads and clears those bits under the object lock. It writes the name text
 * only when bit 1 (subcategory) or bit 4 (full invalidation) was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.quaralio.R;
import com.quaralio.lite_android.io.model.feed.Candidate;
import com.quaralio.lite_android.io.model.feed.SubCategory;
import com.quaralio.lite_android.ui.view.UserNominationView;

public class CategoryItemBinding extends NominationCandidateBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final CardView mBoundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Maps the vUserNomination id to slot 2, so mapBindings finds that view by id; slots 0 and
        // 1 come from the layout's binding tags.
        sparseIntArray.put(R.id.vUserNomination, 2);
    }

    public CategoryItemBinding(DataBindingComponent component, View view) {
        // Three slots: 0 is the card, 1 the name text and 2 the nomination view.
        this(component, view, mapBindings(component, view, 3, null, sViewsWithIds));
    }

    // The bindings array holds the layout's views by index
    private CategoryItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (TextView) bindings[1], (UserNominationView) bindings[2]);
        // The -1 is replaced straight away by invalidateAll, which leaves only bit 4 set.
        this.mDirtyFlags = -1;
        CardView cardView = (CardView) bindings[0];
        this.mBoundView0 = cardView;
        // Clears the tag the mapping step used to find this view; only tag-found views have one,
        // so the nomination view is not touched.
        cardView.setTag(null);
        this.nameText.setTag(null);
        // Registers this binding on its root view so it can later be looked up from that view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 71 selects the subcategory and 4 the candidate; any other id returns false so the
        // caller knows it was not handled.
        if (71 == variableId) {
            setSubCategory((SubCategory) variable);
        } else if (4 != variableId) {
            return false;
        } else {
            setCandidate((Candidate) variable);
        }
        return true;
    }

    @Override
    public void setSubCategory(SubCategory subCategory) {
        this.subCategory = subCategory;
        synchronized (this) {
            // Locked because executeBindings reads and clears the same flags on the binding pass.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(71);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String name;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SubCategory subCategory = this.subCategory;
        // Mask 5 is bit 1 (setSubCategory) or bit 4 (invalidateAll). After the constructor the
        // flags are 4, so 4 & 5 = 4, and with no subcategory yet the text is set to null. A later
        // setSubCategory leaves flags 1, so the name is written.
        long subCategoryFlags = dirtyFlags & 5;
        if (subCategoryFlags == 0 || subCategory == null) {
            name = null;
        } else {
            name = subCategory.getName();
        }
        if (subCategoryFlags != 0) {
            TextViewBindingAdapter.setText(this.nameText, name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, meaning a change has not yet reached the views.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier pending bits are dropped; this is enough because
            // the only mask in executeBindings includes bit 4.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change marks this binding dirty.
        return false;
    }

    @Override
    public void setCandidate(Candidate candidate) {
    }
}
