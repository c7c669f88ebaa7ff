/*
 * Click handler for a ShareFragment in which actions 0 and 1 both call u0() on the fragment. The
 * branches only separate valid codes from invalid ones.
 */
package unnamed;

import android.view.View;

import com.quaralio.lite_android.commonToMainProject.share.ShareFragment;

public final class ShareClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public ShareClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        if (i != 0) {
            if (i == 1) {
                ((ShareFragment) this.target).u0();
            } else {
                // Codes other than 0 and 1 throw a NullPointerException.
                throw null;
            }
        } else {
            ((ShareFragment) this.target).u0();
        }
    }
}
