package app.surprise.winners.item

import androidx.lifecycle.MutableLiveData
import app.dialog.confirm.BaseScreen
import com.quaralio.lite_android.base.BaseViewModel
import app.dorvora.WinnerReactionSource
import com.quaralio.lite_android.io.model.surprise_day.WinnerReaction

class WinnerReactionViewModel(
    winnerReaction: WinnerReaction,
    val changeLikeStatusInteractor: WinnerReactionSource
): BaseViewModel() {

    /**
     * The holder gets this LiveData itself, not the reaction value, so values set here later reach
     * it.
     */
    private val winnerReactionState = MutableLiveData(winnerReaction)

    val reactionAdapter = WinnerReactionHolder(winnerReactionState)

    override val navigator: BaseScreen get() = reactionAdapter
}
