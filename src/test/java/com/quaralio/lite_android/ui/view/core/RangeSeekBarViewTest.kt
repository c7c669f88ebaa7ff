/*
 * Checks how RangeSeekBarView trims a range from 0 to 10,000 ms. The starting selection is 0–6,000
 * ms and the shortest allowed span is 3,000 ms. Touches go straight to onTouchEvent at pixel
 * positions. xOf turns a time into a pixel by interpolating between leftCoord and rightCoord
 * across the current selection. Because notifyWhileDragging is set, the listener is called on
 * DOWN, every MOVE and UP, and each call is stored in heard.
 */
package com.quaralio.lite_android.ui.view.core

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Trimming: the thumbs pick the range to keep, never shorter than the shortest shot. */
@RunWith(RobolectricTestRunner::class)
class RangeSeekBarViewTest {
    /**
     * Each entry is the callback's minValue, maxValue, action, isMin and pressedThumb, in that
     * order.
     */
    private val heard = mutableListOf<List<Any?>>()
    private val bar = RangeSeekBarView(RuntimeEnvironment.getApplication(), 0L, 10_000L).apply {
        selectedMinValue = 0L
        selectedMaxValue = 6_000L
        minShootTime = 3_000L
        notifyWhileDragging = true
        setOnRangeSeekBarChangeListener(object : RangeSeekBarView.RangeSeekBarListener {
            override fun onRangeChanged(
                rangeSeekBarView: RangeSeekBarView, minValue: Long, maxValue: Long,
                action: Int, isMin: Boolean, pressedThumb: RangeSeekBarView.Thumb?
            ) {
                heard += listOf(minValue, maxValue, action, isMin, pressedThumb)
            }
        })
        // An exact width of 1024 px gives leftCoord and rightCoord real values before any touch.
        measure(View.MeasureSpec.makeMeasureSpec(1024, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        layout(0, 0, 1024, measuredHeight)
    }

    private fun touch(action: Int, x: Int) = bar.onTouchEvent(
        MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x.toFloat(), 10f, 0)
    )

    /**
     * For example, with the selection at 0–6,000, xOf(4,000) is leftCoord plus two thirds of the
     * span between the coordinates. It reads the current selection, so it is only accurate before
     * a drag moves it.
     */
    private fun xOf(ms: Long) = bar.leftCoord + ((ms - bar.selectedMinValue) * (bar.rightCoord - bar.leftCoord) / (bar.selectedMaxValue - bar.selectedMinValue)).toInt()

    @Test
    fun draggingTheEndThumbTrimsAndStopsAtTheShortestShot() {
        val end = bar.rightCoord
        touch(MotionEvent.ACTION_DOWN, end)
        touch(MotionEvent.ACTION_MOVE, xOf(4_000L))
        touch(MotionEvent.ACTION_MOVE, bar.leftCoord)
        touch(MotionEvent.ACTION_UP, bar.leftCoord)

        val max = RangeSeekBarView.Thumb.MAX
        // The DOWN on the end thumb reports the unchanged range with action 0 (DOWN), isMin false
        // and thumb MAX.
        assertEquals(listOf(0L, 6_000L, 0, false, max), heard[0])
        assertEquals(0L, heard[1][0])
        // Within 20 ms, to allow for the rounding between pixels and milliseconds.
        assertEquals(4_000.0, (heard[1][1] as Long).toDouble(), 20.0)
        // Dragged to the far left, the end stops at 0 + 3,000. Action 2 is MOVE.
        assertEquals(listOf(0L, 3_000L, 2, false, max), heard[2])
        // The UP, action 1, reports the clamped range.
        assertEquals(listOf(0L, 3_000L, 1, false, max), heard[3])
        assertEquals(3_000L, bar.selectedMaxValue)
    }

    @Test
    fun theStartThumbStaysBeforeTheEndAndATouchAwayFromTheThumbsIsIgnored() {
        touch(MotionEvent.ACTION_DOWN, bar.leftCoord)
        // Dragged to the right edge, the start thumb stops at 6,000 − 3,000 = 3,000.
        touch(MotionEvent.ACTION_MOVE, bar.width)
        assertEquals(3_000L, bar.selectedMinValue)
        assertEquals(listOf(3_000L, 6_000L, 2, true, RangeSeekBarView.Thumb.MIN), heard.last())
        touch(MotionEvent.ACTION_UP, bar.width)

        heard.clear()
        // A DOWN just inside the right edge, which the test takes to hit neither thumb, returns
        // false and reports nothing.
        assertFalse(touch(MotionEvent.ACTION_DOWN, bar.width - 1))
        assertEquals(0, heard.size)
    }
}
