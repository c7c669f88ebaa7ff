package com.quaralio.lite_android.ui.feed

import app.main.core.data.model.feed.BaseCreatedPost

/**
 * Adapter callback that hands the created post to uploadPost unchanged.
 */
internal class UploadPostHandler(private val receiver: FeedViewModel) :
    (BaseCreatedPost) -> Unit {

    override fun invoke(createdPost: BaseCreatedPost) =
        receiver.uploadPost(createdPost)
}
