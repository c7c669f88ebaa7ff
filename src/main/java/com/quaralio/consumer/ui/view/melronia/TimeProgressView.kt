/*
 * Draws a vertical rounded bar as wide as the view: a pale track from top to bottom and, when
 * progress is not zero, a gradient segment that rises from the bottom. setTimeProgress writes the
 * value through an observable property, and that property asks for a redraw only when the value
 * changes. Both paints read the view width as their stroke width once, on first access, so a later
 * width change does not update them.
 */
package com.quaralio.consumer.ui.view.melronia

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class TimeProgressView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {

    // Redraws only when the value actually changes
    private var progress by object : ObservableProperty<Float>(0f) {
        /**
         * Returning false rejects the assignment, so an equal value is neither stored nor redrawn;
         * invalidate only schedules a draw, which then reads the stored new value.
         */
        override fun beforeChange(property: KProperty<*>, oldValue: Float, newValue: Float): Boolean {
            if (oldValue != newValue) invalidate()
            return newValue != oldValue
        }
    }
    private val bgPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = width.toFloat()
            strokeCap = Paint.Cap.ROUND
            color = Color.parseColor("#FEF0F3")
        }
    }

    private val progressPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = width.toFloat()
            strokeCap = Paint.Cap.ROUND
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The line is inset by width/2 at both ends so the round caps end exactly at the edges:
        // with width 10 and height 100 it runs from y=5 to y=95, and the caps reach 0 and 100.
        canvas.drawLine((width / 2f),
            0 + (width / 2f),
            (width / 2f),
            (height - (width / 2f)), bgPaint
        )
        if (progress != 0f) {
            // The gradient spans the whole track, so each colour is tied to a height rather than
            // to the progress value, and a short segment shows only the bottom colours.
            progressPaint.shader = LinearGradient(
                (width / 2f),
                0 + (width / 2f), (width / 2f),
                (height - (width / 2f)),
                intArrayOf(
                    Color.parseColor("#FFABC9"),
                    Color.parseColor("#FF76C8"),
                    Color.parseColor("#FF65C7"),
                    Color.parseColor("#FF5F85")
                ),
                floatArrayOf(0f, 0.308f, 0.474f, 1f),
                Shader.TileMode.CLAMP
            )
            // The segment starts at width/2 + height*(1 - progress): with width 10, height 100 and
            // progress 0.3 it runs from y=75 down to y=95.
            canvas.drawLine(
                (width / 2f),
                (width / 2f) + (height - height * progress),
                (width / 2f),
                (height - (width / 2f)), progressPaint
            )
        }
    }

    fun setTimeProgress(timeProgress: Float) {
        progress = timeProgress
    }
}
