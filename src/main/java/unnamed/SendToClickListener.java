/*
 * Handles two controls of the send-to bottom sheet: kind 0 clears the etSearch field by replacing
 * its text with "", and kind 1 calls u0 on the sheet. target must be the SendToBottomSheet, and
 * any other kind throws NullPointerException.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.quaralio.R;
import com.quaralio.consumer.ui.video.send.send_to.bottom_sheet.SendToBottomSheet;

public final class SendToClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SendToClickListener(int id, Object obj) {
        this.kind = id;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((EditText) ((SendToBottomSheet) this.target).findCachedView(R.id.etSearch)).setText("");
                return;
            case 1:
                ((SendToBottomSheet) this.target).u0();
                return;
            default:
                throw null;
        }
    }
}
