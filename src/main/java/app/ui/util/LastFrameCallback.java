/*
 * Drawable callback that forwards invalidate and schedule requests to a wrapped callback (the
 * ImageView when installed by AnimationStarter) while watching a frame animation for its last
 * frame. Once that frame is current, it sets the frame as the view's image, runs the end action
 * once and stops watching.
 */
package app.ui.util;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public abstract class LastFrameCallback implements Drawable.Callback {

    public final Drawable.Callback callback;
    public final Drawable lastFrame;
    /**
     * Set after the end action runs, so later invalidations showing the same frame do not run the
     * action again.
     */
    public boolean finished;

    public LastFrameCallback(AnimationDrawable animationDrawable, Drawable.Callback callback) {
        Intrinsics.checkNotNullParameter(animationDrawable, "animationDrawable");
        this.callback = callback;
        // The last frame is captured once here; with five frames this is getFrame(4).
        this.lastFrame = animationDrawable.getFrame(animationDrawable.getNumberOfFrames() - 1);
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        Intrinsics.checkNotNullParameter(drawable, "who");
        Drawable.Callback callback = this.callback;
        if (callback != null) {
            // Forwarding comes first, so the view keeps redrawing every frame whether or not the
            // end check below fires.
            callback.invalidateDrawable(drawable);
        }
        if (!this.finished) {
            Drawable frame = this.lastFrame;
            // When the last frame is reached, keep it on the view and report the end once.
            if (frame != null && Intrinsics.areEqual(frame, drawable.getCurrent())) {
                // This cast means only an AnimationFrameCallback instance may reach this branch;
                // that instance supplies the view and the end action. AnimationStarter installs it
                // only when onEnd is non-null.
                AnimationFrameCallback animationFrameCallback = (AnimationFrameCallback) this;
                AnimationDrawable animationDrawable = animationFrameCallback.animation;
                animationFrameCallback.starter.imageView.setImageDrawable(animationDrawable.getFrame(animationDrawable.getNumberOfFrames() - 1));
                animationFrameCallback.starter.onEnd.invoke();
                this.finished = true;
            }
        }
    }

    @Override
    public void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
        Intrinsics.checkNotNullParameter(drawable, "who");
        Intrinsics.checkNotNullParameter(runnable, "what");
        Drawable.Callback callback = this.callback;
        if (callback != null) {
            callback.scheduleDrawable(drawable, runnable, when);
        }
    }

    @Override
    public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        Intrinsics.checkNotNullParameter(drawable, "who");
        Intrinsics.checkNotNullParameter(runnable, "what");
        Drawable.Callback callback = this.callback;
        if (callback != null) {
            callback.unscheduleDrawable(drawable, runnable);
        }
    }
}
