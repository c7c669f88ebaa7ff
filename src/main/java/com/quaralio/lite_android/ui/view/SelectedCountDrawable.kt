/*
 * Draws a count string in white, centred on a filled pill shape that stretches to the drawable's
 * bounds. The paints, the colour and the text metrics are lazy, so they are built on the first
 * draw and then kept, since count never changes.
 */
package com.quaralio.lite_android.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import app.database.util.TextHelper
import app.BindingAdapters.toPixelF
import com.quaralio.R

class SelectedCountDrawable(private val context: Context, private val count: String) : Drawable() {
    private val textPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = context.toPixelF(10f)
            typeface = ResourcesCompat.getFont(context, R.font.avenir_medium)
        }
    }

    /**
     * Reads bgColor, which is also lazy, so the order in which these fields are declared does not
     * matter.
     */
    private val bgPaint: Paint by lazy {
        TextHelper.createAntiAliasPaint(true)
            .apply {
                color = bgColor
                style = Paint.Style.FILL
            }
    }

    private val bgColor: Int by lazy {
        context.getColor(R.color.checked_mark_background)
    }

    private val fontHeight: Int by lazy {
        val fontMetrics = textPaint.fontMetrics
        (fontMetrics.top + fontMetrics.bottom).toInt()
    }

    /**
     * Measured once with textPaint; draw uses it to centre the text horizontally.
     */
    private val fontWidth: Int by lazy {
        textPaint.measureText(count).toInt()
    }

    override fun draw(canvas: Canvas) {
        val canvasHeight = bounds.height().toFloat()
        val canvasWidth = bounds.width().toFloat()
        val rectF = RectF().apply {
            set(0.0f, 0.0f, canvasWidth, canvasHeight)
        }

        // A corner radius of half the height gives fully round ends; for example, bounds 20px tall
        // get 10px radii.
        canvas.drawRoundRect(rectF, canvasHeight / 2, canvasHeight / 2, bgPaint)
        canvas.drawText(
            count,
            (canvasWidth - fontWidth) / 2.0f,
            (canvasHeight - fontHeight) / 2.0f,
            textPaint
        )
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    /**
     * Reports TRANSLUCENT because the area outside the rounded ends is left unpainted.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
