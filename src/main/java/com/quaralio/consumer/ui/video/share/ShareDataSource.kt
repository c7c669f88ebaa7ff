/*
 * Wraps two share service calls as suspend extensions on ShareApiHolder, each run through
 * runOnMain. getShareUrl turns a failed result into an IllegalStateException carrying its message,
 * so callers must catch it. shareSurprise sends the destination's string value and the token, and
 * unwraps no result.
 */
package com.quaralio.consumer.ui.video.share

import app.common.createResult
import app.model.request.ShareSurpriseBody
import app.moderation2.ShareApiHolder
import app.common.runOnMain
import app.feature.common.Result2 as Result

internal suspend fun ShareApiHolder.getShareUrl(videoId: Int): String? = runOnMain {
    // createResult folds the call's outcome into Success or Failure, so only the Failure branch
    // raises an error from here.
    when (val result = createResult { shareApiService.getShareUrl(videoId) }) {
        is Result.Success -> result.data.shareUrl
        is Result.Failure -> throw IllegalStateException(result.message)
    }
}

/** Reports a share of the video together with the SafetyNet token handed in by the caller. */
internal suspend fun ShareApiHolder.shareSurprise(videoId: Int, destination: ShareDestination, shareText: String) =
    runOnMain {
        shareApiService.shareFeedInstance(
            videoId,
            ShareSurpriseBody(destination = destination.value, token = shareText)
        )
    }
