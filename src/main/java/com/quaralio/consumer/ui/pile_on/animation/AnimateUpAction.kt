/*
 * Runs two given object animators together as one set, timed by the listener view's duration. When
 * the set starts it marks that view as moving up, and when it ends it calls the view's finish.
 */
package com.quaralio.consumer.ui.pile_on.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import app.zenrofen.sent.ContributionItemView

class AnimateUpAction(
    private val firstAnimator: ObjectAnimator,
    private val secondAnimator: ObjectAnimator,
    private val stateListener: ContributionItemView,
    reverse: Boolean,
) : () -> Unit {
    override fun invoke() {
        with(AnimatorSet()) {
            // Setting this on the set gives both animators the same duration, overriding any
            // duration they were built with.
            duration = stateListener.duration
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    stateListener.finish()
                }

                override fun onAnimationStart(
                    animation: Animator,
                    isReverse: Boolean,
                ) {
                    stateListener.state = State.MOVING_UP
                }
            })
            playTogether(firstAnimator, secondAnimator)
            start()
        }
    }
}
