/*
 * Kinds 0 and 1 both call v0(false, false) on the PhoneNumberDialog in target, so two controls of
 * the dialog share one action. Any other kind throws NullPointerException, and a target of another
 * type fails its cast on click.
 */
package unnamed;

import android.view.View;

import com.quaralio.consumer.ui.video.send.send_to.dialog.phone.PhoneNumberDialog;

public final class PhoneNumberDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PhoneNumberDialogClickListener(int id, Object obj) {
        this.kind = id;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((PhoneNumberDialog) this.target).v0(false, false);
                return;
            case 1:
                ((PhoneNumberDialog) this.target).v0(false, false);
                return;
            default:
                throw null;
        }
    }
}
