/*
 * Runs refreshFeed on saveSolterexClosedOnFeed, then removes every EmptyFeedItem from feedItems; a
 * null list stays null.
 */
package com.quaralio.lite_android.ui.feed

import app.feed.click.EmptyFeedItem

class CloseSolterex(private val viewModel: FeedViewModel) {

    suspend operator fun invoke() {
        viewModel.saveSolterexClosedOnFeed.refreshFeed()

        viewModel.feedItems.value = viewModel.feedItems.value
            ?.filter { it !is EmptyFeedItem }
    }
}
