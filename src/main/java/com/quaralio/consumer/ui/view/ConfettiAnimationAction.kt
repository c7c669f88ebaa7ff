/*
 * Plays a celebration on the bottom bar: the splash confetti animation is loaded into ivConfetti
 * at 100 by 100 and started, while the record button scales from 0.4 to 1.35 and back to 1.0.
 */
package com.quaralio.consumer.ui.view

import app.feature.common.AnimationCache
import app.feature.common.SplashConfettiAnimationInfo
import app.media.gone
import app.common.runAnimationDrawable as playAnimation
import app.common.runScaleAnimation
import kotlinx.android.synthetic.main.view_bottom_navigation.view.*

class ConfettiAnimationAction(private val view: BottomNavigationView): () -> Unit {
    override fun invoke() {
        view.run {
            ivConfetti.setImageDrawable(AnimationCache.buildAnimation(ivConfetti.context, SplashConfettiAnimationInfo(), 100, 100))
            ivConfetti.playAnimation()

            btnRecord.runScaleAnimation(330, 0.4f, 1.35f) {
                btnRecord.runScaleAnimation(330, 1.35f, 1.0f) {
                    // The scale steps are chained by callbacks, so the confetti is hidden only
                    // after the second step ends.
                    ivConfetti?.gone()
                }
            }
        }
    }
}
