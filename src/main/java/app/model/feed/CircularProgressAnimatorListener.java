/*
 * Feeds each animated value of a ValueAnimator into a CircularProgressBar. In indeterminate mode
 * the value drives the indeterminate progress and also a rotation angle. That angle is negated
 * when the bar's direction is not clockwise. Otherwise the value becomes the bar's progress.
 */
package app.model.feed;

import android.animation.ValueAnimator;

import com.quaralio.lite_android.ui.view.CircularProgressBar;

public final class CircularProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
   public final CircularProgressBar progressBar;

   public CircularProgressAnimatorListener(CircularProgressBar circularProgressBar) {
      this.progressBar = circularProgressBar;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator valueAnimator) {
      Object animatedValue = valueAnimator.getAnimatedValue();
      // Values that are not Float count as absent, so the frame is skipped.
      if (!(animatedValue instanceof Float)) {
         animatedValue = null;
      }
      Float f = (Float) animatedValue;
      if (f != null) {
         float floatValue = f.floatValue();
         if (this.progressBar.getIndeterminateMode()) {
            CircularProgressBar.setIndeterminateProgress(this.progressBar, floatValue);
         } else {
            this.progressBar.setProgress(floatValue);
         }
         if (this.progressBar.getIndeterminateMode()) {
            // A value of 100 is a full turn, so 25 gives 90 degrees, or -90 counter-clockwise.
            float angle = (floatValue * 360.0f) / ((float) 100);
            CircularProgressBar circularProgressBar = this.progressBar;
            if (!circularProgressBar.isClockwise(circularProgressBar.indeterminateDirection)) {
               angle = -angle;
            }
            CircularProgressBar.setIndeterminateAngle(circularProgressBar, 0.0f + angle);
         }
      }
   }
}
