/*
 * Copies each observed flag into the feed view model's dataLoaded field.
 */
package com.quaralio.lite_android.ui.feed

internal class DataLoadedObserver(private val fragment: FeedFragment) : (Boolean) -> Unit {
	override fun invoke(it: Boolean) {
		fragment.feedViewModel.dataLoaded = it
	}
}
