/*
 * Moves the trimmer's progress icon horizontally on each animator frame by writing the animated
 * Int into the icon's left margin.
 */
package app.ui.widgets

import android.animation.ValueAnimator
import android.widget.FrameLayout
import android.widget.ImageView
import com.quaralio.R
import com.quaralio.consumer.ui.view.VideoTrimmerView

class ProgressIconAnimatorListener(private val trimmerView: VideoTrimmerView, private val layoutParams: FrameLayout.LayoutParams) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        layoutParams.leftMargin = (valueAnimator.animatedValue as Int)
        // Reassigning layoutParams makes the icon lay out again at the new margin. The icon is
        // looked up anew on every frame.
        trimmerView.findViewById<ImageView>(R.id.progressIcon).layoutParams = layoutParams
    }

}
