/*
 * Runs a Kotlin callback when an Animator finishes. Start, repeat and cancel events only
 * null-check their argument.
 */
package app.ui.bindings;

import android.animation.Animator;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackAnimatorListener implements Animator.AnimatorListener {
    public final Function0 endAction;
    public final View view;

    public CallbackAnimatorListener(View view, float fromValue, float toValue, long duration, Function0 endAction) {
        this.view = view;
        this.endAction = endAction;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
        // Android's Animator also calls onAnimationEnd after onAnimationCancel, so the end action
        // runs for a cancelled animation as well.
        this.endAction.invoke();
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }
}
