package com.quaralio.lite_android.ui.view.core

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import com.quaralio.R
import kotlin.math.abs

/**
 * The trimmer's range bar: two thumbs over the frame strip pick the part of the video to keep,
 * between [absoluteMinValue] and [absoluteMaxValue] ms and never shorter than [minShootTime].
 * The listener hears the range with the touch action (0 down, 1 up, 2 move) and the thumb held.
 */
class RangeSeekBarView(
    context: Context,
    private val absoluteMinValue: Long,
    private val absoluteMaxValue: Long
) : View(context) {

    enum class Thumb { MIN, MAX }

    interface RangeSeekBarListener {
        fun onRangeChanged(
            rangeSeekBarView: RangeSeekBarView, minValue: Long, maxValue: Long,
            action: Int, isMin: Boolean, pressedThumb: Thumb?
        )
    }

    private val thumbWidth = (12 * resources.displayMetrics.density).toInt()
    private val barHeight = (56 * resources.displayMetrics.density).toInt()
    private val shadePaint = Paint().apply { color = Color.argb(153, 0, 0, 0) }
    // Blue handles: seen on the sheet's white background and on the video's frames alike.
    private val thumbPaint = Paint().apply { color = context.getColor(R.color.brand_blue) }
    private var listener: RangeSeekBarListener? = null
    private var pressedThumb: Thumb? = null

    var selectedMinValue: Long = absoluteMinValue
        set(value) {
            field = value.coerceIn(absoluteMinValue, selectedMaxValue)
            invalidate()
        }

    var selectedMaxValue: Long = absoluteMaxValue
        set(value) {
            field = value.coerceIn(selectedMinValue, absoluteMaxValue)
            invalidate()
        }

    /** The shortest range, in ms, that the thumbs may leave between them. */
    var minShootTime: Long = 0L

    var notifyWhileDragging = false

    /** The x of the left edge of the selection, in pixels. */
    val leftCoord: Int get() = valueToX(selectedMinValue)

    /** The x of the right edge of the selection, in pixels. */
    val rightCoord: Int get() = valueToX(selectedMaxValue)

    fun setOnRangeSeekBarChangeListener(listener: RangeSeekBarListener?) {
        this.listener = listener
    }

    private fun valueToX(value: Long): Int {
        val span = absoluteMaxValue - absoluteMinValue
        val usable = width - 2 * thumbWidth
        return thumbWidth + if (span <= 0) 0 else ((value - absoluteMinValue) * usable / span).toInt()
    }

    private fun xToValue(x: Float): Long {
        val usable = width - 2 * thumbWidth
        if (usable <= 0) return absoluteMinValue
        val fraction = ((x - thumbWidth) / usable).coerceIn(0f, 1f)
        return absoluteMinValue + ((absoluteMaxValue - absoluteMinValue) * fraction).toLong()
    }

    /** The thumb within reach of [x]: the nearer one when both are. */
    private fun thumbAt(x: Float): Thumb? {
        val toMin = abs(x - leftCoord)
        val toMax = abs(x - rightCoord)
        return when {
            toMin > thumbWidth * 2 && toMax > thumbWidth * 2 -> null
            toMin <= toMax -> Thumb.MIN
            else -> Thumb.MAX
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(barHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val left = leftCoord.toFloat()
        val right = rightCoord.toFloat()
        canvas.drawRect(0f, 0f, left, height.toFloat(), shadePaint)
        canvas.drawRect(right, 0f, width.toFloat(), height.toFloat(), shadePaint)
        canvas.drawRect(left - thumbWidth, 0f, left, height.toFloat(), thumbPaint)
        canvas.drawRect(right, 0f, right + thumbWidth, height.toFloat(), thumbPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                pressedThumb = thumbAt(event.x) ?: return false
                isPressed = true
                notifyRange(MotionEvent.ACTION_DOWN)
            }
            MotionEvent.ACTION_MOVE -> {
                val thumb = pressedThumb ?: return false
                val value = xToValue(event.x)
                // The held thumb stops minShootTime short of the other one.
                if (thumb == Thumb.MIN) {
                    selectedMinValue = minOf(value, selectedMaxValue - minShootTime)
                } else {
                    selectedMaxValue = maxOf(value, selectedMinValue + minShootTime)
                }
                if (notifyWhileDragging) notifyRange(MotionEvent.ACTION_MOVE)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (pressedThumb == null) return false
                notifyRange(MotionEvent.ACTION_UP)
                pressedThumb = null
                isPressed = false
            }
        }
        return true
    }

    private fun notifyRange(action: Int) {
        listener?.onRangeChanged(
            this, selectedMinValue, selectedMaxValue, action, pressedThumb == Thumb.MIN, pressedThumb
        )
    }
}
