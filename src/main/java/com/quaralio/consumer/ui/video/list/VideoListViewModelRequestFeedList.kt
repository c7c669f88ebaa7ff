/*
 * Resets the view model's scroll position to zero, then sets the data source's draft mode from
 * forceRefresh.
 */
package com.quaralio.consumer.ui.video.list

import app.video.list.VideoFeedViewModel

class VideoListViewModelRequestFeedList(
    private val viewModel: VideoFeedViewModel,
    private val forceRefresh: Boolean,
) {

    suspend operator fun invoke() {
        viewModel.onScrolled(0)
        viewModel.dataSource.setDraftMode(forceRefresh)
    }

}
