/*
 * Invoking it swaps the given ImageView to the DONE status drawable, taken from the progress
 * view's status-to-icon mapping.
 */
package com.quaralio.lite_android.ui.goals.view

import android.widget.ImageView
import com.quaralio.lite_android.io.enums.GoalStatus

class AnimateFulfillAction(private val progressView: GoalsProgressView, private val imageView: ImageView): ()->Unit {
    override fun invoke() {
        with(progressView.getStatusIcon(GoalStatus.DONE)){
            imageView.setImageResource(this)
        }
    }
}
