/*
 * Mirrors the observed loading state into the feed adapter's isLoadingFlag.
 */
package com.quaralio.lite_android.ui.feed

internal class FeedFragmentObserveViewModel4(private val fragment: FeedFragment) : (Boolean) -> Unit {
	override fun invoke(it: Boolean) {
		fragment.feedAdapter.isLoadingFlag.set(it)
	}
}
