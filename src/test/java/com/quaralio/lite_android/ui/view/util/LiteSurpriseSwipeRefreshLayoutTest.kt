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
