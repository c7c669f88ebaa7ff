/*
 * Sets timer manager countdowns toward targetTime and 3600 seconds past it, ending by refetching
 * counter data.
 */
package com.quaralio.consumer.ui.video.list

import app.video.list.VideoFeedViewModel

class VideoListViewModelStartDailyDrawingTimer(
    private val viewModel: VideoFeedViewModel,
    private val targetTime: Long,
) {
    operator fun invoke() {
        // Epoch seconds, so targetTime is compared in seconds.
        val nowUtcTimestamp = System.currentTimeMillis() / 1000
        val deltaUntilTarget = targetTime - nowUtcTimestamp
        val deltaUntilDrawingClosed = (targetTime + 3600) - nowUtcTimestamp
        // With target 1000 and now 1500 the delta is -500, so only the 2100-second wait is
        // scheduled.
        if (deltaUntilTarget < 0) {
            viewModel.timerManager.scheduleCountdown(deltaUntilDrawingClosed, VideoListViewModelRestartTimerIn(viewModel))
        } else {
            // With now 400 this counts down 600, then schedules the remaining 3600.
            viewModel.timerManager.startCountdown(deltaUntilTarget) {
                viewModel.timerManager.scheduleCountdown(deltaUntilDrawingClosed - deltaUntilTarget, VideoListViewModelRestartTimerIn(viewModel))
            }
        }

    }
}
