/*
 * Horizontal layout manager that, whenever scrolling stops, finds the child whose center is
 * nearest the RecyclerView's center and reports that child's layout position to the listener.
 */
package com.quaralio.lite_android.commonToMainProject.utils

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SliderLayoutManager(
	context: Context,
	private val recyclerView: RecyclerView
) : LinearLayoutManager(context, VERTICAL, false) {

	var listener: SnapListener? = null

	/**
	 * The constructor passes VERTICAL, so orientation is switched to horizontal here.
	 */
	init {
		orientation = HORIZONTAL
	}

	override fun onScrollStateChanged(state: Int) {
		if (state == RecyclerView.SCROLL_STATE_IDLE) {
			val recyclerCenterX = getRecyclerCenterX()

			// A child wins only if it is closer than one full width; with no children, NO_POSITION
			// is reported.
			var minDistance = recyclerView.width

			var position = RecyclerView.NO_POSITION

			var child: View
			var decoratedChildCenterX: Int
			var childDistanceFromCenter: Int

			for (i in 0 until recyclerView.childCount) {
				child = recyclerView.getChildAt(i)
				// For a left of 100 and a right of 300, the center is 200.
				decoratedChildCenterX = getDecoratedLeft(child) + (getDecoratedRight(child) - getDecoratedLeft(child)) / 2
				childDistanceFromCenter = Math.abs(decoratedChildCenterX - recyclerCenterX)

				// The strict comparison means that on a tie the earlier child is kept.
				if (childDistanceFromCenter < minDistance) {
					minDistance = childDistanceFromCenter
					position = recyclerView.getChildLayoutPosition(child)
				}
			}

			listener?.onItemCentered(position)
		}
	}

	private fun getRecyclerCenterX(): Int {
		return recyclerView.left + (recyclerView.right - recyclerView.left) / 2
	}

	interface SnapListener {
		fun onItemCentered(position: Int)
	}
}
