/*
 * Vertical, non-reversed linear layout manager whose vertical scrolling can be switched off at
 * runtime.
 */
package com.quaralio.lite_android.base.recycler_view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollingControllableLinearLayoutManager(context: Context) :
    LinearLayoutManager(context, RecyclerView.VERTICAL, false
) {
    var scrollEnabled = true

    override fun canScrollVertically(): Boolean {
        // Scrolling is allowed only while the flag is true and the base class also permits it.
        return scrollEnabled && super.canScrollVertically()
    }
}
