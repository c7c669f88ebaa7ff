/*
 * Binds the profile screen layout to its views without binding any data. The static table gives
 * slots 1 to 22 to id-tagged views, and slot 0 holds the root scroll view. The private constructor
 * passes them to the base class in the base's parameter order, not slot order. The dirty flag only
 * tracks whether a rebind is pending: executeBindings clears it and setVariable only casts the
 * ProfileViewModel, so no observer is ever registered and onFieldChange has nothing to handle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.quaralio.R;
import com.quaralio.lite_android.ui.profile.ProfileViewModel;
import com.quaralio.lite_android.ui.view.HighlightsView;
import com.quaralio.lite_android.ui.view.core.profile.ProfileLocationView;
import com.quaralio.lite_android.ui.view.core.profile.ProfilePrizesView;
import com.quaralio.lite_android.ui.view.core.profile.ProfileView;
import com.quaralio.lite_android.ui.view.util.LoadingSkeletonLayout;

public class ProfileBinding extends ProfileScreenBinding {
    /**
     * Covers 22 ids for slots 1 to 22; together with the root, this fills the 23 slots requested
     * below.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 and is set to 2 by the constructor's invalidateAll.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.skeletonLayout, 1);
        sparseIntArray.put(R.id.profileView, 2);
        sparseIntArray.put(R.id.profileUploadPhoto, 3);
        sparseIntArray.put(R.id.profileAddTitle, 4);
        sparseIntArray.put(R.id.profileAddDepartment, 5);
        sparseIntArray.put(R.id.profileAddBioDescription, 6);
        sparseIntArray.put(R.id.profileAddLocation, 7);
        sparseIntArray.put(R.id.profileCreateSolterex, 8);
        sparseIntArray.put(R.id.profileHighlightsHeader, 9);
        sparseIntArray.put(R.id.profileHighlightsCard, 10);
        sparseIntArray.put(R.id.profileHighlightsView, 11);
        sparseIntArray.put(R.id.profileLocationHeader, 12);
        sparseIntArray.put(R.id.profileLocationCard, 13);
        sparseIntArray.put(R.id.profileLocationView, 14);
        sparseIntArray.put(R.id.profilePrizesHeader, 15);
        sparseIntArray.put(R.id.profilePrizesCard, 16);
        sparseIntArray.put(R.id.profilePrizesView, 17);
        sparseIntArray.put(R.id.userProfileLegalHeader, 18);
        sparseIntArray.put(R.id.profilePrivacyPolicy, 19);
        sparseIntArray.put(R.id.profileTerms, 20);
        sparseIntArray.put(R.id.profileLogout, 21);
        sparseIntArray.put(R.id.profileAppVersion, 22);
    }

    public ProfileBinding(DataBindingComponent bindingComponent, View view) {
        // The views are mapped once from the inflated hierarchy, and the array is handed to the
        // private constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 23, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout
    private ProfileBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The arguments follow the base class's parameter order, so slot numbers jump around. A
        // changed slot must be cast to the type the base expects at that position.
        super(bindingComponent, view, 0, (MaterialButton) bindings[6], (MaterialButton) bindings[5],
                (MaterialButton) bindings[7], (MaterialButton) bindings[4], (TextView) bindings[22],
                (MaterialButton) bindings[8], (MaterialCardView) bindings[10], (AppCompatTextView) bindings[9],
                (HighlightsView) bindings[11], (MaterialCardView) bindings[13], (AppCompatTextView) bindings[12],
                (ProfileLocationView) bindings[14], (MaterialButton) bindings[21], (MaterialButton) bindings[19],
                (MaterialCardView) bindings[16], (AppCompatTextView) bindings[15], (ProfilePrizesView) bindings[17],
                (NestedScrollView) bindings[0], (MaterialButton) bindings[20], (MaterialButton) bindings[3],
                (ProfileView) bindings[2], (LoadingSkeletonLayout) bindings[1], (AppCompatTextView) bindings[18]);
        this.mDirtyFlags = -1;
        // Clears the root's layout tag so the view is not mapped again as unbound.
        this.profileScrollView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // With 0 observable slots, no field change can arrive.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks a rebind as pending until executeBindings runs.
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
    public void executeBindings() {
        // No data is bound, so executing only clears the pending state.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 79 is accepted. A wrong type fails in the cast below, while null
        // passes.
        if (79 != i) {
            return false;
        }
        // the layout binds nothing from the view model; only its type is checked
        ProfileViewModel viewModel = (ProfileViewModel) obj;
        return true;
    }
}
