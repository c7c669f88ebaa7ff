/*
 * Draws a filled disc in the rank-disc colour with the rank number centred on it in white bold
 * text, and sizes the text from the disc so the number scales with the bounds. When size is
 * positive it becomes the intrinsic width and height. Otherwise the drawable reports no intrinsic
 * size and takes whatever bounds it is given. Alpha is applied to both paints, while the colour
 * filter is set on the disc paint only.
 */
package com.quaralio.consumer.ui.view.melronia

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.quaralio.R

/**
 * A leaderboard place from 2 down: the rank's number on a disc. A positive [size] (px) is the
 * drawable's own size; 0 leaves it to the image view's bounds.
 */
class RankDrawable(context: Context, private val rank: Int, private val size: Float) : Drawable() {

    private val discPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.rank_disc)
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.white)
        textAlign = Paint.Align.CENTER
        isFakeBoldText = true
    }

    override fun draw(canvas: Canvas) {
        // Half the shorter side keeps the disc inside non-square bounds, e.g. 40x30 bounds give a
        // radius of 15.
        val radius = minOf(bounds.width(), bounds.height()) / 2f
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, discPaint)
        // A text size equal to the radius (15 in that example) keeps the number's height in
        // proportion to the disc.
        textPaint.textSize = radius
        // Ascent is negative and descent positive, so subtracting their average centres the glyphs
        // vertically, e.g. ascent -14 and descent 4 put the baseline 5px below the centre.
        val baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(rank.toString(), bounds.exactCenterX(), baseline, textPaint)
    }

    /**
     * -1 means no intrinsic size, so a size of 0 or below leaves the dimensions to the bounds.
     */
    override fun getIntrinsicWidth(): Int = if (size > 0) size.toInt() else -1

    override fun getIntrinsicHeight(): Int = if (size > 0) size.toInt() else -1

    override fun setAlpha(alpha: Int) {
        discPaint.alpha = alpha
        textPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        discPaint.colorFilter = colorFilter
    }

    @Suppress("OverridingDeprecatedMember")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
