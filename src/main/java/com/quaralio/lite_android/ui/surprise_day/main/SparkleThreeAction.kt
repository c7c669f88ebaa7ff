/*
 * Passes sparkle3 to animateSparkle with offsets of 120 dp and -145 dp, converted through
 * baseActivity, and null as the follow-up. It gets the dialog from the SparkleTwoAction that
 * created it, which ends the sparkle chain.
 */
package com.quaralio.lite_android.ui.surprise_day.main

import android.widget.ImageView
import app.common.dpToPxFloat as dpToPx
import app.common.startDrawableAnimation as playSparkle
import com.quaralio.R

internal class SparkleThreeAction(
    private val parent: SparkleTwoAction,
) : () -> Unit {
    override fun invoke() {
        val dialog = parent.dialog

        dialog.animateSparkle(
            dialog.findCachedView(R.id.sparkle3) as ImageView?,
            dpToPx(dialog.baseActivity, 120f),
            dpToPx(dialog.baseActivity, 145f) * -1f,
            null,
        )
        // Unlike the nullable cast above, this cast throws if sparkle3 is not cached.
        val sparkle = dialog.findCachedView(R.id.sparkle3) as ImageView
        sparkle.playSparkle()
    }
}
