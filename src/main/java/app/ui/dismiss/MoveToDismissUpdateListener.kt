/*
 * Reports a dismiss layout's move progress on each animator frame, shrinking it toward zero as the
 * animated value rises.
 */
package app.ui.dismiss

import android.animation.ValueAnimator

import com.quaralio.lite_android.ui.view.util.MoveToDismissLayout

import kotlin.math.abs

class MoveToDismissUpdateListener(
    val layout: MoveToDismissLayout,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Float
        val inverseAnimatedValue = 1 - animatedValue
        // Drag delta -150 on size 600 gives 0.5; at animated value 0.4 the callback gets 0.3.
        val offsetFactor = abs(layout.dragState.delta / (layout.getDirectionSize() / 2))
        layout.onMoveProgressCallback?.invoke(inverseAnimatedValue * offsetFactor)
    }
}
