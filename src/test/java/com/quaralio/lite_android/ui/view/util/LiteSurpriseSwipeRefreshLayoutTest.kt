package com.quaralio.lite_android.ui.view.util

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The feed's pull to refresh: a long enough pull from the top of the list refreshes it. */
@RunWith(RobolectricTestRunner::class)
class LiteSurpriseSwipeRefreshLayoutTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val layout = LiteSurpriseSwipeRefreshLayout(activity, null).also {
        it.addView(FrameLayout(activity))
        activity.setContentView(it)
        shadowOf(Looper.getMainLooper()).idle()
    }
    private var refreshes = 0

    init {
        layout.onRefreshListener = { refreshes++ }
    }

    private fun touch(action: Int, y: Float) {
        val time = SystemClock.uptimeMillis()
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 100f, y, 0))
    }

    private fun pull(fraction: Float) {
        val distance = layout.height * fraction
        touch(MotionEvent.ACTION_DOWN, 10f)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, 10f + distance * step / 10)
        touch(MotionEvent.ACTION_UP, 10f + distance)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /** Sends an event of fingers 0 and 1 at y0 and y1; action's pointer index is finger 1's. */
    private fun touchTwo(action: Int, y0: Float, y1: Float) {
        val time = SystemClock.uptimeMillis()
        val properties = Array(2) { id -> MotionEvent.PointerProperties().also { it.id = id } }
        val coords = floatArrayOf(y0, y1).map { y -> MotionEvent.PointerCoords().also { it.x = 100f; it.y = y } }.toTypedArray()
        val masked = action or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, masked, 2, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
    }

    @Test
    fun aPullHandedFromASecondFingerBackToTheFirstKeepsItsLength() {
        val h = layout.height
        touch(MotionEvent.ACTION_DOWN, 10f)
        touch(MotionEvent.ACTION_MOVE, 10f) // the pull counts from here
        touch(MotionEvent.ACTION_MOVE, 10f + 0.1f * h)
        touchTwo(MotionEvent.ACTION_POINTER_DOWN, 10f + 0.1f * h, 10f + 0.5f * h)
        touchTwo(MotionEvent.ACTION_MOVE, 10f + 0.1f * h, 10f + 0.6f * h)
        // 0.2 of the height pulled when the second finger is lifted; the first takes it on to 0.4.
        touchTwo(MotionEvent.ACTION_POINTER_UP, 10f + 0.1f * h, 10f + 0.6f * h)
        touch(MotionEvent.ACTION_MOVE, 10f + 0.3f * h)
        touch(MotionEvent.ACTION_UP, 10f + 0.3f * h)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(1, refreshes)
    }

    @Test
    fun aLongPullRefreshesAndAShortOneSpringsBack() {
        pull(0.2f)
        assertEquals(0, refreshes)

        pull(0.6f)
        assertEquals(1, refreshes)

        // Once the screen has loaded it hides the loader, and the next pull refreshes again.
        layout.setRefreshing(false, false)
        pull(0.6f)
        assertEquals(2, refreshes)
    }
}
