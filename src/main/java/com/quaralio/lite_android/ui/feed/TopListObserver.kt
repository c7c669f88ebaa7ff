package com.quaralio.lite_android.ui.feed

import app.feed.click.FeedItem
import com.quaralio.lite_android.ui.feed.adapter.FeedAdapter

// Reference to FeedAdapter.setTopItems: replaces the top items with the given list.
class TopListObserver(private val receiver: FeedAdapter) : Function1<List<FeedItem>, Unit> {

    override fun invoke(list: List<FeedItem>) {
        val feedAdapter = receiver as FeedAdapter
        // Clearing first makes this a replace, not an append; an empty list leaves no top items.
        feedAdapter.topItems.clear()
        feedAdapter.topItems.addAll(list)
    }
}
