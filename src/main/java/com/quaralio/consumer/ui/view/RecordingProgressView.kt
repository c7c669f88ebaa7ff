package com.quaralio.consumer.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.ProgressBar
import app.video.clip.VideoClip

/**
 * The recording bar: progress is the recorded time, and intervals holds the clips recorded so
 * far, each ending at its time (a running total), marked with a line across the bar.
 */
class RecordingProgressView(context: Context, attrs: AttributeSet?) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    private val paint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }

    var intervals: MutableList<VideoClip> = mutableListOf()
        set(value) {
            field = value
            progress = value.lastOrNull()?.time?.toInt() ?: 0
            invalidate()
        }

    /** The time left to record: max less the end of the last clip. */
    val remainingTime: Long
        get() = max.toLong() - (intervals.lastOrNull()?.time ?: 0L)

    /** newProgress is the time recorded in the current clip, after the last finished one. */
    fun setNewProgress(newProgress: Long) {
        progress = ((intervals.lastOrNull()?.time ?: 0L) + newProgress).toInt()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        intervals.forEach { clip ->
            val x = clip.time.toFloat() / max * width
            canvas.drawLine(x, 0f, x, height.toFloat(), paint)
        }
    }
}
