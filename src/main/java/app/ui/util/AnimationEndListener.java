/*
 * Animation listener that only reacts to the end of an animation, invoking the supplied function
 * then; start and repeat events are ignored.
 */
package app.ui.util;

import android.view.animation.Animation;

import kotlin.jvm.functions.Function0;

public final class AnimationEndListener implements Animation.AnimationListener {

    public final Function0 onEnd;

    public AnimationEndListener(Function0 function0) {
        this.onEnd = function0;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.onEnd.invoke();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
