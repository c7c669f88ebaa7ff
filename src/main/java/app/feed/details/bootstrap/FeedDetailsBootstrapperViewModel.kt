package app.feed.details.bootstrap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.feed.usecase.FeedEventLoader
import com.quaralio.lite_android.base.BaseViewModel
import com.quaralio.lite_android.ui.feed.feed_details_bootstrapper.loadFeedEvent

class FeedDetailsBootstrapperViewModel(
    val feedEventId: Long,
    val getFeedEventByIdInteractor: FeedEventLoader,
) : BaseViewModel() {

    val loadingState = MutableLiveData(false)
    val loading: LiveData<Boolean> = loadingState

    init {
        // Loading begins as soon as the view model is created.
        load()
    }

    // The error state's retry runs it again.
    fun load() =
        launchThrowable(loadingLiveData) {
            // The event, once loaded, opens in its details; a failure shows the error state.
            loadFeedEvent()
        }
}
