/*
 * Clips the image to the largest circle centred in the view and draws a white ring, one density
 * unit wide, on its edge.
 */
package com.quaralio.consumer.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image (an avatar, a colour swatch, an action icon) shown in a circle with a thin white
 * outline.
 */
open class CircleOutlineImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private val circle = Path()

    private val outline = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = resources.displayMetrics.density
    }

    override fun onDraw(canvas: Canvas) {
        // For a 48 by 40 px view, radius is 20 and the centre is (24, 20).
        val radius = minOf(width, height) / 2f
        circle.reset()
        circle.addCircle(width / 2f, height / 2f, radius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(circle)
        super.onDraw(canvas)
        canvas.restore()
        // The ring is drawn after restore so the clip does not cut it, and inset by half the
        // stroke so it stays inside the circle: a stroke of 2 gives a ring from radius 18 to 20.
        canvas.drawCircle(width / 2f, height / 2f, radius - outline.strokeWidth / 2, outline)
    }
}
