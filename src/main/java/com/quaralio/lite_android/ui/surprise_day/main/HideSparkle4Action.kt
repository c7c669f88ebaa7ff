/*
 * Hides sparkle4 when invoked as a callback, undoing sparkleLastStickerAnimation; the nullable
 * cast makes it do nothing when that view is not cached.
 */
package com.quaralio.lite_android.ui.surprise_day.main

import android.widget.ImageView
import com.quaralio.R
import androidx.core.view.isVisible

internal class HideSparkle4Action(
    private val dialog: BaseStickerAnimationDialog<*>,
) : () -> Unit {
    override fun invoke() {
        (dialog.findCachedView(R.id.sparkle4) as ImageView?)?.let { it.isVisible = false }
    }
}
