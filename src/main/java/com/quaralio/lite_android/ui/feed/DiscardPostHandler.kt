package com.quaralio.lite_android.ui.feed

import app.main.core.data.model.feed.BaseCreatedPost

/**
 * Adapter callback that hands the created post to discardPost unchanged.
 */
internal class DiscardPostHandler(private val receiver: FeedViewModel) :
    (BaseCreatedPost) -> Unit {

    override fun invoke(createdPost: BaseCreatedPost) =
        receiver.discardPost(createdPost)
}
