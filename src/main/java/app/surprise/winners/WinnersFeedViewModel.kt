/*
 * Fills the winners feed. loadVideos starts a coroutine in viewModelScope with the shared
 * exceptionHandler and puts the fetched reactions into feedAdapter.winnerReactions. The same
 * feedAdapter also serves as the navigator.
 */
package app.surprise.winners

import androidx.lifecycle.viewModelScope
import app.dialog.confirm.BaseScreen
import com.quaralio.lite_android.base.BaseViewModel
import app.dorvora.WinnerReactionListSource
import kotlinx.coroutines.launch

class WinnersFeedViewModel(
    val getWinnersFeedVideosInteractor: WinnerReactionListSource
): BaseViewModel() {

    val feedAdapter = WinnersFeedViewModel2()

    override val navigator: BaseScreen get() = feedAdapter

    /** Reads the winners' reactions from the server into the feed. */
    fun loadVideos() {
        viewModelScope.launch(exceptionHandler) {
            // viewModelScope runs on the main thread, so setting value directly is allowed; if the
            // fetch fails, the handler gets the error and the old value stays.
            feedAdapter.winnerReactions.value = getWinnersFeedVideosInteractor.fetchWinnerReactions()
        }
    }
}
