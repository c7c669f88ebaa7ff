package app.preview.stickers

import androidx.lifecycle.viewModelScope
import app.dialog.confirm.BaseScreen
import com.quaralio.lite_android.base.BaseViewModel
import com.quaralio.lite_android.ui.video.preview.stickers.GiphyDataSource
import kotlinx.coroutines.launch

class GiphyViewModel constructor(private val giphyDataSource: GiphyDataSource) :
    BaseViewModel() {

    val giphyList = giphyDataSource.items

    init {
        // The fetch is tied to viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            giphyDataSource.fetchGiphyList()
        }
    }

    /**
     * Initialized after the init block; the launched fetch does not use it.
     */
    private val layer = GiphyViewModel2()

    override fun getNavigator(): BaseScreen {
        return layer
    }
}
