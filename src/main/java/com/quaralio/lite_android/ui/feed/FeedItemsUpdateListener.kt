/*
 * Publishes each updated feed item list into the view model's feedItems state.
 */
package com.quaralio.lite_android.ui.feed

import app.feed.click.FeedItem

internal class FeedItemsUpdateListener(@JvmField val feedViewModel: FeedViewModel) :
    (List<FeedItem>) -> Unit {

    override fun invoke(feedItems: List<FeedItem>) {
        feedViewModel.feedItems.setValue(feedItems)
    }
}
