/*
 * Binds the edit-profile form layout and applies window inset handling to its root LinearLayout.
 * No observed data feeds the views. The only dirty bit is the one invalidateAll sets, so
 * executeBindings does its inset work after construction or after a later invalidateAll, and
 * otherwise just clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.quaralio.R;
import com.quaralio.lite_android.ui.profile.edit.EditProfileViewModel;
import com.quaralio.consumer.ui.view.EditInfoView;
import com.quaralio.lite_android.ui.view.core.profile.ProgressImageView;

import app.BindingAdapters;

public class EditProfileBinding extends ProgressEditInfoBinding {

    public static final SparseIntArray viewIds;
    public final LinearLayout rootLayout;
    /**
     * Bit 2 means a full invalidate, and no other bit is set by this class. After one pass,
     * hasPendingBindings reports false until invalidateAll runs again.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.profile_toolbar, 1);
        viewIds.put(R.id.profile_edit_avatar, 2);
        viewIds.put(R.id.profile_edit_change_photo_msg, 3);
        viewIds.put(R.id.profile_edit_name, 4);
        viewIds.put(R.id.profile_edit_title, 5);
        viewIds.put(R.id.profile_edit_department, 6);
        viewIds.put(R.id.profile_edit_bio, 7);
        viewIds.put(R.id.profile_edit_location, 8);
        viewIds.put(R.id.profile_edit_solterex, 9);
    }

    public EditProfileBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root layout in slot 0 and nine views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIds));
    }

    private EditProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, as nothing here observes LiveData or observable fields.
        super(bindingComponent, root, 0, (ProgressImageView) bindings[2], (EditInfoView) bindings[7], (EditInfoView) bindings[9], (MaterialButton) bindings[3], (EditInfoView) bindings[6], (EditInfoView) bindings[8], (EditInfoView) bindings[4], (EditInfoView) bindings[5], (View) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 79 is reported as handled after a cast to EditProfileViewModel, so a non-null value
        // of another type fails here. Other ids return false.
        if (79 == variableId) {
            EditProfileViewModel viewModel = (EditProfileViewModel) variable;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Runs the inset adapter only on a full invalidate. The flag arguments are fixed values
        // and are not derived from any variable.
        if ((dirtyFlags & 2L) != 0L) {
            BindingAdapters.applyWindowInsets(this.rootLayout, false, false, true, false, true, false, false, false, false, false, false, false, false, false, false, false, false);
        }

    }
}
