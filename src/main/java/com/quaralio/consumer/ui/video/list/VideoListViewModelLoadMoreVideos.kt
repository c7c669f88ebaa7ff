/*
 * Turns draft mode off on the view model's data source, with no other input.
 */
package com.quaralio.consumer.ui.video.list

import app.video.list.VideoFeedViewModel

class VideoListViewModelLoadMoreVideos(
    private val viewModel: VideoFeedViewModel,
) {

    suspend operator fun invoke() {
        viewModel.dataSource.setDraftMode(false)
    }

}
