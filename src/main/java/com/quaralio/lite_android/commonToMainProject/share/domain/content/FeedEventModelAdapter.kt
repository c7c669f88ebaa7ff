/*
 * Produces text share content for a feed event. The event id is wrapped in params and resolved by
 * the share-URL use case. On success, the URL becomes both the text and a parsed Uri.
 */
package com.quaralio.lite_android.commonToMainProject.share.domain.content

import android.net.Uri
import share.content.ShareContent2
import share.content.ShareableProcessor
import share.feedurl.GetFeedEventShareUrlParams
import app.animation.Result2
import com.quaralio.lite_android.commonToMainProject.share.domain.usecase.GetFeedEventShareUrlUseCase

internal class FeedEventModelAdapter(
    private val getFeedEventShareUrlUseCase: GetFeedEventShareUrlUseCase,
) : ShareableProcessor<FeedEventShareModel> {
    /**
     * The type is always Text, whatever the event.
     */
    override fun getShareableType(model: FeedEventShareModel): ShareableType {
        return ShareableType.Text
    }
    override suspend fun process(shareable: FeedEventShareModel): Result2<ShareContent2> {
        val params = GetFeedEventShareUrlParams(shareable.feedEventId)
        // A use-case error is passed back unchanged, so this method itself throws nothing for a
        // failed lookup.
        return when (val result = getFeedEventShareUrlUseCase.execute(params)) {
            is Result2.Success -> Result2.Success(ShareContent2.TextContent(result.data, Uri.parse(result.data)))
            is Result2.Error -> result
        }
    }
}
