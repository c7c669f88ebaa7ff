/*
 * Runnable that starts the frame animation currently shown in an ImageView. When an end action is
 * given, it first installs an AnimationFrameCallback so that the action runs once the last frame
 * is reached.
 */
package app.ui.util;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.jvm.functions.Function0;

public final class AnimationStarter implements Runnable {

    public final ImageView imageView;
    public final Function0 onEnd;

    public AnimationStarter(ImageView imageView, Function0 function0) {
        this.imageView = imageView;
        this.onEnd = function0;
    }

    @Override
    public final void run() {
        Drawable drawable = this.imageView.getDrawable();
        // Any other drawable, or none, makes run do nothing.
        if (!(drawable instanceof AnimationDrawable)) {
            drawable = null;
        }
        AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
        if (animationDrawable != null) {
            if (this.onEnd != null) {
                animationDrawable.setCallback(new AnimationFrameCallback(animationDrawable, this.imageView, animationDrawable, this));
            }
            animationDrawable.start();
        }
    }
}
