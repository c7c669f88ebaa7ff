/*
 * Asks the view model's data source to refresh its feed for the stored videoId when invoked.
 */
package com.quaralio.consumer.ui.video.list

import app.video.list.VideoFeedViewModel

class VideoListViewModelMakeFavorite(
    private val viewModel: VideoFeedViewModel,
    private val videoId: Int,
) {

    suspend operator fun invoke() {
        viewModel.dataSource.refreshFeed(videoId)
    }

}
