/*
 * Redraws the adapter row at the observed position with a liked payload, for a partial update.
 */
package com.quaralio.lite_android.ui.feed

import app.BindingAdapters

internal class LikedStateObserver(private val fragment: FeedFragment) : (Int) -> Unit {
	override fun invoke(it: Int) {
		fragment.feedAdapter.notifyItemChanged(it, BindingAdapters.payload("liked"))
	}
}
