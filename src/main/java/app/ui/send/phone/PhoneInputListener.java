/*
 * Links the phone number dialog to input events. Each validity update enables or disables its
 * positive button. Each dismiss asks for the contacts permission through the dialog's permission
 * helper.
 */
package app.ui.send.phone;

import android.widget.TextView;

import com.quaralio.R;
import com.quaralio.consumer.ui.video.send.send_to.dialog.phone.PhoneNumberDialog;

import app.ui.widgets.UserActionListener;
import app.feature.common.PermissionRequester;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneInputListener implements UserActionListener {
    public final PhoneNumberDialog dialog;

    @Override
    public void onDismiss() {
        // Runs on every dismiss. checkAndRequest receives the platform READ_CONTACTS permission
        // name.
        this.dialog.getContactsPermissionHelper().checkAndRequest("android.permission.READ_CONTACTS");
    }

    public PhoneInputListener(PhoneNumberDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onUserAction(String number, boolean isValid) {
        // Looked up per call, and a missing btnPositive throws at the check below. Example:
        // isValid false disables the button until a later valid update.
        TextView btnPositive = (TextView) this.dialog.requireView().findViewById(R.id.btnPositive);
        Intrinsics.checkNotNullExpressionValue(btnPositive, "btnPositive");
        btnPositive.setEnabled(isValid);
    }
}
