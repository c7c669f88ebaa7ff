/*
 * Draws a filled rounded rectangle behind its children, with all four corners rounded or, when
 * roundedTopOnly is set, only the top two. onDraw rebuilds the shared path on every draw from the
 * current size and cornerRadius. Both setters and setPaintColor call invalidate, so a change shows
 * on the next frame.
 */
package com.quaralio.lite_android.ui.surprise_day.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import app.BindingAdapters.toPixelF as dpToPx

class RoundedCornersView (context: Context, set: AttributeSet?) : FrameLayout(context, set, 0) {

    private val path = Path()
    private val paint = Paint().apply {
        style = Paint.Style.FILL
    }

    private var paintColor: Int = Color.WHITE

    /**
     * The stored value is the argument converted through dpToPx, so reading it back gives pixels.
     */
    var cornerRadius: Float = 0f
        set(value) {
            field = context.dpToPx(value)
            invalidate()
        }
    var roundedTopOnly: Boolean = false
        set(isRoundedTopOnly) {
            field = isRoundedTopOnly

            invalidate()
        }

    init {
        // A ViewGroup skips onDraw unless this flag is cleared, so without it no shape would
        // appear.
        setWillNotDraw(false)
        path.fillType = Path.FillType.WINDING
        paint.color = paintColor
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // Traced with width 200 and radius 16: start at (0,16), arc to (16,0), line to (184,0),
        // arc to (200,16), then go down the right edge.
        path.moveTo(0f, cornerRadius)
        path.arcTo(0f, 0f, 2 * cornerRadius, 2 * cornerRadius, 180f, 90f, false)
        path.lineTo(width - cornerRadius, 0f)
        path.arcTo(
            width - 2 * cornerRadius,
            0f,
            width.toFloat(),
            2 * cornerRadius,
            -90f,
            90f,
            false
        )
        if (roundedTopOnly) {
            path.lineTo(width.toFloat(), height.toFloat())
            path.lineTo(0f, height.toFloat())
        } else {
            path.lineTo(width.toFloat(), height - cornerRadius)
            path.arcTo(
                width - 2 * cornerRadius,
                height - 2 * cornerRadius,
                width.toFloat(),
                height.toFloat(),
                0f,
                90f,
                false
            )
            path.lineTo(width - cornerRadius, height.toFloat())
            path.arcTo(
                0f,
                height - 2 * cornerRadius,
                2 * cornerRadius,
                height.toFloat(),
                90f,
                90f,
                false
            )
        }

        path.close()
        canvas?.drawPath(path, paint)
        // The path is a reused field, so it is cleared after drawing; otherwise the next frame
        // would append to this outline.
        path.reset()
    }

    fun setPaintColor(@ColorInt color: Int) {
        paint.color = color
        invalidate()
    }
}
