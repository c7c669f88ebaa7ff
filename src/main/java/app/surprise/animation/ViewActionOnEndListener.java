package app.surprise.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Applies an optional action to the target view when the observed animation ends.
 */
public final class ViewActionOnEndListener implements Animator.AnimatorListener {

    public final Function1 action;

    public final View target;

    public ViewActionOnEndListener(View view, ObjectAnimator objectAnimator, ObjectAnimator objectAnimator2, Function1 action) {
        this.target = view;
        this.action = action;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }

    /**
     * The action may be null, and then ending does nothing. It gets the target view, and on
     * Android it also runs after a cancel. It runs only while the view is still in its window: a
     * reveal closed mid-way has no views left for it.
     */
    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
        Function1 action = this.action;
        if (action != null && this.target.isAttachedToWindow()) {
            Unit unit = (Unit) action.invoke(this.target);
        }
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
