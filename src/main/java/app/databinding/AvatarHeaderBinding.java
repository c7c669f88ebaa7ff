/*
 * Binds a header layout that shows an avatar and two lines of text to a UserLiked model. The
 * constructor maps the inflated view tree into a six-slot array, passes the views to the base
 * class and schedules a first full bind. setVariable stores the model and marks it dirty. Later,
 * executeBindings takes and clears the dirty bits under the lock and pushes the model's image URL,
 * position and full name into the views. Every read or write of mDirtyFlags happens inside
 * synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.BindingAdapters;
import app.feed.model.UserLiked;

import com.quaralio.R;
import com.quaralio.lite_android.ui.view.AvatarView;

public class AvatarHeaderBinding extends AvatarBinding2 {
    /**
     * Maps the ids of views that carry no binding expression to their slots in the bindings array,
     * which puts the two dividers at indices 4 and 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ConstraintLayout mboundView0;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.vDivider1, 4);
        sViewsWithIds.put(R.id.vDivider2, 5);
    }

    public AvatarHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // The array has six slots: index 0 is the root ConstraintLayout, 1 to 3 are the bound
        // views and 4 to 5 are the dividers found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private AvatarHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AvatarView) bindings[1], (TextView) bindings[3], (TextView) bindings[2],
                (View) bindings[4], (View) bindings[5]);
        this.mDirtyFlags = -1L;
        this.avatarView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView.setTag(null);
        this.subtitleView.setTag(null);
        // Tagging the root with this binding lets the data binding library find this binding for
        // the view instead of creating a second one.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is the invalidate-all flag. executeBindings tests the mask 3, so either this
            // bit or the model bit 1 causes a rebind.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // 26 is the generated id of the avatarViewModel variable. Any other id leaves the binding
        // unchanged and returns false.
        if (26 == variableId) {
            UserLiked newAvatarViewModel = (UserLiked)value;
            this.avatarViewModel = newAvatarViewModel;
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(26);
            this.requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        String avatarViewModelUserPosition = null;
        String avatarViewModelUserFullName = null;
        String avatarViewModelUserProfileImageUrl = null;
        UserLiked avatarViewModel = null;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        avatarViewModel = this.avatarViewModel;
        long dirtyFlags2 = dirtyFlags & 3L;
        // When the model is null the strings stay null, but the views below are still updated
        // whenever a bit in mask 3 is set, so they receive null values.
        if (dirtyFlags2 != 0L && avatarViewModel != null) {
            avatarViewModelUserPosition = avatarViewModel.userPosition;
            avatarViewModelUserFullName = avatarViewModel.userFullName;
            avatarViewModelUserProfileImageUrl = avatarViewModel.userProfileImageUrl;
        }

        if (dirtyFlags2 != 0L) {
            BindingAdapters.bindAvatarImage(this.avatarView, avatarViewModelUserProfileImageUrl, null, null, avatarViewModelUserFullName, null);
            TextViewBindingAdapter.setText(this.nameView, avatarViewModelUserPosition);
            TextViewBindingAdapter.setText(this.subtitleView, avatarViewModelUserFullName);
        }

    }
}
