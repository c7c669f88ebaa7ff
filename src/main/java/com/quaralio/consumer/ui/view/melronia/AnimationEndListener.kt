package com.quaralio.consumer.ui.view.melronia

import android.animation.Animator
import android.animation.ValueAnimator
import com.quaralio.consumer.ui.view.melronia.AnimatedWinnersReactionView.ReactionAnimation

/**
 * Animation listener to mark a reaction on winners as finished
 *
 * @param pathAnimator path animator of the reaction
 * @param alphaAnimator alpha animator of the reaction
 * @param reaction to mark as animated
 *
 */
class AnimationEndListener(pathAnimator: ValueAnimator, alphaAnimator: ValueAnimator, private val reaction: ReactionAnimation) : Animator.AnimatorListener {

    /**
     * Empty listener action
     */
    override fun onAnimationRepeat(animation: Animator) {
    }

    /**
     * Animation listener to mark a reaction on winners as finished
     *
     * @param animation to listen for animation finish event
     */
    override fun onAnimationEnd(animation: Animator) {
        // Once this is set, onDraw stops drawing the reaction. Cancelling an Animator also calls
        // onAnimationEnd, so cancelled reactions are hidden too.
        reaction.isAnimated = true
    }

    /**
     * Empty listener action
     */
    override fun onAnimationCancel(animation: Animator) {
    }

    /**
     * Empty listener action
     */
    override fun onAnimationStart(animation: Animator) {
    }

}
