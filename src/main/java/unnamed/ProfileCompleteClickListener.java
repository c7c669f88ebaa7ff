/*
 * Maps four actions of the profile completion view to its listener: kind 0 is add username, 1
 * upload photo, 2 add bio and 3 add location. The listener is fetched with getListener on each
 * click, so a click before it is set, or after it is cleared, is ignored. The numbers are fixed by
 * the switch, so whoever builds these listeners must pass the number that matches the control they
 * attach it to. Any other kind throws NullPointerException.
 */
package unnamed;

import android.view.View;

import com.quaralio.consumer.ui.view.ProfileCompleteActionView;

public final class ProfileCompleteClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ProfileCompleteClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ProfileCompleteActionView.ProfileCompleteActionListener listener = ((ProfileCompleteActionView) this.target).getListener();
                if (listener != null) {
                    listener.onAddUsernameClicked();
                    return;
                }
                return;
            case 1:
                ProfileCompleteActionView.ProfileCompleteActionListener listener2 = ((ProfileCompleteActionView) this.target).getListener();
                if (listener2 != null) {
                    listener2.onUploadPhotoClicked();
                    return;
                }
                return;
            case 2:
                ProfileCompleteActionView.ProfileCompleteActionListener listener3 = ((ProfileCompleteActionView) this.target).getListener();
                if (listener3 != null) {
                    listener3.onAddBioClicked();
                    return;
                }
                return;
            case 3:
                ProfileCompleteActionView.ProfileCompleteActionListener listener4 = ((ProfileCompleteActionView) this.target).getListener();
                if (listener4 != null) {
                    listener4.onAddLocationClicked();
                    return;
                }
                return;
            default:
                throw null;
        }
    }
}
