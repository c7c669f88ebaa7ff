/*
 * Plays sparkle2's drawable animation, then passes sparkle2 to animateSparkle with offsets of -100
 * dp and 140 dp. The follow-up is a SparkleThreeAction, which reads the dialog through this
 * class's public field.
 */
package com.quaralio.lite_android.ui.surprise_day.main

import android.widget.ImageView
import app.common.dpToPxFloat as dpToPx
import app.common.startDrawableAnimation as playSparkle
import com.quaralio.R

internal class SparkleTwoAction(
    val dialog: BaseStickerAnimationDialog<*>,
) : () -> Unit {
    override fun invoke() {
        // This non-null cast throws if sparkle2 is not cached, before animateSparkle is reached.
        val sparkle = dialog.findCachedView(R.id.sparkle2) as ImageView
        sparkle.playSparkle()

        dialog.animateSparkle(
            dialog.findCachedView(R.id.sparkle2) as ImageView?,
            dpToPx(dialog.baseActivity, 100f) * -1f,
            dpToPx(dialog.baseActivity, 140f),
            SparkleThreeAction(this),
        )
    }
}
