/*
 * Exposes the data source's own items LiveData as gifs, and on creation runs FetchGiphyList with
 * this view model inside viewModelScope.
 */
package app.giphy.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quaralio.consumer.ui.video.preview.stickers.FetchGiphyList
import com.quaralio.consumer.ui.video.preview.stickers.GiphyDataSource
import kotlinx.coroutines.launch

class GiphyViewModel(val giphyDataSource: GiphyDataSource) : ViewModel() {
    val gifs: MutableLiveData<List<GiphyListItem>> = giphyDataSource.items

    init {
        // Running in viewModelScope cancels the call when the view model is cleared.
        viewModelScope.launch { FetchGiphyList(this@GiphyViewModel)() }
    }
}
