/*
 * Plays one scale animation on the view from the start factors to the end factors, holds the final
 * scale, and calls back when it ends.
 */
package com.quaralio.lite_android.ext

import android.view.View
import android.view.animation.ScaleAnimation

fun View.runScaleAnimation(
    startScaleX: Float,
    endScaleX: Float,
    startScaleY: Float,
    endScaleY: Float,
    time: Long,
    callBack: () -> Unit = {}
) {
    // A shrinking axis gets pivot 0.0f and any other gets 0.5f; for example, X going 1.0f to 0.5f
    // gives 0.0f, while 0.5f to 1.0f or equal values give 0.5f.
    val factorX = if (endScaleX < startScaleX) 0.0f else 0.5f
    val factorY = if (endScaleY < startScaleY) 0.0f else 0.5f
    startAnimation(
        ScaleAnimation(
            startScaleX,
            endScaleX,
            startScaleY,
            endScaleY,
            1,
            factorX,
            1,
            factorY
        ).apply {
            duration = time
            fillAfter = true
            setAnimationListener {
                onAnimationEnd {
                    callBack()
                }
            }
        }
    )
}
