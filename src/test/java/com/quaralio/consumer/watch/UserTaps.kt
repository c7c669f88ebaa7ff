package com.quaralio.consumer.watch

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertTrue

/**
 * Taps [view] as a user can: once it shows whole inside its window, enabled, with a word (its text or hint) or a
 * picture on it (a button drawn off the screen, or a blank one, fails the test).
 */
fun tapAsSeen(view: View) {
    awaitSeen(view)
    view.performClick()
}

/**
 * Taps [view] at ([x], [y]) in it, its middle unless given, once it shows as [tapAsSeen] asks, as a finger does: the touch
 * goes through its window to whichever view lies on top there (a strip drawn over a button's word, or a word that takes
 * taps of its own, keeps the tap from the button).
 */
fun touchAsSeen(view: View, x: Float = view.width / 2f, y: Float = view.height / 2f) {
    awaitSeen(view)
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val time = SystemClock.uptimeMillis()
    for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, at[0] + x, at[1] + y, 0))
}

private fun awaitSeen(view: View) {
    val rect = Rect()
    fun seen() = view.isShown && view.isEnabled && view.getGlobalVisibleRect(rect) &&
        rect.width() == view.width && rect.height() == view.height &&
        (view !is TextView || view.text.isNotEmpty() || !view.hint.isNullOrEmpty() || view.compoundDrawables.any { it != null })
    untilDone { seen() }
    assertTrue("${if (view.id == View.NO_ID) view else view.resources.getResourceEntryName(view.id)} is not there to tap", seen())
}
