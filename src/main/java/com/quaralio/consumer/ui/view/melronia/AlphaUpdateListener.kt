package com.quaralio.consumer.ui.view.melronia

import android.animation.ValueAnimator
import com.quaralio.consumer.ui.view.melronia.AnimatedWinnersReactionView.ReactionAnimation

/**
 * Animation listener to update bitmap alpha value
 *
 * @param reaction to an update
 */
class AlphaUpdateListener(
    private val reaction: ReactionAnimation
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Animation listener to update bitmap alpha value
     *
     * @param animation to an update on the data point
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast holds because the animator is built with ofFloat. onDraw reads this value on
        // the next frame, since this listener does not invalidate.
        reaction.alpha = animation.animatedValue as Float
    }

}
