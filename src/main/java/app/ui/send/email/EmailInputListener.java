/*
 * Keeps the email dialog's positive button enabled only while the entered address is reported
 * valid, updating it on every user change.
 */
package app.ui.send.email;

import android.widget.TextView;

import com.quaralio.R;
import com.quaralio.consumer.ui.video.send.send_to.dialog.email.EmailInputDialog;

import app.ui.widgets.UserStateListener;

import kotlin.jvm.internal.Intrinsics;

public final class EmailInputListener implements UserStateListener {
    public final EmailInputDialog dialog;

    public EmailInputListener(EmailInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onUserUpdated(String email, boolean isValid) {
        // The button is looked up again on each update. If btnPositive is missing, the check below
        // throws rather than skipping silently.
        TextView btnPositive = (TextView) dialog.requireView().findViewById(R.id.btnPositive);
        Intrinsics.checkNotNullExpressionValue(btnPositive, "btnPositive");
        btnPositive.setEnabled(isValid);
    }
}
