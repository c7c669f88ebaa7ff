package app.surprise.winners

import app.dialog.confirm.BaseScreen
import com.quaralio.lite_android.base.BaseViewModel
import app.dorvora.WinnerReactionListSource

class WinnersFeedViewModel(
    val getWinnersFeedVideosInteractor: WinnerReactionListSource
): BaseViewModel() {

    val feedAdapter = WinnersFeedViewModel2()

    /**
     * The feed screen object also serves as this model's navigator.
     */
    override val navigator: BaseScreen get() = feedAdapter
}
