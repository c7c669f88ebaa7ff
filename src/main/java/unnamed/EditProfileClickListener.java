/*
 * Turns each click on a profile edit row into navigation or an action on EditProfileFragment.
 * Basic info edits go through navigateToEditBasicInfo with an EditFlow value, while location
 * builds its own navigation bundle. The link action copies the text shown in the linkTv view to
 * the clipboard and confirms with a toast.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.navigation.NavController;

import com.quaralio.R;
import com.quaralio.consumer.ui.profile.edit.EditFlow;
import com.quaralio.consumer.ui.profile.edit.EditProfileFragment;

import java.io.Serializable;

/**
 * Click handler for EditProfileFragment. Actions 0 to 3 edit first name, last name, username and
 * bio, 4 edits location, 5 and 6 both open the Solterex editor, and 7 copies the profile link.
 */
public final class EditProfileClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public EditProfileClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            // Each EditFlow is built with the same 0, null, 3, null arguments, so only its subtype
            // differs between actions 0 to 3.
            EditProfileFragment.navigateToEditBasicInfo((EditProfileFragment) this.target, new EditFlow.EditFirstName(0, null, 3, null));
        } else if (i == 1) {
            EditProfileFragment.navigateToEditBasicInfo((EditProfileFragment) this.target, new EditFlow.EditLastName(0, null, 3, null));
        } else if (i == 2) {
            EditProfileFragment.navigateToEditBasicInfo((EditProfileFragment) this.target, new EditFlow.EditUsername(0, null, 3, null));
        } else if (i == 3) {
            EditProfileFragment.navigateToEditBasicInfo((EditProfileFragment) this.target, new EditFlow.EditBio(0, null, 3, null));
        } else if (i == 4) {
            EditProfileFragment editProfileFragment = (EditProfileFragment) this.target;
            EditFlow.EditLocation editLocation = new EditFlow.EditLocation(0, null, 3, null);
            int defaultValue = EditProfileFragment.DEFAULT_VALUE;
            NavController navController = editProfileFragment.getNavController();
            Bundle bundle = new Bundle();
            // The editFlow key stores the value as Parcelable when EditFlow implements it,
            // otherwise as Serializable. The check is on the class, not the instance, so every
            // click takes the same branch.
            if (Parcelable.class.isAssignableFrom(EditFlow.class)) {
                bundle.putParcelable("editFlow", editLocation);
            } else if (Serializable.class.isAssignableFrom(EditFlow.class)) {
                bundle.putSerializable("editFlow", (Serializable) (Object) editLocation);
            } else {
                // If EditFlow is neither, the click throws UnsupportedOperationException before
                // any navigation happens.
                throw new UnsupportedOperationException(EditFlow.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // Location editing opened from this screen always passes isQuickAction as false.
            bundle.putBoolean("isQuickAction", false);
            // The bundle goes to the action_to_editLocationFragment destination with no nav
            // options and no navigator extras.
            navController.navigate(R.id.action_to_editLocationFragment, bundle, null, null);
        } else if (i == 5) {
            EditProfileFragment.openSolterexEditor((EditProfileFragment) this.target);
        } else if (i == 6) {
            EditProfileFragment.openSolterexEditor((EditProfileFragment) this.target);
        } else if (i == 7) {
            EditProfileFragment profileFragment = (EditProfileFragment) this.target;
            int defaultValue = EditProfileFragment.DEFAULT_VALUE;
            Context requireContext = profileFragment.requireContext();
            // The copied link is whatever text linkTv shows at the moment of the click.
            AppCompatTextView appCompatTextView = (AppCompatTextView) profileFragment.findCachedView(R.id.linkTv);
            String link = appCompatTextView.getText().toString();
            Object lock = m1.h.c.a_2.a;
            ClipboardManager clipboardManager = (ClipboardManager) requireContext.getSystemService(ClipboardManager.class);
            // Without a ClipboardManager service nothing is copied, yet the toast below still
            // appears.
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(ClipData.newPlainText("Surprise", link));
            }
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(profileFragment.requireContext(), profileFragment.getString(R.string.link_copied), 0).show();
        } else {
            // Codes outside 0 to 7 throw a NullPointerException.
            throw null;
        }
    }
}
