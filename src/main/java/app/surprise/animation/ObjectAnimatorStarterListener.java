/*
 * Chains a stored ObjectAnimator after the animator this listener watches, starting it on end. The
 * other three callbacks only reject a null animator.
 */
package app.surprise.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectAnimatorStarterListener implements Animator.AnimatorListener {

    public final ObjectAnimator animator;

    public ObjectAnimatorStarterListener(long j, ObjectAnimator animator) {
        this.animator = animator;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }

    /**
     * The parameter shadows the field: the argument is the animator that ended, and this.animator
     * is the one started. A cancel leads here too.
     */
    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
        this.animator.start();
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
