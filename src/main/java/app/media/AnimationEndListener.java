/*
 * Adapts a view Animation's end event to a Kotlin callback, so onEnd runs when the animation
 * finishes; start and repeat events do nothing.
 */
package app.media;

import android.view.animation.Animation;

import kotlin.jvm.functions.Function0;

public final class AnimationEndListener implements Animation.AnimationListener {
    public final Function0 onEnd;

    public AnimationEndListener(Function0 onEnd) {
        this.onEnd = onEnd;
    }

    /**
     * A repeating animation reports each repeat through onAnimationRepeat, so this runs only at
     * the final end.
     */
    public void onAnimationEnd(Animation animation) {
        this.onEnd.invoke();
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
