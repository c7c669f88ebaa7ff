/*
 * Scrolls the fragment's feed RecyclerView to its first position, and does nothing when the view
 * or list is absent.
 */
package com.quaralio.lite_android.ui.feed

import androidx.recyclerview.widget.RecyclerView
import com.quaralio.R

internal class FeedFragmentObserveViewModel3_1(private val owner: FeedFragmentObserveViewModel3) : () -> Unit {
	override fun invoke() {
		owner.fragment.view?.findViewById<RecyclerView>(R.id.rvFeed)?.scrollToPosition(0)
	}
}
