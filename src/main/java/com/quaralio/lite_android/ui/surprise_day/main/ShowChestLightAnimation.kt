/*
 * Waits 400 ms, shows the chest light view, then starts its drawable animation with a lambda that
 * calls onEnd.
 */
package com.quaralio.lite_android.ui.surprise_day.main

import android.view.View
import android.widget.ImageView
import app.common.startDrawableAnimation as doOnEnd
import com.quaralio.R
import kotlinx.coroutines.delay

suspend fun BaseStickerAnimationDialog<*>.showChestLightAnimation(onEnd: () -> Unit) {
    // Both lookups use a non-null cast, so an uncached ivChestLight throws here instead of
    // skipping.
    delay(400)
    (findCachedView(R.id.ivChestLight) as ImageView).visibility = View.VISIBLE

    (findCachedView(R.id.ivChestLight) as ImageView).doOnEnd {
        onEnd()
    }
}
