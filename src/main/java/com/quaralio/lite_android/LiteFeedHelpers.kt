package com.quaralio.lite_android

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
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

/**
 * Lifts [header], the event's author and time above [recyclerView] (the details' rows have no header
 * of their own), with a shadow once the list is scrolled away from its top.
 */
fun attachHeader(recyclerView: RecyclerView, header: View) {
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            header.elevation = if (recyclerView.computeVerticalScrollOffset() > 0) 4 * header.resources.displayMetrics.density else 0f
        }
    })
}
