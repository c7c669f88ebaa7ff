/*
 * Hides the chest view when invoked as a callback; nothing happens if it is not cached.
 */
package com.quaralio.lite_android.ui.surprise_day.main

import app.ui.bindings.gone
import com.quaralio.R

internal class HideChestAction(
    private val dialog: BaseStickerAnimationDialog<*>,
) : () -> Unit {
    override fun invoke() {
        dialog.findCachedView(R.id.ivChest)?.gone()
    }
}
