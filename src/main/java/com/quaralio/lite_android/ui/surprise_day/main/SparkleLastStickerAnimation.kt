/*
 * After 300 ms, makes sparkle4 visible. If sparkle4 is not cached, the nullable cast makes this a
 * no-op.
 */
package com.quaralio.lite_android.ui.surprise_day.main

import android.widget.ImageView
import com.quaralio.R
import kotlinx.coroutines.delay
import androidx.core.view.isVisible

suspend fun BaseStickerAnimationDialog<*>.sparkleLastStickerAnimation() {
    delay(300)
    (findCachedView(R.id.sparkle4) as ImageView?)?.let { it.isVisible = true }
}
