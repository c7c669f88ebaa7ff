/*
 * Passes the stored videoId to the data source's loadMoreFeed and suspends until it returns.
 */
package com.quaralio.consumer.ui.video.list

import app.video.list.VideoFeedViewModel

class VideoListViewModelDelete(
    private val viewModel: VideoFeedViewModel,
    private val videoId: Int,
) {

    suspend operator fun invoke() {
        viewModel.dataSource.loadMoreFeed(videoId)
    }

}
