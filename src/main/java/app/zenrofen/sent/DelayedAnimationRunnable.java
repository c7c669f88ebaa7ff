/*
 * Wraps an AnimateUpAction as a Runnable so it can be posted or scheduled, invoking the action on
 * each run.
 */
package app.zenrofen.sent;

import com.quaralio.consumer.ui.pile_on.animation.AnimateUpAction;

public final class DelayedAnimationRunnable implements Runnable {
    public final AnimateUpAction action;

    public DelayedAnimationRunnable(AnimateUpAction action) {
        this.action = action;
    }

    @Override
    public final void run() {
        action.invoke();
    }
}
