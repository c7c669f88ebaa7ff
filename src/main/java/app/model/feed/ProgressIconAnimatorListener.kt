/*
 * Moves the trimmer's progress icon sideways on each animation frame. The animated Int becomes the
 * left margin of the shared layout params, which are then set on the icon.
 */
package app.model.feed

import android.animation.ValueAnimator
import android.widget.FrameLayout
import android.widget.ImageView
import com.quaralio.R
import com.quaralio.lite_android.ui.view.VideoTrimmerView

class ProgressIconAnimatorListener(
    private val trimmerView: VideoTrimmerView,
    private val layoutParams: FrameLayout.LayoutParams
): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Int values; any other value type throws ClassCastException
        // here.
        layoutParams.leftMargin = animation.animatedValue as Int
        val progressIcon: ImageView = trimmerView.findCachedView(R.id.progressIcon) as ImageView
        // Setting layoutParams again makes the icon request a new layout; changing the margin
        // alone would not move it.
        progressIcon.layoutParams = layoutParams
    }

}
