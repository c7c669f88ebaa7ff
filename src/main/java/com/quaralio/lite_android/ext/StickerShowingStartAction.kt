package com.quaralio.lite_android.ext

import android.view.View

// Makes the sticker fully visible and blocks touches while it is being shown.
internal fun View.stickerShowingStartAction(): () -> Unit = {
    alpha = 1.0f
    isEnabled = false
}
