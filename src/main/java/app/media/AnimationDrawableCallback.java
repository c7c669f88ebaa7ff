/*
 * Wraps a view's drawable callback for an AnimationDrawable and keeps the AnimationStarter that
 * installed it reachable from the drawable.
 */
package app.media;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

import app.feature.common.FrameCallback;

public final class AnimationDrawableCallback extends FrameCallback {
    /**
     * Set by AnimationStarter.run to the starter itself when it installs this callback.
     */
    public final AnimationStarter starter;

    public AnimationDrawableCallback(AnimationDrawable animationDrawable, Drawable.Callback callback, AnimationDrawable animationDrawable2, AnimationStarter animationStarter) {
        super(animationDrawable, callback);
        this.starter = animationStarter;
    }
}
