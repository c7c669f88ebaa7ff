/*
 * Draws a tilted, translucent yellow disc with a caption from the layout attributes, behind the
 * standard ProgressBar graphic. The paints and caption are set once at construction. Each draw
 * paints the circle, then the text, then the bar itself.
 */
package com.quaralio.consumer.ui.pile_on.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.ProgressBar

import androidx.core.content.res.ResourcesCompat

import com.quaralio.R

import app.common.dpToPxFloat

internal class BackgroundProgressBar(
    context: Context,
    attrs: AttributeSet?
) : ProgressBar(context, attrs, 0) {
    private val circlePaint = Paint().apply {
        color = context.getColor(R.color.quantum_yellow)
        // 0xCC out of 255 gives both paints about 80 percent opacity.
        alpha = 0xCC
    }
    private val textPaint = Paint().apply {
        color = Color.WHITE
        alpha = 0xCC
    }

    private val text: String
    private val bounds = Rect()
    private val letterBounds = Rect()

    init {
        rotation = -15f
        textPaint.textSize = dpToPxFloat(16f)
        textPaint.typeface = ResourcesCompat.getFont(context, R.font.caveat_regular)

        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.BackgroundProgressBar, 0, 0)
        try {
            // A missing caption becomes an empty string, so drawing always has text to measure.
            text = ta.getString(0).orEmpty()
            ta.getDimensionPixelSize(1, 0)
        } finally {
            ta.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawCircle(width / 2f, height / 2f, width / 2f, circlePaint)
        textPaint.getTextBounds(text, 0, text.length, bounds)
        // The height of a lowercase letter sets the baseline, so captions with tall or descending
        // letters sit at the same height.
        textPaint.getTextBounds("a", 0, 1, letterBounds)

        canvas.drawText(
            text,
            (width - (bounds.right + bounds.left)) / 2f,
            (height / 2f) + (letterBounds.height() / 2f),
            textPaint
        )
        super.onDraw(canvas)
    }
}
