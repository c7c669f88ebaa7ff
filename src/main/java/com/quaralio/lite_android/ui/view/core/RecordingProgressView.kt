/*
 * Shows recording progress as a horizontal bar with a white vertical tick at the end of each
 * recorded clip. Setting intervals moves the bar to the last clip's time, and setNewProgress then
 * advances the bar from there while the next clip records.
 */
package com.quaralio.lite_android.ui.view.core

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.ProgressBar
import video.clip.VideoClip

class RecordingProgressView(context: Context, attrs: AttributeSet?) :
    ProgressBar(context, attrs, 0) {

    private val paint = Paint()

    /**
     * The list is stored as a copy, so later changes to the caller's list leave the ticks
     * unchanged until this is set again. An empty list resets progress to 0.
     */
    var intervals: List<VideoClip> = mutableListOf()
        set(value) {
            progress = value.lastOrNull()?.time?.toInt() ?: 0
            field = value.toList()
            invalidate()
        }

    init {
        paint.color = Color.WHITE
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 4.0f
    }

    val remainingTime: Long
        get() = max.toLong() - (intervals.lastOrNull()?.time ?: 0L)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A vertical marker at the end of every recorded clip
        intervals.forEach { interval ->
            val xPosition = interval.time.toFloat() / max * width
            canvas.drawLine(xPosition, 0f, xPosition, height.toFloat(), paint)
        }
    }

    fun setNewProgress(newProgress: Long) {
        // With the last clip ending at 20000, newProgress 5000 puts the bar at 25000.
        progress = (intervals.lastOrNull()?.time ?: 0L).plus(newProgress).toInt()
    }
}
