/*
 * Starts a stored AnimatorSet once the animator this listener watches ends, letting one animation
 * trigger the next. The other callbacks only reject a null animator.
 */
package app.surprise.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;

import kotlin.jvm.internal.Intrinsics;

public final class AnimatorSetStarterListener implements Animator.AnimatorListener {

    public final AnimatorSet set;

    public AnimatorSetStarterListener(AnimatorSet animatorSet) {
        this.set = animatorSet;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }

    /**
     * Runs after a cancel too, because Android reports end after cancel, so a cancelled
     * predecessor still starts the set.
     */
    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
        this.set.start();
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }
}
