/*
 * Forwards duration lookups and watch reports to the data source, each in a coroutine on
 * viewModelScope, so pending work is cancelled when the view model is cleared.
 */
package com.quaralio.consumer.ui.video.item.video

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.VideoStatisticData
import kotlinx.coroutines.launch

class VideoFragmentViewModel(private val moderationApi: VideoInfoDataSource) : ViewModel() {

    fun getVideoDuration(url: String, onDurationParsed: (Long) -> Unit) {
        viewModelScope.launch {
            moderationApi.getVideoDuration(url, onDurationParsed)
        }
    }

    fun sendVideoWatched(
        feedInstanceId: Int, watchState: VideoStatisticData
    ) {
        viewModelScope.launch {
            try {
                // Failures are printed and swallowed, so the caller gets no result either way.
                moderationApi.sendVideoWatched(feedInstanceId, watchState)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
