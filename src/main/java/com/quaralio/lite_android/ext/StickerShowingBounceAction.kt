package com.quaralio.lite_android.ext

import android.view.View

// Squashes the sticker vertically, springs it back and enables it again.
internal fun View.stickerShowingBounceAction(delay: Long): () -> Unit = {
    this.startAnimation(
        createScaleAnimation(1.0f, 1.0f, 1.0f, 0.7f, pivotYValue = 1f, callBack = {
            this.startAnimation(
                createScaleAnimation(1.0f, 1.0f, 0.7f, 1f, pivotYValue = 1f, callBack = {
                    this.isEnabled = true
                }, delay = delay)
            )
        }, delay = delay)
    )
}
