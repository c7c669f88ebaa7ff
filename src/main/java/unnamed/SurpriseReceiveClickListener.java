/*
 * Relays taps on a SurpriseReceiveView to its optional PeelCallbacks listener. Action 0 calls
 * onResume, while action 1 calls onPause only when isReactionExist is false. The listener is read
 * at click time, so a null listener makes either click a no-op, and any other action throws
 * NullPointerException.
 */
package unnamed;

import android.view.View;

import app.surprise.embedded.PeelCallbacks;

import com.quaralio.consumer.ui.view_surprise.view.SurpriseReceiveView;

public final class SurpriseReceiveClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;
    @Override
    public final void onClick(View view) {
        if (action == 0) {
            PeelCallbacks peelCallbacks = ((SurpriseReceiveView) target).listener;
            if (peelCallbacks != null) {
                peelCallbacks.onResume();
            }
        } else {
            if (action == 1) {
                SurpriseReceiveView surpriseReceiveView =
                        (SurpriseReceiveView) target;
                // When a reaction already exists, the click is ignored and the listener is never
                // consulted.
                if (!surpriseReceiveView.isReactionExist) {
                    PeelCallbacks peelCallbacks = surpriseReceiveView.listener;
                    if (peelCallbacks != null) {
                        peelCallbacks.onPause();
                    }
                }
            } else {
                throw null;
            }
        }
    }

    public SurpriseReceiveClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
