/*
 * Adapts a view Animation to a single Kotlin callback that runs only when the animation ends.
 * Start and repeat events do nothing.
 */
package app.ui.bindings;

import android.view.animation.Animation;

import kotlin.jvm.functions.Function0;

public final class CallbackAnimationListener implements Animation.AnimationListener {
    public final Function0 action;

    public CallbackAnimationListener(Function0 action) {
        this.action = action;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.action.invoke();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
