/*
 * Forwards each created nomination item to the fragment view model's uploadPost.
 */
package com.quaralio.lite_android.ui.feed

import app.feed.model.CreatedNominationItem

internal class CreatedPostObserver(private val fragment: FeedFragment) : (CreatedNominationItem) -> Unit {
	override fun invoke(it: CreatedNominationItem) {
		fragment.viewModel.uploadPost(it)
	}
}
