/*
 * Adapts an Animator's end event to a Kotlin callback; start, repeat and cancel events do nothing
 * here.
 */
package app.media;

import android.animation.Animator;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class AnimatorEndListener implements Animator.AnimatorListener {
    public final View view;
    public final Function0 onEnd;

    public AnimatorEndListener(View view, float f, float f2, long j, Function0 onEnd) {
        this.view = view;
        this.onEnd = onEnd;
    }

    /**
     * Animator.cancel() also calls onAnimationEnd after this, so onEnd still runs when the
     * animation is cancelled.
     */
    public void onAnimationCancel(Animator animator) {
    }

    /**
     * Runs once each time the animator ends, including a restart that ends again.
     */
    public void onAnimationEnd(Animator animator) {
        this.onEnd.invoke();
    }

    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationStart(Animator animator) {
    }
}
