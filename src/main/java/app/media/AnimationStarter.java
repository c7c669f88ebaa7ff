package app.media;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.jvm.functions.Function0;

public final class AnimationStarter implements Runnable {
    public final ImageView imageView;
    public final Function0 onFinish;

    public AnimationStarter(ImageView imageView, Function0 onFinish) {
        this.imageView = imageView;
        this.onFinish = onFinish;
    }

    public final void run() {
        Drawable drawable = this.imageView.getDrawable();
        // Any drawable that is not an AnimationDrawable leaves the view untouched, and then
        // onFinish is never called.
        if (!(drawable instanceof AnimationDrawable)) {
            drawable = null;
        }
        AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
        if (animationDrawable != null) {
            // setCallback replaces the drawable's existing callback, so it is installed only when
            // onFinish is given, with the image view passed on.
            if (this.onFinish != null) {
                animationDrawable.setCallback(new AnimationDrawableCallback(animationDrawable, this.imageView, animationDrawable, this));
            }
            // A cached drawable may be left mid-play or on its last frame by a view that is gone, and
            // then start() alone does nothing: stopped first, it plays from its first frame.
            animationDrawable.stop();
            animationDrawable.start();
        }
    }
}
