/*
 * Resets a MoveToDismissLayout once its animation ends: the drag state is replaced by a copy with
 * its fourth value set to 0 and all other values kept, and the move state becomes STABLE.
 */
package app.ui.dismiss;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.quaralio.lite_android.ui.view.util.MoveToDismissLayout;

public final class MoveToDismissAnimatorListener extends AnimatorListenerAdapter {
    public final MoveToDismissLayout layout;

    @Override
    public void onAnimationEnd( Animator animation) {
        super.onAnimationEnd(animation);
        MoveToDismissLayout moveLayout = this.layout;
        MoveToDismissLayout.State state = moveLayout.dragState;
        // A new State is built with copy instead of changing the old one; only the fourth argument
        // differs from the current state.
        moveLayout.dragState = state.copy(state.getLastInterceptTouch(), state.getFirstTouch(), state.getLastTouch(), 0.0F, state.getMoveVelocity());
        this.layout.setMoveState(MoveToDismissLayout.MoveState.STABLE);
    }

    public MoveToDismissAnimatorListener( MoveToDismissLayout layout) {
        super();
        this.layout = layout;
    }
}
