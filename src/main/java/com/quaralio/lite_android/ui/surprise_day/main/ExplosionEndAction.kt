package com.quaralio.lite_android.ui.surprise_day.main

import android.widget.ImageView
import app.ui.bindings.gone
import com.quaralio.R

internal class ExplosionEndAction(
    private val dialog: BaseStickerAnimationDialog<*>,
    private val onEnd: () -> Unit,
) : () -> Unit {
    /**
     * The explosion view is hidden before onEnd runs. A reveal closed while it played has no view
     * left, and then nothing runs.
     */
    override fun invoke() {
        (dialog.findCachedView(R.id.ivBoxExplosion) as ImageView? ?: return).gone()
        onEnd()
    }
}
