package com.quaralio.lite_android.commonToMainProject.share.domain.content

import android.net.Uri
import app.common.share.domain.content.ShareContent
import share.content.ShareableProcessor
import share.feedurl.GetFeedEventShareUrlParams
import app.result.Outcome
import com.quaralio.lite_android.commonToMainProject.share.domain.usecase.GetFeedEventShareUrlUseCase

internal class FeedEventModelAdapter(
    private val getFeedEventShareUrlUseCase: GetFeedEventShareUrlUseCase,
) : ShareableProcessor<FeedEventShareModel> {
    /**
     * Event shares are always plain text, a link to the event.
     */
    override fun getShareableType(model: FeedEventShareModel): ShareableType {
        return ShareableType.Text
    }
    override suspend fun getShareableContent(shareable: FeedEventShareModel): Outcome<ShareContent> {
        val params = GetFeedEventShareUrlParams(feedEventId = shareable.feedEventId)
        // On success the same URL string is both the text and a parsed Uri. A use case error is
        // returned unchanged.
        return when (val result = getFeedEventShareUrlUseCase.execute(params)) {
            is Outcome.Success -> Outcome.Success(ShareContent.TextContent(result.value, Uri.parse(result.value)))
            is Outcome.Error -> result
        }
    }
}
