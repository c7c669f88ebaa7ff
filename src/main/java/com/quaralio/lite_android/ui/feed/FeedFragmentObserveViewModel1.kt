package com.quaralio.lite_android.ui.feed

import app.feed.click.FeedItem
import com.quaralio.lite_android.ui.feed.adapter.FeedAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

// Reference to FeedAdapter.setTopItems: replaces the top items with the given list.
class FeedFragmentObserveViewModel1(feedAdapter: FeedAdapter) : FunctionReferenceImpl(
    1,
    feedAdapter,
    FeedAdapter::class.java,
    "setTopItems",
    "setTopItems(Ljava/util/List;)V",
    0
), Function1<List<FeedItem>, Unit> {

    override fun invoke(list: List<FeedItem>) {
        val feedAdapter = receiver as FeedAdapter
        // Clearing first makes this a replace, not an append; an empty list leaves no top items.
        feedAdapter.topItems.clear()
        feedAdapter.topItems.addAll(list)
    }
}
