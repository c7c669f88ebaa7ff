/*
 * Fills its bounds with a fixed background color and draws the initials in white, centered. When
 * circle is set the corners use a radius of half the height; otherwise the shape is a plain
 * rectangle. The paints and text metrics are built lazily on the first draw and stay the same
 * after that.
 */
package com.quaralio.consumer.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import app.common.dpToPxF
import app.database.util.TextHelper
import com.quaralio.R
import androidx.core.content.res.ResourcesCompat

internal class AvatarDrawable(
    private val context: Context,
    private val circle: Boolean,
    private val textSize: Float,
    private val initials: String
) : Drawable() {
    private val textPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            // The qualifier is needed because the Paint's own textSize shadows the constructor
            // value, which is given in dp.
            textSize = context.dpToPxF(this@AvatarDrawable.textSize)
            typeface = ResourcesCompat.getFont(context, R.font.avenir_medium)
        }
    }

    private val bgPaint by lazy {
        TextHelper.createAntiAliasPaint(true).apply {
            color = bgColor
            style = Paint.Style.FILL
        }
    }
    private val bgColor by lazy { Color.parseColor("#397BF3") }
    /**
     * top is negative and bottom is positive, so this sum is twice the offset from the baseline to
     * the vertical center of the glyph box.
     */
    private val fontHeight by lazy { textPaint.fontMetrics.run { (top + bottom).toInt() } }
    private val fontWidth by lazy { textPaint.measureText(initials).toInt() }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        val height = bounds.height().toFloat()
        val width = bounds.width().toFloat()

        val r = RectF().apply { set(0f, 0f, width, height) }
        val radius = if (circle) (height / 2f) else 0f

        canvas.drawRoundRect(r, radius, radius, bgPaint)
        canvas.drawText(
            initials,
            (width - fontWidth) / 2,
            (height - fontHeight) / 2,
            textPaint
        )
    }

    override fun setAlpha(alpha: Int) = Unit

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun setColorFilter(colorFilter: ColorFilter?) = Unit
}
