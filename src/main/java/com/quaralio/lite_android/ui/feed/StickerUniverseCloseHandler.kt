/*
 * Calls isVisible(false) on the stickerUniverse held by the view model's page data source.
 */
package com.quaralio.lite_android.ui.feed

/**
 * @see FeedFragment.initAdapter
 */
internal class StickerUniverseCloseHandler(private val receiver: FeedViewModel) :
    Function0<Unit> {

    override fun invoke() = receiver.pageDataSource.stickerUniverse.isVisible(false)
}
