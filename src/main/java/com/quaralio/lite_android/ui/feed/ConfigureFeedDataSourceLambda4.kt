/*
 * Passes each new feed item list straight to the feed adapter's differ.
 */
package com.quaralio.lite_android.ui.feed

import app.feed.click.FeedItem

internal class ConfigureFeedDataSourceLambda4(@JvmField val feedViewModel: FeedViewModel) :
    (List<FeedItem>) -> Unit {

    override fun invoke(list: List<FeedItem>) {
        feedViewModel.feedAdapter.differ.submitList(list)
    }
}
