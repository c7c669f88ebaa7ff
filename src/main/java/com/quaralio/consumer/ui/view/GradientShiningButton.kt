/*
 * Draws its own look: a rounded rectangle stroked with a five-colour horizontal gradient and a
 * black glow, a white fill inside the stroke, and its text painted with the same gradient. A touch
 * down sets pressed, which widens the glow on the next draw. The gradient and paints are rebuilt
 * on every access, so they follow the current size.
 */
package com.quaralio.consumer.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import app.common.dpToPxFloat
import kotlin.math.min

class GradientShiningButton(context : Context, attrs : AttributeSet?) : AppCompatButton(context, attrs, 0) {

    private var pressed = false
    private val cornerRadius = dpToPxFloat(4f)
    private val shadowRadius = dpToPxFloat(8f)

    /**
     * Runs across the full width at mid-height, with stops at 0, .22, .49, .76 and 1 for the five
     * colours; CLAMP repeats the end colours outside that span.
     */
    private val gradient get() = LinearGradient(0f, height / 2f, width.toFloat(), height / 2f, intArrayOf(Color.parseColor("#0FE0FE"), Color.parseColor("#147DFA"), Color.parseColor("#FF54C0"), Color.parseColor("#FF3C5A"), Color.parseColor("#FFC82D")), floatArrayOf(.0f, .22f, .49f, .76f, 1f), Shader.TileMode.CLAMP)

    private val strokePaintRegular get() = Paint().apply {
        isDither = true
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = dpToPxFloat(1f)
        shader = gradient
        // The glow is 0.4 of shadowRadius, which is 3.2dp for the 8dp radius, against 7.6dp when
        // pressed.
        setShadowLayer(shadowRadius * 0.4f, 0f, 0f, Color.BLACK)
    }

    private val strokePaintPressed get() = Paint().apply {
        isDither = true
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = dpToPxFloat(1f)
        shader = gradient
        setShadowLayer(shadowRadius * 0.95f, 0f, 0f, Color.BLACK)
    }

    private val foregroundPaint get() = Paint().apply {
        isDither = true
        isAntiAlias = true
        color = Color.WHITE
    }

    private val gradientPaint get() = Paint(paint).apply {
        isDither = true
        isAntiAlias = true
        shader = gradient
    }

    /**
     * This is evaluated once, on first use in onDraw, from the text paint at that time; top is
     * negative, so top + bottom is a small offset.
     */
    private val fontHeightDelegate = lazy { (gradientPaint.fontMetrics.run { top + bottom }).toInt() }

    private val fontHeight get() = fontHeightDelegate.value

    private val fontWidth get() = gradientPaint.measureText(text.toString()).toInt()

    override fun onTouchEvent(event : MotionEvent): Boolean {
        // pressed is true only while the latest event is ACTION_DOWN; a move, up or cancel event
        // clears it.
        pressed = event.action == MotionEvent.ACTION_DOWN
        return super.onTouchEvent(event)
    }

    override fun onMeasure(widthMeasureSpec : Int, heightMeasureSpec : Int) {
        // Each dimension takes the smaller of the spec size and that size plus 2 × shadowRadius,
        // which is always the spec size itself; for example, with an 8 px radius the choice is 200
        // against 216.
        setMeasuredDimension(min(MeasureSpec.getSize(widthMeasureSpec), (MeasureSpec.getSize(widthMeasureSpec) + 2f * shadowRadius).toInt()), min(MeasureSpec.getSize(heightMeasureSpec), (MeasureSpec.getSize(heightMeasureSpec) + 2f * shadowRadius).toInt()))
    }

    override fun onDraw(canvas : Canvas) {
        val strokePaint = when (pressed) {
            true -> strokePaintPressed
            false -> strokePaintRegular
        }
        // Under hardware acceleration, shadow layers on shapes other than text need a software
        // layer, so the glow depends on this call.
        setLayerType(View.LAYER_TYPE_SOFTWARE, strokePaint)
        // The rectangle is inset by 1.5 × shadowRadius on every side to leave room for the glow,
        // for example 12 px each side when the radius is 8 px.
        canvas.drawRoundRect(shadowRadius * 1.5f, shadowRadius * 1.5f, width - shadowRadius * 1.5f, height - shadowRadius * 1.5f, cornerRadius, cornerRadius, strokePaint)
        // The fill sits one stroke width further in, so the gradient stroke shows as a thin ring
        // around it.
        canvas.drawRoundRect(shadowRadius * 1.5f + strokePaint.strokeWidth, shadowRadius * 1.5f + strokePaint.strokeWidth, width - shadowRadius * 1.5f - strokePaint.strokeWidth, height - shadowRadius * 1.5f - strokePaint.strokeWidth, cornerRadius, cornerRadius, foregroundPaint)
        // x centres the measured text width, and y uses (height − fontHeight) / 2 as the baseline.
        canvas.drawText(text.toString(), (width - fontWidth) / 2f, (height - fontHeight) / 2f, gradientPaint)
    }
}
