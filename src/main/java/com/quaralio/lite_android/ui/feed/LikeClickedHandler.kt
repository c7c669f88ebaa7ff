/*
 * Forwards a like tap, with the event and its list position, straight to
 * FeedViewModel.onLikeClicked without changing either value.
 */
package com.quaralio.lite_android.ui.feed

import com.quaralio.lite_android.io.model.feed.FeedEvent

/**
 * @see FeedFragment.initAdapter
 */
internal class LikeClickedHandler(private val receiver: FeedViewModel) :
    Function2<FeedEvent, Int, Unit> {

    override fun invoke(feedEvent: FeedEvent, position: Int) =
        receiver.onLikeClicked(feedEvent, position)
}
