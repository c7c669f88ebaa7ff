/*
 * Animator listener that moves the trimmer's progressIcon horizontally by setting its left margin
 * to each animated value.
 */
package app.video.picker.edit

import android.animation.ValueAnimator
import android.widget.FrameLayout
import android.widget.ImageView
import com.quaralio.R
import com.quaralio.lite_android.ui.video.upload.edit.VideoTrimmerView

internal class ProgressIconListener(
    private val trimmerView: VideoTrimmerView,
    private val layoutParams: FrameLayout.LayoutParams
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // The cast needs an integer animator. A float animator would throw ClassCastException.
        layoutParams.leftMargin = valueAnimator.animatedValue as Int
        // Assigning layoutParams again makes the view request a new layout.
        trimmerView.findViewById<ImageView>(R.id.progressIcon).layoutParams =
            layoutParams
    }
}
