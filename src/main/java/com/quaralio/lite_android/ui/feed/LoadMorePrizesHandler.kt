/*
 * Zero-argument callback that asks FeedViewModel to load further prizes through loadMorePrizes.
 */
package com.quaralio.lite_android.ui.feed

/**
 * @see FeedFragment.initAdapter
 */
internal class LoadMorePrizesHandler(private val receiver: FeedViewModel) :
    Function0<Unit> {

    override fun invoke() =
        receiver.loadMorePrizes()
}
