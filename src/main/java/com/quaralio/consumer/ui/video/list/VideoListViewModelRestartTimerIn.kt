/*
 * A plain no-argument callback, usable as a countdown's completion action, that refetches and
 * posts the daily drawing counter data.
 */
package com.quaralio.consumer.ui.video.list

import androidx.lifecycle.viewModelScope
import app.video.list.VideoFeedViewModel
import kotlinx.coroutines.launch

class VideoListViewModelRestartTimerIn(
    private val viewModel: VideoFeedViewModel,
) : () -> Unit {

    override operator fun invoke() {
        // invoke cannot suspend, so the fetch gets its own coroutine, cancelled with the view
        // model.
        viewModel.viewModelScope.launch {
            VideoListViewModelGetDailyDrawingCounterData(viewModel).invoke()
        }
    }

}
