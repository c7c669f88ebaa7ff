/*
 * Wires a user profile layout to a UserProfileViewModel and an included error-state binding. The
 * static tables give mapBindings 19 slots. Bit 1 is set when the included binding reports a
 * change, bit 2 when the view model is set and bit 4 on invalidateAll. executeBindings attaches
 * the retry callback only on bit 4 and always runs the included binding's pending work. The retry
 * reaches onPosition, which asks the current view model to load the user.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.click.PositionRunnable;

import com.google.android.material.card.MaterialCardView;
import com.quaralio.R;
import com.quaralio.lite_android.ui.profile.user_profile.UserProfileViewModel;
import com.quaralio.lite_android.ui.view.HighlightsView;
import com.quaralio.lite_android.ui.view.core.profile.ProfileLocationView;
import com.quaralio.lite_android.ui.view.core.profile.ProfilePrizesView;
import com.quaralio.lite_android.ui.view.core.profile.ProfileView;
import com.quaralio.lite_android.ui.view.util.LoadingSkeletonLayout;

/**
 * Binding for the user profile layout. As a PositionRunnable.PositionCallback it receives the retry action
 * of the included error state in onPosition.
 */
public class UserProfileBinding2 extends UserProfileBinding implements PositionRunnable.PositionCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final FrameLayout mBoundView0;
    public final Runnable mCallback;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes = includes;
        // The view in slot 1 includes lite_layout_list_error_state, and that layout's binding is
        // placed in slot 2.
        includes.setIncludes(1, new String[]{"lite_layout_list_error_state"}, new int[]{2}, new int[]{R.layout.lite_layout_list_error_state});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.scrollView, 3);
        sparseIntArray.put(R.id.skeletonLayout, 4);
        sparseIntArray.put(R.id.contentLayout, 5);
        sparseIntArray.put(R.id.userProfileView, 6);
        sparseIntArray.put(R.id.profileHighlightsHeader, 7);
        sparseIntArray.put(R.id.profileHighlightsCard, 8);
        sparseIntArray.put(R.id.profileHighlightsView, 9);
        sparseIntArray.put(R.id.profileLocationHeader, 10);
        sparseIntArray.put(R.id.profileLocationCard, 11);
        sparseIntArray.put(R.id.profileLocationView, 12);
        sparseIntArray.put(R.id.profilePrizesHeader, 13);
        sparseIntArray.put(R.id.profilePrizesCard, 14);
        sparseIntArray.put(R.id.profilePrizesView, 15);
        sparseIntArray.put(R.id.toolbar, 16);
        sparseIntArray.put(R.id.toolbarTitle, 17);
        sparseIntArray.put(R.id.navigationIcon, 18);
    }

    public UserProfileBinding2(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 19, sIncludes, sViewsWithIds));
    }

    // The bindings array holds the layout's views at the indices mapped above
    private UserProfileBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // The third argument reserves one observed local field; onFieldChange treats local field 0
        // as the included error-state binding.
        super(component, view, 1, (LinearLayout) bindings[5], (ImageView) bindings[18], (MaterialCardView) bindings[8], (TextView) bindings[7], (HighlightsView) bindings[9], (MaterialCardView) bindings[11], (TextView) bindings[10], (ProfileLocationView) bindings[12], (MaterialCardView) bindings[14], (TextView) bindings[13], (ProfilePrizesView) bindings[15], (ConstraintLayout) bindings[0], (NestedScrollView) bindings[3], (LoadingSkeletonLayout) bindings[4], (ConstraintLayout) bindings[16], (TextView) bindings[17], (ListErrorStateBinding) bindings[2], (ProfileView) bindings[6]);
        this.mDirtyFlags = -1;
        // The FrameLayout in slot 1 is the container of the included error layout; the root
        // ConstraintLayout is slot 0 and is kept as rootLayout.
        FrameLayout frameLayout = (FrameLayout) bindings[1];
        this.mBoundView0 = frameLayout;
        frameLayout.setTag(null);
        this.rootLayout.setTag(null);
        ListErrorStateBinding errorBinding = this.headerBinding;
        if (errorBinding != null) {
            // Makes this binding the container of the included one, so the two are rebound
            // together.
            setContainedBinding(errorBinding);
        }
        view.setTag(R.id.dataBinding, this);
        // Assigned before invalidateAll, so the pass that sees bit 4 installs a non-null callback.
        this.mCallback = new PositionRunnable(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (79 != variableId) {
            return false;
        }
        this.viewModel = (UserProfileViewModel) variable;
        synchronized (this) {
            // No check in executeBindings reads bit 2; onPosition reads viewModel when the retry
            // fires, so the newest model is used.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(79);
        requestRebind();
        return true;
    }

    @Override
    public final void onPosition(int position) {
        UserProfileViewModel userProfileViewModel = this.viewModel;
        if (userProfileViewModel != null) {
            // With a null view model the retry does nothing.
            userProfileViewModel.loadUser();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 4, so the callback is attached on a full pass rather than on
        // every pass.
        if ((dirtyFlags & 4) != 0) {
            this.headerBinding.setOnDismiss(this.mCallback);
        }
        // Runs the included binding's own pending bindings in this same pass, after the callback
        // is set.
        executeBindingsOn(this.headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included one still has unapplied
        // changes.
        return this.headerBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // Invalidates the included binding too, so its views are redrawn in the same full pass.
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding observes with the same lifecycle.
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        ListErrorStateBinding listErrorStateBinding = (ListErrorStateBinding) object;
        // Field id 0 is the data binding id for a change to all of an object's properties; any
        // other field is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Sets bit 1 so hasPendingBindings reports true; returning true tells the caller the
            // change was taken.
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
