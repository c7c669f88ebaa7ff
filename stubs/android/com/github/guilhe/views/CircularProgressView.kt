// Stand-in for guilhe's CircularProgressView (com.github.guilhe.views, not served here): a ring whose
// arc, drawn clockwise from the top, covers the given percent (0-100) of the circle.
package com.github.guilhe.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class CircularProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var progress = 0

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 6 * context.resources.displayMetrics.density
    }
    private val bounds = RectF()

    fun setProgress(progress: Int) {
        this.progress = progress.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val inset = paint.strokeWidth / 2
        bounds.set(inset, inset, width - inset, height - inset)
        paint.color = Color.LTGRAY
        canvas.drawArc(bounds, 0f, 360f, false, paint)
        paint.color = Color.WHITE
        canvas.drawArc(bounds, -90f, 360f * progress / 100, false, paint)
    }
}
