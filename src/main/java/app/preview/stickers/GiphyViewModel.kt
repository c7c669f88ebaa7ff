package app.preview.stickers

import androidx.lifecycle.viewModelScope
import app.dialog.confirm.BaseScreen
import com.quaralio.lite_android.base.BaseViewModel
import com.quaralio.lite_android.ui.video.preview.stickers.FetchGiphyListAction
import com.quaralio.lite_android.ui.video.preview.stickers.GiphyDataSource
import com.quaralio.lite_android.ui.video.preview.stickers.SearchGiphyAction
import kotlinx.coroutines.launch

class GiphyViewModel constructor(val giphyDataSource: GiphyDataSource) :
    BaseViewModel() {

    val giphyList = giphyDataSource.items

    init {
        // The fetch is tied to viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            FetchGiphyListAction(this@GiphyViewModel).run()
        }
    }

    /** The next page of the current list, as the sheet's list nears its end. */
    fun fetchGiphyList() {
        viewModelScope.launch { FetchGiphyListAction(this@GiphyViewModel).run() }
    }

    /** The first page for the typed query (trending when blank). */
    fun searchGiphy(query: String) {
        viewModelScope.launch { SearchGiphyAction(this@GiphyViewModel, query).run() }
    }

    /**
     * Initialized after the init block; the launched fetch does not use it.
     */
    private val layer = GiphyViewModel2()

    override val navigator: BaseScreen
        get() = layer
}
