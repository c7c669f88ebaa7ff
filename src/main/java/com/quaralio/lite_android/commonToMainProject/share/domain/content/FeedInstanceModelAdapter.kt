/*
 * Turns a feed instance share model into shareable text. It asks the share-url use case for the
 * instance's link, then pairs a localized prefix plus that link with the link parsed as a Uri. The
 * call goes through the invoke extension, so a thrown exception comes back as an error result
 * instead.
 */
package com.quaralio.lite_android.commonToMainProject.share.domain.content

import android.content.Context
import android.net.Uri
import share.content.ShareContent2
import share.content.ShareableProcessor
import share.feedurl.GetFeedInstanceShareUrlParams
import app.animation.Result2
import com.quaralio.R
import com.quaralio.lite_android.commonToMainProject.share.domain.usecase.GetFeedInstanceShareUrlUseCase
import com.quaralio.lite_android.commonToMainProject.share.domain.usecase.invoke

class FeedInstanceModelAdapter(
    private val appContext: Context,
    private val getFeedInstanceShareUrlUseCase: GetFeedInstanceShareUrlUseCase
) : ShareableProcessor<FeedInstanceShareModel> {

    /**
     * The model is not inspected, so the type is Text for every feed instance.
     */
    override fun getShareableType(model: FeedInstanceShareModel): ShareableType = ShareableType.Text

    override suspend fun process(
        model: FeedInstanceShareModel
    ): Result2<ShareContent2> =
        when (val result = getFeedInstanceShareUrlUseCase(
            GetFeedInstanceShareUrlParams(model.feedInstanceId)
        )) {
            is Result2.Success -> {
                // The message is the prefix string, one space, then the raw URL.
                Result2.Success(
                    ShareContent2.TextContent(
                        "${appContext.getString(R.string.lite_share_text)} " +
                                result.data,
                        Uri.parse(result.data)
                    )
                )
            }
            is Result2.Error -> {
                // Error results pass through unchanged.
                result
            }
        }
}
