package app.zenrofen.sent;

import com.quaralio.consumer.ui.pile_on.animation.AnimationItem$animateUp$$inlined$apply$lambda$1;

/**
 * Wraps the move-up action so Handler.postDelayed can run it later.
 */
public final class DelayedAnimationRunnable implements Runnable {
    public final AnimationItem$animateUp$$inlined$apply$lambda$1 action;

    public DelayedAnimationRunnable(AnimationItem$animateUp$$inlined$apply$lambda$1 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        action.invoke();
    }
}
