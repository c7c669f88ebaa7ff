/*
 * Restores an image view to full opacity when an animation ends. The start, repeat and cancel
 * callbacks only check their argument.
 */
package app.surprise.embedded;

import android.animation.Animator;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class AlphaResetAnimatorListener implements Animator.AnimatorListener {

    public final ImageView imageView;

    public AlphaResetAnimatorListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // The parameter check throws for a null animator; apart from that, this callback does
        // nothing.
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
        // Animator calls onAnimationEnd after onAnimationCancel as well, so a cancelled fade still
        // leaves the image fully opaque.
        imageView.setAlpha(1f);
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
