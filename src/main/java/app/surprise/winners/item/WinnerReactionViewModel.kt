/*
 * Holds one winner reaction in LiveData that starts with the constructor value. The
 * WinnerReactionHolder is built on that same LiveData and serves as the navigator. like() runs the
 * like function in viewModelScope, with errors sent to exceptionHandler.
 */
package app.surprise.winners.item

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialog.confirm.BaseScreen
import com.quaralio.lite_android.base.BaseViewModel
import app.dorvora.WinnerReactionSource
import com.quaralio.lite_android.io.model.surprise_day.WinnerReaction
import com.quaralio.lite_android.ui.surprise_day.winners_feed.actions.like
import kotlinx.coroutines.launch

class WinnerReactionViewModel(
    winnerReaction: WinnerReaction,
    val changeLikeStatusInteractor: WinnerReactionSource
): BaseViewModel() {

    /**
     * The holder gets this same instance, so a new value set here reaches the holder's observers.
     */
    val winnerReactionState = MutableLiveData(winnerReaction)

    val reactionAdapter = WinnerReactionHolder(winnerReactionState)

    override val navigator: BaseScreen get() = reactionAdapter

    /** Likes or unlikes the reaction on the server; the answer replaces it. */
    fun like() {
        // Inside launch, this is the CoroutineScope, so the qualified this is needed to pass the
        // view model to like.
        viewModelScope.launch(exceptionHandler) { like(this@WinnerReactionViewModel) }
    }
}
