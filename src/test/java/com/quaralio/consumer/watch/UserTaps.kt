package com.quaralio.consumer.watch

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertTrue

/**
 * Taps [view] as a user can: once it shows whole inside its window, enabled, with a word (its text or hint) or a
 * picture on it (a button drawn off the screen, or a blank one, fails the test).
 */
fun tapAsSeen(view: View) {
    val rect = Rect()
    fun seen() = view.isShown && view.isEnabled && view.getGlobalVisibleRect(rect) &&
        rect.width() == view.width && rect.height() == view.height &&
        (view !is TextView || view.text.isNotEmpty() || !view.hint.isNullOrEmpty() || view.compoundDrawables.any { it != null })
    untilDone { seen() }
    assertTrue("${if (view.id == View.NO_ID) view else view.resources.getResourceEntryName(view.id)} is not there to tap", seen())
    view.performClick()
}
