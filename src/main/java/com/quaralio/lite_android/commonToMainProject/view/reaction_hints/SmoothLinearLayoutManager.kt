/*
 * Supplies a LinearLayoutManager whose smooth scrolls run through a custom LinearSmoothScroller
 * with a fixed time per inch. As a result, programmatic scrolls to a position move at a slower,
 * steady pace.
 */
package com.quaralio.lite_android.commonToMainProject.view.reaction_hints

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SmoothLinearLayoutManager(
    context: Context,
    orientation: Int = VERTICAL,
    reverseLayout: Boolean = false,
) : LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * The state argument is ignored. Each call builds a fresh scroller, sets the target adapter
     * position and hands it to startSmoothScroll, which stops any smooth scroll already running.
     */
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val smoothScroller = SmoothScroller(recyclerView, recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    private class SmoothScroller(
        recyclerView: RecyclerView,
        context: Context
    ) : LinearSmoothScroller(context) {

        // Slower scrolling than the default smooth scroller
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // The result is milliseconds per pixel, found by dividing 150 ms per inch by the
            // density. At 480 dpi that is 150 / 480 = 0.3125 ms per pixel, so 960 px takes about
            // 300 ms.
            return 150f / displayMetrics.densityDpi
        }
    }
}
