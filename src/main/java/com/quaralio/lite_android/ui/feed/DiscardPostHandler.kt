/*
 * Discards a created nomination post by running FeedViewModel.discardPost inside a coroutine
 * launched on the view model.
 */
package com.quaralio.lite_android.ui.feed

import app.feed.model.CreatedNominationItem

internal class DiscardPostHandler(private val receiver: FeedViewModel) :
    (CreatedNominationItem) -> Unit {

    override fun invoke(createdPost: CreatedNominationItem) {
        receiver.launch { receiver.discardPost(createdPost) }
    }
}
