/*
 * Draws the ring in onDraw from either progress or the indeterminate values, whichever the mode
 * selects. setProgress replaces any running ValueAnimator with a new one and hands the bar to a
 * CircularProgressAnimatorListener for its updates. The static setters store the indeterminate
 * progress and angle and redraw, so callers outside the class can drive them.
 */
package com.quaralio.lite_android.ui.view

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.BindingAdapters
import app.model.feed.CircularProgressAnimatorListener
import com.quaralio.R

/**
 * The upload card's progress ring: a grey track and, over it, an arc of [progress] percent drawn
 * from the top, clockwise unless the direction says otherwise. In indeterminate mode the arc shows
 * the indeterminate progress, turned by the indeterminate angle.
 */
class CircularProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    enum class ProgressDirection { TO_RIGHT, TO_LEFT }

    var progress: Float = 0f
        set(value) {
            // Clamped to a percentage: 150 becomes 100 and -5 becomes 0.
            field = value.coerceIn(0f, 100f)
            invalidate()
        }

    /**
     * Read by onDraw and setProgress to choose between progress and indeterminateProgress.
     */
    var indeterminateMode = false

    @JvmField
    var indeterminateDirection = ProgressDirection.TO_RIGHT

    private var indeterminateProgress = 0f
    private var indeterminateAngle = 0f
    private var animator: ValueAnimator? = null

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = BindingAdapters.dpToPxF(context, 3f)
        color = context.getColor(R.color.alto)
    }
    /**
     * A copy of trackPaint, so the stroke style and width match and only the colour differs.
     */
    private val arcPaint = Paint(trackPaint).apply { color = context.getColor(R.color.brand_blue) }

    fun isClockwise(direction: ProgressDirection) = direction == ProgressDirection.TO_RIGHT

    /** Moves the arc to [progress] percent, animated with the given timing where one is given. */
    fun setProgress(progress: Int, duration: Long?, interpolator: TimeInterpolator?, startDelay: Long?) {
        // Cancels the previous animation so that two animators never drive the bar at once.
        animator?.cancel()
        // The animation starts from whichever value onDraw currently shows.
        val from = if (indeterminateMode) indeterminateProgress else this.progress
        animator = ValueAnimator.ofFloat(from, progress.toFloat()).apply {
            // A null argument leaves the ValueAnimator default for that setting.
            duration?.let { setDuration(it) }
            interpolator?.let { setInterpolator(it) }
            startDelay?.let { setStartDelay(it) }
            addUpdateListener(CircularProgressAnimatorListener(this@CircularProgressBar))
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Half the stroke width inset keeps the whole stroke inside the view's bounds.
        val inset = trackPaint.strokeWidth / 2
        canvas.drawArc(inset, inset, width - inset, height - inset, 0f, 360f, false, trackPaint)
        val percent = if (indeterminateMode) indeterminateProgress else progress
        // For example, 25 percent sweeps 90 degrees clockwise, or -90 degrees when the direction
        // is TO_LEFT.
        val sweep = percent * 360f / 100 * if (isClockwise(indeterminateDirection)) 1 else -1
        // Android measures 0 degrees at three o'clock, so -90 starts the arc at the top.
        canvas.drawArc(inset, inset, width - inset, height - inset, -90f + indeterminateAngle, sweep, false, arcPaint)
    }

    companion object {
        @JvmStatic
        fun setIndeterminateProgress(bar: CircularProgressBar, value: Float) {
            bar.indeterminateProgress = value
            bar.invalidate()
        }

        @JvmStatic
        fun setIndeterminateAngle(bar: CircularProgressBar, value: Float) {
            bar.indeterminateAngle = value
            bar.invalidate()
        }
    }
}
