/*
 * Click handler for an EmailInputDialog in which actions 0 and 1 make the same call, v0(false,
 * false), on the dialog.
 */
package unnamed;

import android.view.View;

import com.quaralio.consumer.ui.video.send.send_to.dialog.email.EmailInputDialog;

public final class EmailInputClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public EmailInputClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0 || i == 1) {
            ((EmailInputDialog) this.target).v0(false, false);
        } else {
            // Any other code throws a NullPointerException.
            throw null;
        }
    }
}
