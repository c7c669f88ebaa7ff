/*
 * After 100 ms, loads the pink lines drawable from the view model and sets it on ivPinkLines. It
 * then shows the view and starts the drawable animation with a lambda that hides the view again.
 */
package com.quaralio.lite_android.ui.surprise_day.main

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import app.common.startDrawableAnimation as doOnEnd
import com.quaralio.R
import kotlinx.coroutines.delay

suspend fun BaseStickerAnimationDialog<*>.startPinkLinesAnimation() {
    delay(100)
    // The cast requires loadSurpriseAnimation to return an AnimationDrawable for PINK_LINES; any
    // other drawable type throws here. The lambda's lookup is nullable, so a view gone by then is
    // skipped.
    val pinkAnim = dorvoRaMainViewModel.loadSurpriseAnimation(SurpriseAnimationType.PINK_LINES) as AnimationDrawable
    (findCachedView(R.id.ivPinkLines) as ImageView).setImageDrawable(pinkAnim)
    (findCachedView(R.id.ivPinkLines) as ImageView).visibility = View.VISIBLE
    (findCachedView(R.id.ivPinkLines) as ImageView).doOnEnd {
        (findCachedView(R.id.ivPinkLines) as ImageView?)?.let { it.isVisible = false }
    }
}
