package com.quaralio.consumer.ui.view.melronia

import android.animation.ValueAnimator
import android.graphics.PathMeasure
import com.quaralio.consumer.ui.view.melronia.AnimatedWinnersReactionView.ReactionAnimation

/**
 * Animation listener to update reaction position for winners
 * @param reaction to update
 * @param view to redraw after the position changes
 */
class PathUpdateListener(
    private val reaction: ReactionAnimation,
    private val view: AnimatedWinnersReactionView
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Animation listener to update reaction position for winners
     *
     * @param animation to an update on the data point
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val pathTo = FloatArray(2)
        // Path length in pixels, measured again on every frame.
        val pathMeasure = PathMeasure(reaction.path, false)
        val length = pathMeasure.length
        // For example, a 1200 px path at fraction 0.25 gives a point 300 px along it.
        val value = animation.animatedFraction * length
        pathMeasure.getPosTan(value, pathTo, null)
        reaction.matrix.reset()
        // This puts the icon's top-left corner, not its centre, on the path point.
        reaction.matrix.setTranslate(pathTo[0], pathTo[1])
        // This redraw also shows the alpha change made by the other animator in the set.
        view.invalidate()
    }

}
