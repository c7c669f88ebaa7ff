/*
 * Drawable callback for a frame animation that also carries the animation and its
 * AnimationStarter. LastFrameCallback reads these when the last frame is shown, to pin that frame
 * on the view and report the end.
 */
package app.ui.util;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

public final class AnimationFrameCallback extends LastFrameCallback {

    public final AnimationDrawable animation;
    public final AnimationStarter starter;

    public AnimationFrameCallback(AnimationDrawable animationDrawable, Drawable.Callback callback, AnimationDrawable animationDrawable2, AnimationStarter animationStarter) {
        super(animationDrawable, callback);
        this.animation = animationDrawable2;
        this.starter = animationStarter;
    }
}
