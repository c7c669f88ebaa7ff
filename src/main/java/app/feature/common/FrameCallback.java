/*
 * Wraps another drawable callback, forwarding invalidate, schedule and unschedule calls to it when
 * one is set, and watches invalidations to detect when the animation shows the frame that was last
 * at construction. On the first such match it runs the onFinish action of the
 * AnimationDrawableCallback starter, and not again while invalidated stays true.
 */
package app.feature.common;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

import app.media.AnimationDrawableCallback;

public abstract class FrameCallback implements Drawable.Callback {
   public boolean invalidated = false;
   public Drawable lastFrame;
   public Drawable.Callback callback;

   public FrameCallback(AnimationDrawable drawable, Drawable.Callback callback) {
      // Captured once, so frames added to the drawable later do not move the finish point.
      this.lastFrame = drawable.getFrame(drawable.getNumberOfFrames() - 1);
      this.callback = callback;
   }

   @Override
   public void invalidateDrawable(Drawable drawable) {
      Drawable.Callback wrapped = this.callback;
      if (wrapped != null) {
         wrapped.invalidateDrawable(drawable);
      }

      // Fires once, when the animation reaches its last frame
      if (!this.invalidated) {
         Drawable frame = this.lastFrame;
         if (frame != null && frame.equals(drawable.getCurrent())) {
            this.invalidated = true;
            ((AnimationDrawableCallback)this).starter.onFinish.invoke();
         }
      }

   }

   @Override
   public void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
      Drawable.Callback wrapped = this.callback;
      if (wrapped != null) {
         wrapped.scheduleDrawable(drawable, runnable, when);
      }

   }

   @Override
   public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
      Drawable.Callback wrapped = this.callback;
      if (wrapped != null) {
         wrapped.unscheduleDrawable(drawable, runnable);
      }

   }
}
