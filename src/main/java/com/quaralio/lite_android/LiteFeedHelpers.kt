package com.quaralio.lite_android

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

/*
 * Helpers of the feed details screen, in the forms it calls them.
 */

/** Focuses [view] and opens the soft keyboard for it. */
fun showKeyboard(activity: Activity, view: View) {
    view.requestFocus()
    (activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/** Shows [header] once [recyclerView] is scrolled away from its top, where the event's own header stands. */
fun attachHeader(recyclerView: RecyclerView, header: View) {
    header.isVisible = false
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            header.isVisible = recyclerView.computeVerticalScrollOffset() > 0
        }
    })
}
