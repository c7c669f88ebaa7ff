/*
 * Reveals both stickers with animateRevealBox, using the same two horizontal slots as
 * showChestStickers. The second reveal starts 100 ms after the first call returns.
 */
package com.quaralio.lite_android.ui.surprise_day.main

import android.widget.ImageView
import com.quaralio.R
import kotlinx.coroutines.delay

suspend fun BaseStickerAnimationDialog<*>.showOpenGuaranteedStickersAnimation() {
    run {
        val sticker = findCachedView(R.id.ivSticker2) as ImageView
        val endX = displayWidth / 7f
        animateRevealBox(sticker, endX)
    }

    delay(100)
    run {
        val sticker = findCachedView(R.id.ivSticker3) as ImageView
        val endX = (displayWidth / 2f) - (displayWidth / 10)
        animateRevealBox(sticker, endX)
    }
}
