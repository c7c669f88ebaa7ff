/*
 * Launches ivSticker2 and then ivSticker3 from the chest through animateStickerFromChest. Each
 * call gets a 400 duration and the same end height, stickersFromChestY.
 */
package com.quaralio.lite_android.ui.surprise_day.main

import android.widget.ImageView
import com.quaralio.R
import kotlinx.coroutines.delay

// Moves both stickers out of the chest centre towards their slots, the second one slightly later.
suspend fun BaseStickerAnimationDialog<*>.showChestStickers() {
    run {
        val sticker = findCachedView(R.id.ivSticker2) as ImageView
        // The start point is the chest centre: x plus half the width. Width is an Int, so width /
        // 2 is integer division; a width of 201 gives 100.
        val startX = (findCachedView(R.id.ivChest) as ImageView).x + (findCachedView(R.id.ivChest) as ImageView).width / 2
        // The end slot is one seventh of the display width. With 1080 that is about 154.3.
        val endX = displayWidth / 7f
        val startY = (findCachedView(R.id.ivChest) as ImageView).y + (findCachedView(R.id.ivChest) as ImageView).height / 2
        val endY = stickersFromChestY
        animateStickerFromChest(sticker, startX, endX, startY, endY, 400)
    }
    // Sets 200 ms between the first sticker's call returning and the second sticker's start.
    delay(200)
    run {
        val sticker = findCachedView(R.id.ivSticker3) as ImageView
        val startX = (findCachedView(R.id.ivChest) as ImageView).x + (findCachedView(R.id.ivChest) as ImageView).width / 2
        // The slot is the centre minus a tenth of the width. With 1080 that is 540 - 108 = 432.
        val endX = (displayWidth / 2f) - (displayWidth / 10)
        val startY = (findCachedView(R.id.ivChest) as ImageView).y + (findCachedView(R.id.ivChest) as ImageView).height / 2
        val endY = stickersFromChestY
        animateStickerFromChest(sticker, startX, endX, startY, endY, 400)
    }
}
