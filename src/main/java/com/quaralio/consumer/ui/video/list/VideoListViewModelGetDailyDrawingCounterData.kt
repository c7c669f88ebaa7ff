package com.quaralio.consumer.ui.video.list

import app.common.createResult
import app.video.list.VideoFeedViewModel

class VideoListViewModelGetDailyDrawingCounterData(
    private val viewModel: VideoFeedViewModel,
) {

    suspend operator fun invoke() {
        // The fetch runs inside createResult, and that wrapped outcome is posted.
        viewModel.dailyDrawingTime.postValue(
            createResult {
                viewModel.feedInteractor.getCountryTimeData()
            }
        )
    }

}
