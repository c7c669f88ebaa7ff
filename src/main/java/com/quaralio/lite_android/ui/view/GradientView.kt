/*
 * Draws one rectangle the size of the view, filled with a linear gradient whose direction comes
 * from the model's angle. setGradient stores the model, builds a shader and rectangle, and
 * requests a redraw. onDraw rebuilds both from the current width and height on every pass, so the
 * gradient follows size changes even when setGradient ran before layout, while width and height
 * were still zero. Nothing is drawn until a model has been set.
 */
package com.quaralio.lite_android.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

class GradientView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var model: GradientModel? = null
    private var bounds: RectF? = null

    class GradientModel(
        val angle: Double,
        val colors: IntArray,
        val positions: FloatArray
    )

    fun setGradient(gradientModel: GradientModel) {
        this.model = gradientModel
        paint.shader = createShader(gradientModel)
        bounds = RectF(0f, 0f, width.toFloat(), height.toFloat())
        invalidate()
    }

    /**
     * The angle is cut to an Int, so 44.9 becomes 44. Only 45, 90, 135, 180, 225, 270 and 315 get
     * their own line; 0 and any other value, such as 30, use the default line from top centre to
     * bottom centre.
     */
    fun createShader(model: GradientModel): Shader {
        // Start and end points of the gradient line for the given angle in degrees
        val (x0, y0, x1, y1) = when (model.angle.toInt()) {
            45 -> listOf(width, 0, 0, height)
            90 -> listOf(width, height / 2, 0, height / 2)
            135 -> listOf(width, height, 0, 0)
            180 -> listOf(width / 2, height, width / 2, 0)
            225 -> listOf(0, height, width, 0)
            270 -> listOf(0, height / 2, width, height / 2)
            315 -> listOf(0, 0, width, height)
            else -> listOf(width / 2, 0, width / 2, height)
        }
        // LinearGradient throws if colors has fewer than two entries or positions differs from it
        // in length; CLAMP repeats the end colours beyond the line.
        return LinearGradient(
            x0.toFloat(), y0.toFloat(), x1.toFloat(), y1.toFloat(),
            model.colors, model.positions, Shader.TileMode.CLAMP
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        model?.let {
            paint.shader = createShader(it)
            bounds?.set(0f, 0f, width.toFloat(), height.toFloat())
            bounds?.let { rect -> canvas.drawRect(rect, paint) }
        }
    }
}
