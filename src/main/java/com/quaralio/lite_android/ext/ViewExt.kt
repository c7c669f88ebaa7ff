package com.quaralio.lite_android.ext

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.Transformation

/*
 * The animation helpers that the ViewExtKt* pieces of this package call: the listener block of
 * setAnimationListener { onAnimationEnd { } }, the height animation and the sticker's scale steps.
 */

class AnimationListenerBlock : Animation.AnimationListener {
    private var onEnd: () -> Unit = {}

    fun onAnimationEnd(block: () -> Unit) {
        onEnd = block
    }

    override fun onAnimationEnd(animation: Animation?) = onEnd()

    override fun onAnimationStart(animation: Animation?) = Unit

    override fun onAnimationRepeat(animation: Animation?) = Unit
}

fun Animation.setAnimationListener(block: AnimationListenerBlock.() -> Unit) =
    setAnimationListener(AnimationListenerBlock().apply(block))

/** Animates the view's layout height from [startHeight] to [targetHeight]. */
class ResizeHeightAnimation(
    private val view: View,
    private val targetHeight: Int,
    private val startHeight: Int,
    time: Long
) : Animation() {
    init {
        duration = time
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        view.layoutParams.height = (startHeight + (targetHeight - startHeight) * interpolatedTime).toInt()
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean = true
}

fun createScaleAnimation(
    fromX: Float,
    toX: Float,
    fromY: Float,
    toY: Float,
    pivotXValue: Float = 0.5f,
    pivotYValue: Float = 0.5f,
    callBack: () -> Unit = {},
    delay: Long = 0,
    time: Long = 150
): Animation = ScaleAnimation(
    fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, pivotXValue, Animation.RELATIVE_TO_SELF, pivotYValue
).apply {
    duration = time
    startOffset = delay
    setAnimationListener { onAnimationEnd(callBack) }
}

/** Shows the sticker and bounces it once; it takes touches again when the bounce ends. */
fun View.runStickerShowingAnimation(delay: Long = 0) {
    stickerShowingStartAction().invoke()
    stickerShowingBounceAction(delay).invoke()
}

/** Flies the sticker into the chest at ([toX], [toY]), shrinking and fading it away; it is gone at the end. */
fun View.runStickerHidingAnimation(toX: Float, toY: Float, screenWidth: Int) {
    // A sticker further from the chest than half the screen takes longer, so its speed stays alike.
    val duration = if (screenWidth > 0 && Math.abs(x - toX) > screenWidth / 2) 500L else 350L
    animate().x(toX).y(toY).scaleX(0f).scaleY(0f).alpha(0f).setDuration(duration)
        .withEndAction { visibility = View.GONE }.start()
}
