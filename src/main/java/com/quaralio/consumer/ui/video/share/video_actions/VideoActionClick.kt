/*
 * Adapts a video actions adapter into a position callback, so the position of a clicked row is
 * handed to the adapter's onItemClick.
 */
package com.quaralio.consumer.ui.video.share.video_actions

import app.core.common.ui.video.share.actions.VideoActionsAdapter

class VideoActionClick(
    private val adapter: VideoActionsAdapter
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        adapter.onItemClick(position)
    }
}
