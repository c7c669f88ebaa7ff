/*
 * Chains a fade-out onto the end of another animation. When the observed animator ends, the view
 * is disabled and its alpha animates from 1 to 0 over 100 ms. When that fade ends, ViewExtKt.gone
 * is applied to the view. Start, repeat and cancel events of both animators only null-check their
 * argument.
 */
package app.ui.bindings;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FadeOutAnimatorListener implements Animator.AnimatorListener {
    public final View view;

    public FadeOutAnimatorListener(View view, Path path, long duration) {
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
        // Disabling comes first so the view ignores input while it fades.
        this.view.setEnabled(false);
        // The fade always starts from full opacity, whatever the view's current alpha.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.view, View.ALPHA, new float[]{1.0f, 0.0f});
        ofFloat.setDuration(100);
        // A nested listener waits for the fade's own end; hiding right away would cut the fade
        // short.
        ofFloat.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
                Intrinsics.checkParameterIsNotNull(animator, "animator");
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                // Android also calls onAnimationEnd after a cancel, so the view is hidden even
                // when the fade is cancelled.
                ViewExtKt.gone(FadeOutAnimatorListener.this.view);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                Intrinsics.checkParameterIsNotNull(animator, "animator");
            }

            @Override
            public void onAnimationStart(Animator animator) {
                Intrinsics.checkParameterIsNotNull(animator, "animator");
            }
        });
        ofFloat.start();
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
