/*
 * Draws a placeholder avatar: the bounds are filled with backgroundColor, either as a rectangle
 * or, when circular, with corners of half the height, and then the initials are drawn in white,
 * centred over it. The paints and text measurements are built lazily on first draw and then kept,
 * since initials and text size are fixed at construction.
 */
package com.quaralio.lite_android.ui.view.core

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

import androidx.core.content.res.ResourcesCompat

import app.BindingAdapters.dpToPxF as dpToPx

import app.database.util.TextHelper

import com.quaralio.R

class AvatarDrawable(
    private val context: Context,
    private val circular: Boolean,
    private val textSizeDp: Float,
    private val initials: String = "",
    private val backgroundColor: Int = Color.parseColor("#397BF3")
) : Drawable() {
    private val textPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = dpToPx(context, textSizeDp)
            typeface = ResourcesCompat.getFont(context, R.font.avenir_medium)
        }
    }
    private val backgroundPaint by lazy {
        TextHelper.createAntiAliasPaint(true).apply {
            color = backgroundColor
            style = Paint.Style.FILL
        }
    }
    /**
     * top is negative and bottom positive; with top -30, bottom 8 and height 100 the baseline is
     * (100 - (-22)) / 2 = 61, which puts the glyph box from 31 to 69, centred on 50.
     */
    private val fontHeight by lazy {
        val fm = textPaint.fontMetrics
        ((fm.top + fm.bottom).toInt())
    }
    private val fontWidth by lazy { textPaint.measureText(initials).toInt() }

    override fun draw(canvas: Canvas) {
        val height = this.bounds.height().toFloat()
        val width = this.bounds.width().toFloat()

        RectF().apply {
            set(0f, 0f, width, height)
        }.run {
            // Half the height gives a full circle only when the bounds are square; wider bounds
            // give a pill shape.
            val radius = if (circular) height / 2 else 0f
            canvas.drawRoundRect(this, radius, radius, backgroundPaint)
        }

        canvas.drawText(initials, (width - fontWidth) / 2, (height - fontHeight) / 2, textPaint)
    }

    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }
}
