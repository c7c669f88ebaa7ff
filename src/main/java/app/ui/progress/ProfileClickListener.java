/*
 * Turns a click into the profile view's edit event by forwarding it to whatever edit listener the
 * view holds at that moment.
 */
package app.ui.progress;

import android.view.View;

import com.quaralio.lite_android.ui.view.core.profile.ProfileView;

public final class ProfileClickListener implements View.OnClickListener {
    public final ProfileView profileView;

    @Override
    public final void onClick(View onClickListener) {
        // The listener is fetched on each click, not at construction, so one set or replaced later
        // is still used; a null listener makes the click a no-op.
        ProfileView.ProfileEditListener profileView = this.profileView.getProfileListener();
        if (profileView != null) {
            profileView.onEdit();
        }
    }

    public ProfileClickListener(ProfileView profileView) {
        this.profileView = profileView;
    }
}
