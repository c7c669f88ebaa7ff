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
import com.quaralio.consumer.ui.melronia.models.CountryDailyDrawingTimeData
import kotlinx.coroutines.launch

class VideoFeedViewModel(private val interactor: DailyDrawingApi, private val timerManager:
CountdownController, private val dataSource: FeedService, private val preferenceProvider:
SurprisePreferences)
    : ViewModel() {
    private var scrollPosition = 0
    val countdown: LiveData<Long> = timerManager.getRemainingTime()
    val feedItems: LiveData<List<DraftsSurprise>> = dataSource.getFeedItems()
    val loading: MutableLiveData<Boolean> = dataSource.observeReady()
    val dailyDrawingTime = MutableLiveData<Result2<CountryDailyDrawingTimeData>>()

    /**
     * The first page is requested once, when the ViewModel is created.
     */
    init {
        viewModelScope.launch {
            dataSource.requestFeedList(false)
        }
    }

    fun onScrolled(lastScrolledItemPosition: Int) {
        val items = feedItems.value
        // Start loading the next page once the user is within "feed_offset" items of the end
        if (items != null && lastScrolledItemPosition >= items.size - preferenceProvider.preferences.getInt("feed_offset", 10)) {
            viewModelScope.launch {
                dataSource.loadMoreVideos()
            }
        }
        // Recorded whether or not a load was started.
        scrollPosition = lastScrolledItemPosition
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the countdown once the ViewModel is cleared.
        timerManager.stop()
    }
}
