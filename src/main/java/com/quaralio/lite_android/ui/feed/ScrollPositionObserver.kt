/*
 * Scrolls the feed list so that the observed position sits at its top edge with zero offset, and
 * does nothing when the list or its linear layout manager is missing.
 */
package com.quaralio.lite_android.ui.feed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaralio.R

internal class ScrollPositionObserver(private val fragment: FeedFragment) : (Int) -> Unit {
	override fun invoke(it: Int) {
		(fragment.requireView().findViewById<RecyclerView>(R.id.rvFeed)?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(it, 0)
	}
}
