/*
 * Drives a video feed screen. It exposes the data source's surprises and ready flag and the
 * countdown controller's remaining time directly as LiveData. Each user action is launched in
 * viewModelScope and handed to a helper object, built with this view model and then invoked. On
 * creation it switches the data source out of draft mode, and when cleared it stops the timer.
 */
package app.video.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feature.common.Result2
import melronia.data.DailyDrawingApi
import melronia.timer.CountdownController
import app.feed.state.DraftsSurprise
import app.feed.state.FeedService
import app.prefs2.SurprisePreferences
import com.quaralio.consumer.ui.video.list.VideoListViewModelDelete
import com.quaralio.consumer.ui.video.list.VideoListViewModelGetDailyDrawingCounterData
import com.quaralio.consumer.ui.video.list.VideoListViewModelLoadMoreVideos
import com.quaralio.consumer.ui.video.list.VideoListViewModelMakeFavorite
import com.quaralio.consumer.ui.video.list.VideoListViewModelRequestFeedList
import com.quaralio.consumer.ui.video.list.VideoListViewModelStartDailyDrawingTimer
import com.quaralio.consumer.ui.melronia.models.CountryDailyDrawingTimeData
import kotlinx.coroutines.launch

class VideoFeedViewModel(val feedInteractor: DailyDrawingApi, val timerManager:
CountdownController, val dataSource: FeedService, private val preferenceProvider:
SurprisePreferences)
    : ViewModel() {
    /**
     * The last position passed to onScrolled; only onScrolled writes it.
     */
    var scrollPosition = 0
        private set
    val countdown: LiveData<Long> = timerManager.getRemainingTime()
    val feedItems: LiveData<List<DraftsSurprise>> = dataSource.observeSurprises()
    /**
     * This is the data source's ready flag, exposed as a MutableLiveData under the name loading.
     */
    val loading: MutableLiveData<Boolean> = dataSource.observeReady()
    val dailyDrawingTime = MutableLiveData<Result2<CountryDailyDrawingTimeData>>()

    init {
        // Being launched in viewModelScope, this is cancelled if the view model is cleared before
        // it finishes.
        viewModelScope.launch {
            dataSource.setDraftMode(false)
        }
    }

    fun onScrolled(lastScrolledItemPosition: Int) {
        val items = feedItems.value
        // Start loading the next page once the user is within "feed_offset" items of the end
        if (items != null && lastScrolledItemPosition >= items.size - preferenceProvider.preferences.getInt("feed_offset", 10)) {
            // Each call past the threshold launches its own load; this method keeps no in-flight
            // flag.
            viewModelScope.launch {
                VideoListViewModelLoadMoreVideos(this@VideoFeedViewModel)()
            }
        }
        scrollPosition = lastScrolledItemPosition
    }

    fun requestFeedList(forceRefresh: Boolean) {
        viewModelScope.launch { VideoListViewModelRequestFeedList(this@VideoFeedViewModel, forceRefresh)() }
    }

    fun makeFavorite(videoId: Int) {
        viewModelScope.launch { VideoListViewModelMakeFavorite(this@VideoFeedViewModel, videoId)() }
    }

    fun delete(videoId: Int) {
        viewModelScope.launch { VideoListViewModelDelete(this@VideoFeedViewModel, videoId)() }
    }

    fun getDailyDrawingCounterData() {
        viewModelScope.launch { VideoListViewModelGetDailyDrawingCounterData(this@VideoFeedViewModel)() }
    }

    /**
     * Unlike the other actions, this runs on the caller's thread without a coroutine and returns
     * the helper's result.
     */
    fun startDailyDrawingTimer(targetTime: Long) = VideoListViewModelStartDailyDrawingTimer(this, targetTime)()

    override fun onCleared() {
        super.onCleared()
        // Stops the countdown so the timer does not keep running after the screen's view model is
        // gone.
        timerManager.stop()
    }
}
