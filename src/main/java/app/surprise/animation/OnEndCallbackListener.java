/*
 * Invokes a Kotlin no-argument callback when the animator this listener watches ends. The other
 * callbacks only reject a null animator.
 */
package app.surprise.animation;

import android.animation.Animator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class OnEndCallbackListener implements Animator.AnimatorListener {

    public final Function0 onEnd;

    public OnEndCallbackListener(long j, Function0 onEnd) {
        this.onEnd = onEnd;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }

    /**
     * Runs the callback on every end, including one that follows a cancel; its return value is
     * discarded.
     */
    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
        this.onEnd.invoke();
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
