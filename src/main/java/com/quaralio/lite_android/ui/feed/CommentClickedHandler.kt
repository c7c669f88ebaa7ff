/*
 * Turns a comment tap on a feed event into a call to FeedViewModel.onCommentClicked, passing the
 * event itself with nothing added.
 */
package com.quaralio.lite_android.ui.feed

import com.quaralio.lite_android.io.model.feed.FeedEvent

/**
 * @see FeedFragment.initAdapter
 */
internal class CommentClickedHandler(private val receiver: FeedViewModel) :
    Function1<FeedEvent, Unit> {

    override fun invoke(feedEvent: FeedEvent) =
        receiver.onCommentClicked(feedEvent)
}
