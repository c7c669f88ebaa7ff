/*
 * Passes an item and its position to pageDataSource.loadAfter, reaching the paging source through
 * the view model instead of calling a view model method.
 */
package com.quaralio.lite_android.ui.feed

import app.feed.click.FeedItem

/**
 * @see FeedFragment.initAdapter
 */
internal class CheckItemForNextLoadingHandler(private val receiver: FeedViewModel) :
    Function2<FeedItem, Int, Unit> {

    override fun invoke(item: FeedItem, position: Int) =
        receiver.pageDataSource.loadAfter(item, position)
}
