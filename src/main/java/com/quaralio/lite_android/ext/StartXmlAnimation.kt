/*
 * Plays an animation loaded from an XML resource on the view and runs the callback once it ends.
 */
package com.quaralio.lite_android.ext

import android.view.View
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes

fun View.startXmlAnimation(@AnimRes anim: Int, callBack: () -> Unit = {}) {
    this.startAnimation(AnimationUtils.loadAnimation(this.context, anim).apply {
        setAnimationListener {
            onAnimationEnd {
                callBack()
            }
        }
    })
}
