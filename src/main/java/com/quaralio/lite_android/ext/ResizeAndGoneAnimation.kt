/*
 * Shrinks the view to nothing by playing a height animation and a scale about the centre together.
 * It then sets the view to GONE and runs the callback.
 */
package com.quaralio.lite_android.ext

import android.view.View
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation

fun View.resizeAndGoneAnimation(time: Long, height: Int, callBack: () -> Unit = {}) {
    val aset = AnimationSet(true)

    val anim = ResizeHeightAnimation(this, 0, height, time)
    // fillAfter on both animations keeps the collapsed look until visibility switches to GONE.
    anim.fillAfter = true
    aset.addAnimation(anim)

    val start = 1.0f
    val end = 0.0f
    aset.addAnimation(ScaleAnimation(start, end, start, end, 1, 0.5f, 1, 0.5f).apply {
        duration = time
        fillAfter = true
    })

    aset.setAnimationListener {
        onAnimationEnd {
            visibility = View.GONE
            callBack()
        }
    }
    startAnimation(aset)
}
