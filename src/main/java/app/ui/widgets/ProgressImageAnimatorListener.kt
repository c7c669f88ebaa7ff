/*
 * Turns an animator's Float value into a sweep angle on a progress image and redraws it, so 0.25
 * becomes 90 degrees.
 */
package app.ui.widgets

import android.animation.ValueAnimator
import com.quaralio.consumer.ui.view.ProgressImageView

class ProgressImageAnimatorListener(private val progressView: ProgressImageView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        (valueAnimator.animatedValue as Float).let { progress ->
            progressView.currentProgress = progress * 360
            // Redraws the view with the new angle.
            progressView.invalidate()
        }
    }

}
