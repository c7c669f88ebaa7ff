/*
 * Slides a tab bar's selector rectangle on each animator frame, so the selector moves while
 * keeping its width and vertical bounds.
 */
package app.ui.widgets

import android.animation.ValueAnimator
import com.quaralio.consumer.ui.view.ReceiverTabBarView

class ReceiverTabBarAnimatorListener2(private val receiverTabBarView: ReceiverTabBarView, private val offset: Float, index: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val left = valueAnimator.animatedValue as Float
        // The width stays fixed at offset, so a left edge of 30 with an offset of 100 gives a
        // right edge of 130.
        val right = left + offset
        receiverTabBarView.selectorRect.apply {
            set(left, top, right, bottom)
        }
        // Redraws the bar with the moved rectangle.
        receiverTabBarView.invalidate()
    }

}
