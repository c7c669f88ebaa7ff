package com.quaralio.lite_android.ui.feed

import app.feed.click.FeedItem
import feed.navigation.FeedEventIdPredicate
import kotlin.jvm.internal.Lambda

class DeletedFeedEventObserver(@JvmField val fragment: FeedFragment) : Lambda<Unit>(1), Function1<Long, Unit> {

    override fun invoke(id: Long) {
        val feedViewModel = fragment.feedViewModel
        // Removes the event with the given id from a copy of the page items.
        val items = ArrayList(feedViewModel.pageDataSource.items)
        items.removeIf(FeedEventIdPredicate<FeedItem>(id))
        // A new list is always submitted; if no item has this id, its content matches the current
        // items.
        feedViewModel.pageDataSource.updateList(items)
    }
}
