package app.surprise.winners

import app.dialog.confirm.BaseScreen
import com.quaralio.lite_android.base.BaseViewModel
import com.quaralio.lite_android.interactors.dorvora.WinnersFeedVideosInteractor

class WinnersFeedViewModel(
    val getWinnersFeedVideosInteractor: WinnersFeedVideosInteractor
): BaseViewModel() {

    val feedAdapter = WinnersFeedScreen()

    /**
     * The feed screen object also serves as this model's navigator.
     */
    override val navigator: BaseScreen get() = feedAdapter
}
