/*
 * Tracks the visible child nearest the list's horizontal centre. Each time scrolling goes idle, it
 * scans the attached children and reports that child's layout position to positionListener. The
 * listener is the only output, so set it before the user scrolls.
 */
package com.quaralio.consumer.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Horizontal list that, once scrolling stops, reports the child whose centre is nearest the middle.
 */
class SliderLayoutManager(context: Context, private val recyclerView: RecyclerView) :
    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
    var positionListener: OnPositionSelectedListener? = null

    init {
        // Replaces the VERTICAL orientation passed to the superclass constructor.
        orientation = HORIZONTAL
    }

    override fun onScrollStateChanged(state: Int) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            val recyclerViewCenterX =
                (recyclerView.right - recyclerView.left) / 2
            // Starting at the full width means a child wins only if its centre is closer than
            // that; with no children, position stays -1 and the listener receives -1.
            var minDistance = recyclerView.width
            var position = -1
            for (i in 0 until recyclerView.childCount) {
                val child = recyclerView.getChildAt(i)
                // Example: a decorated left of 100 and right of 300 gives a centre of 200, which
                // against a centre of 540 is a distance of 340.
                val childCenterX = getDecoratedLeft(child) + (getDecoratedRight(child) - getDecoratedLeft(child)) / 2
                val newDistance = abs(childCenterX - recyclerViewCenterX)
                if (newDistance < minDistance) {
                    minDistance = newDistance
                    position = recyclerView.getChildLayoutPosition(child)
                }
            }

            positionListener?.onPositionSelected(position)
        }
    }

    interface OnPositionSelectedListener {
        fun onPositionSelected(position: Int)
    }
}
