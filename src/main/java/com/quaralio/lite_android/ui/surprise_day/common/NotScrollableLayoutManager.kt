/*
 * LinearLayoutManager that cannot scroll until scrollEnabled is set. Both canScroll checks also
 * need the orientation to allow it, so a vertical manager never scrolls horizontally.
 */
package com.quaralio.lite_android.ui.surprise_day.common

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NotScrollableLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean)
    : LinearLayoutManager(context, orientation, reverseLayout) {

    // Scrolling is only allowed while this is set
    var scrollEnabled: Boolean = false
    @JvmField var flingScale: Float = 25F

    override fun canScrollHorizontally(): Boolean {
        return scrollEnabled && super.canScrollHorizontally()
    }

    override fun canScrollVertically(): Boolean {
        return scrollEnabled && super.canScrollVertically()
    }
}
