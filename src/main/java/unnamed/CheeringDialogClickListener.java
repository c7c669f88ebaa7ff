/*
 * Routes a click to one of three button callbacks on the listener that CheeringDialog.getListener
 * returns for the target dialog. The action code fixed at construction picks the callback.
 */
package unnamed;

import android.view.View;

import com.quaralio.lite_android.ui.nomination.cheering.CheeringDialog;

public final class CheeringDialogClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public CheeringDialogClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        // Action 0 is primary, 1 secondary and 2 tertiary, and each callback gets the same dialog
        // as its argument.
        if (i == 0) {
            CheeringDialog.getListener((CheeringDialog) this.target).onPrimaryButtonClick((CheeringDialog) this.target);
        } else if (i == 1) {
            CheeringDialog.getListener((CheeringDialog) this.target).onSecondaryButtonClick((CheeringDialog) this.target);
        } else if (i == 2) {
            CheeringDialog.getListener((CheeringDialog) this.target).onTertiaryButtonClick((CheeringDialog) this.target);
        } else {
            // Any other action code throws a NullPointerException.
            throw null;
        }
    }
}
