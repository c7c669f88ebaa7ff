/*
 * Opens the video playback dialog for a tapped attachment through a navigation action on the view
 * model, starting playback from the given position.
 */
package com.quaralio.lite_android.ui.feed

import feed.navigation.FeedToVideoPlaybackAction
import com.quaralio.lite_android.io.enums.GridContentType
import com.quaralio.lite_android.io.model.feed.FeedAttachment
import com.quaralio.lite_android.ui.video.playback.dialog.VideoPlaybackDialog

// Reference to FeedViewModel.onItemAttachmentClick: only video attachments open the playback dialog.
class VideoClickHandler(private val receiver: FeedViewModel) : Function2<FeedAttachment, Long, Unit> {

    override fun invoke(feedAttachment: FeedAttachment, playbackPosition: Long) {
        val feedViewModel = receiver as FeedViewModel
        // Any other resource type returns without doing anything.
        if (feedAttachment.resourceType == GridContentType.VIDEO) {
            // The dialog params carry the attachment's file URL and the playback position
            // unchanged.
            val params = VideoPlaybackDialog.Params(feedAttachment.attachment.fileUrl, playbackPosition)
            feedViewModel.navigate(FeedToVideoPlaybackAction(params))
        }
    }
}
