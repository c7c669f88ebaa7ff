package com.quaralio.lite_android.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * A horizontal list whose items shrink with their distance from the middle, so the centred one
 * stands out; [zoomEnabled] false lays them out at full size.
 */
open class ZoomLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean,
    private val zoomEnabled: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        scaleChildren()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        scaleChildren()
        return scrolled
    }

    // An item at the middle keeps scale 1; one at the edge, or farther, is drawn at 1 - SHRINK.
    private fun scaleChildren() {
        if (!zoomEnabled || width == 0) return
        val middle = width / 2f
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childMiddle = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            val scale = 1f - SHRINK * min(1f, abs(middle - childMiddle) / middle)
            child.scaleX = scale
            child.scaleY = scale
        }
    }

    private companion object {
        const val SHRINK = 0.3f
    }
}
