/*
 * Handles the more action on a feed event. The whole event is wrapped in DeleteEditParams, and
 * FeedViewModel then navigates to the delete and edit destination through FeedToDeleteEditAction.
 */
package com.quaralio.lite_android.ui.feed

import feed.navigation.FeedToDeleteEditAction
import com.quaralio.lite_android.io.model.feed.FeedEvent
import com.quaralio.lite_android.ui.create_post.delete_edit.DeleteEditParams

/**
 * @see FeedFragment.initAdapter
 */
internal class MoreClickedHandler(private val receiver: FeedViewModel) :
    (FeedEvent) -> Unit {

    override fun invoke(feedEvent: FeedEvent) {
        val params = DeleteEditParams(feedEvent)
        receiver.navigate(FeedToDeleteEditAction(params))
    }
}
