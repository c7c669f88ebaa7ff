/*
 * Waits for a view animation to end, then fades a target view in. It detaches itself from the
 * animation it watches, makes the view visible and animates its alpha from 0 to 1.
 */
package app.share;

import android.view.View;
import android.view.animation.Animation;

public final class FadeInAnimationListener implements Animation.AnimationListener {
    public final Animation animation;

    public final View targetView;

    public FadeInAnimationListener(final Animation animation, final View targetView) {
        this.animation = animation;
        this.targetView = targetView;
    }

    public void onAnimationEnd(final Animation animation) {
        // Unregisters through the stored animation, not the callback argument, so later ends of
        // that animation do not start the fade again.
        this.animation.setAnimationListener((Animation.AnimationListener)null);
        this.targetView.setVisibility(View.VISIBLE);
        // Alpha goes to 0 right after VISIBLE, so the view first appears fully transparent and the
        // fade starts from nothing.
        this.targetView.setAlpha(0.0f);
        this.targetView.animate().alpha(1.0f).start();
    }

    public void onAnimationRepeat(final Animation animation) {
    }

    public void onAnimationStart(final Animation animation) {
    }
}
