/*
 * On creation, loads videos through ProfileVideoListViewModel in viewModelScope. Any exception
 * from that load is published on errors, the view model's ErrorSource.
 */
package app.video.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feature.common.ErrorSource
import app.feed.state.FeedStateSource
import com.quaralio.consumer.ui.video.list.ProfileVideoListViewModel
import kotlinx.coroutines.launch

class VideoLoadViewModel(val dataSource: FeedStateSource)
    : ViewModel(), ErrorSource {

    private val error = MutableLiveData<Exception>()

    /**
     * Returns the same backing LiveData each time, so observers see every error posted by the
     * loader.
     */
    override val errors: MutableLiveData<Exception>
        get() = error

    init {
        viewModelScope.launch {
            try {
                ProfileVideoListViewModel().loadVideos(this@VideoLoadViewModel)
            } catch (e: Exception) {
                error.value = e
            }
        }
    }
}
