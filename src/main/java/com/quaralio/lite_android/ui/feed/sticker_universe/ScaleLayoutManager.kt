/*
 * A horizontal LinearLayoutManager that shrinks each child by its distance from the list's
 * horizontal center, rescaling after every measure and every horizontal scroll. Vertical layouts
 * get no scaling.
 */
package com.quaralio.lite_android.ui.feed.sticker_universe

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

class ScaleLayoutManager(
    context: Context,
    orientation: Int = HORIZONTAL,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {
    private val minScale = 0.2f
    private val maxScale = 1f

    override fun onMeasure(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        widthSpec: Int,
        heightSpec: Int
    ) {
        /** Restore default behavior */
        super.onMeasure(recycler, state, widthSpec, heightSpec)
        /** Add scaling behavior */
        scaleChildren()
    }

    /** Calculate the scale effect */
    private fun scaleChildren() {
        if (orientation == HORIZONTAL) {
            // Scale falls linearly from 1 at the center to 1 - minScale at half the width or
            // farther; with width 1000, a child centered at 250 is 250 away and gets 1 - 0.2 * 250
            // / 500 = 0.9.
            val mid = width / 2f
            val d1 = maxScale * mid // We, will scale half the layout manager's width only
            val d0 = 0f
            val s1 = 1f - minScale
            val s0 = 1f
            val n = childCount
            for (i in 0 until n) {
                val child = getChildAt(i) ?: continue
                val childMidPoint = (getDecoratedRight(child) + getDecoratedLeft(child)) / 2f
                val v = min(d1, abs(mid - childMidPoint))
                val scale = s0 + (v - d0) * (s1 - s0) / (d1 - d0)
                child.scaleX = scale
                child.scaleY = scale
            }
        }
    }

    /** Add the horizontal scrolling callback */
    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        // Scaling runs after super's scroll so it uses the children's new positions.
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        scaleChildren()
        return scrolled
    }
}
