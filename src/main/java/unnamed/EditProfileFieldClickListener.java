/*
 * Routes two buttons of a single text-field profile editor to the fragment's view model: kind 0
 * hides the keyboard and kind 1 calls updateProfile. getViewModel's result is cast to
 * EditProfileFieldsViewModel on each click, so a fragment wired to another view model type makes
 * the click throw ClassCastException. Other kinds throw NullPointerException.
 */
package unnamed;

import android.view.View;

import com.quaralio.lite_android.base.BaseViewModel;
import com.quaralio.lite_android.ui.profile.edit.EditProfileFieldsViewModel;
import com.quaralio.lite_android.ui.profile.edit.EditProfileTextFieldFragment;

public final class EditProfileFieldClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public EditProfileFieldClickListener(int id, Object obj) {
        this.kind = id;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EditProfileTextFieldFragment editProfileTextFieldFragment = (EditProfileTextFieldFragment) this.target;
                int i = EditProfileTextFieldFragment.defaultInt;
                BaseViewModel.hideKeyboardDefault((EditProfileFieldsViewModel) editProfileTextFieldFragment.getViewModel(), false, 1, null);
                return;
            case 1:
                EditProfileTextFieldFragment editProfileTextFieldFragment2 = (EditProfileTextFieldFragment) this.target;
                int i2 = EditProfileTextFieldFragment.defaultInt;
                ((EditProfileFieldsViewModel) editProfileTextFieldFragment2.getViewModel()).updateProfile();
                return;
            default:
                throw null;
        }
    }
}
