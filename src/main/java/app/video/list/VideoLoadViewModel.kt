package app.video.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feature.common.ErrorSource
import app.feed.state.FeedStateSource
import kotlinx.coroutines.launch

class VideoLoadViewModel(private val videoListDataSource: FeedStateSource)
    : ViewModel(), ErrorSource {

    private val error = MutableLiveData<Exception?>()

    override fun getErrors(): MutableLiveData<Exception?> {
        return error
    }

    /**
     * Loads once per ViewModel instance. Any Exception from loadVideos is posted to the errors
     * LiveData instead of escaping the scope.
     */
    init {
        viewModelScope.launch {
            try {
                videoListDataSource.loadVideos()
            } catch (e: Exception) {
                error.value = e
            }
        }
    }
}
