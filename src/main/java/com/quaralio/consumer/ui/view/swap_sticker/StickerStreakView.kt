/*
 * Compound layout that inflates the sticker streak layout into itself and exposes three of its
 * image views as a list.
 */
package com.quaralio.consumer.ui.view.swap_sticker

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaralio.R
import com.quaralio.consumer.ui.view.StickerImageView

class StickerStreakView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Lazy, so the lookups run after init has inflated the children; the middle entry uses the
     * swapArrows id.
     */
    val stickers: List<StickerImageView> by lazy {
        listOf(
            findViewById<StickerImageView>(R.id.sticker1),
            findViewById<StickerImageView>(R.id.swapArrows),
            findViewById<StickerImageView>(R.id.sticker3)
        )
    }

    init {
        inflate(context, R.layout.view_sticker_streak, this)
    }

}
