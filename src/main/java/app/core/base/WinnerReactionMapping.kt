/*
 * Maps a winner reaction response to a WinnerReaction: missing counts become zero, flags false,
 * and the description and file and thumbnail urls empty, while a missing id, video or video id
 * makes requireNotNull throw IllegalArgumentException.
 */
package app.core.base

import app.data.response.WinnerReactionResponse
import com.quaralio.lite_android.io.enums.GridContentType
import com.quaralio.lite_android.io.model.surprise_day.WinnerReaction
import com.quaralio.lite_android.io.model.surprise_day.WinnerReactionAttachment
import com.quaralio.lite_android.io.response.WinnerReactionAttachmentStatusResponse

/**
 * A winner's video reaction as the surprise day feed shows it. A reaction without an id or a video
 * cannot be shown and throws.
 */
fun WinnerReactionResponse.toWinnerReaction(): WinnerReaction {
    // Checked first, so a reaction missing both its video and its id fails with the video message.
    val video = requireNotNull(attachment) { "Reaction $id has no video" }
    // Any video status but PROCESSED, null included, maps to INITIALIZED, and a missing resource
    // type counts as VIDEO.
    return WinnerReaction(
        requireNotNull(id) { "Reaction without an id" },
        description.orEmpty(),
        likesCount ?: 0,
        liked ?: false,
        commentsCount ?: 0,
        WinnerReactionAttachment(
            requireNotNull(video.id) { "Reaction $id has a video without an id" },
            video.fileUrl.orEmpty(), video.thumbnailUrl.orEmpty(), video.fileStreamUrl, video.fileOptimizedUrl,
            video.fileGifUrl, video.resourceType ?: GridContentType.VIDEO, video.likesCount ?: 0, video.liked ?: false,
            video.commentsCount ?: 0,
            if (video.status == WinnerReactionAttachmentStatusResponse.PROCESSED) WinnerReactionAttachment.Status.PROCESSED
            else WinnerReactionAttachment.Status.INITIALIZED
        )
    )
}
