/*
 * Opens the share screen for a feed event. Only the event id goes into a FeedEventShareModel.
 * ShareFragment.createShareParams turns that model into ShareParams, and FeedViewModel navigates
 * through FeedToShareAction with those params.
 */
package com.quaralio.lite_android.ui.feed

import feed.navigation.FeedToShareAction
import com.quaralio.lite_android.commonToMainProject.share.ShareFragment
import com.quaralio.lite_android.commonToMainProject.share.ShareParams
import com.quaralio.lite_android.commonToMainProject.share.domain.content.FeedEventShareModel
import com.quaralio.lite_android.io.model.feed.FeedEvent

internal class ShowShareFunction(private val receiver: FeedViewModel) :
    (FeedEvent) -> Unit {

    override fun invoke(feedEvent: FeedEvent) {
        val params: ShareParams = ShareFragment.createShareParams(FeedEventShareModel(feedEvent.id))
        receiver.navigate(FeedToShareAction(params))
    }
}
