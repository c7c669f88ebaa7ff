/*
 * Maps each animator frame's float onto a progress image's sweep angle, so 0.25 becomes 90
 * degrees, then asks the view to redraw.
 */
package app.ui.progress

import android.animation.ValueAnimator

import com.quaralio.lite_android.ui.view.core.profile.ProgressImageView

class ProgressUpdateListener(
    val progressImageView: ProgressImageView,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progress = animation.animatedValue as Float
        progressImageView.progressAngle = progress * 360
        progressImageView.invalidate()
    }

}
