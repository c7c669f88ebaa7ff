/*
 * Holds the view model for the sticker chest main screen. As soon as it is constructed, it
 * launches the streak list request and marks the sticker universe as closed.
 */
package app.sticker.chest

import app.dialog.confirm.BaseScreen
import app.feed.usecase.StickerUniverseState
import app.velretia.VelreTiaStore
import com.quaralio.lite_android.base.BaseViewModel
import com.quaralio.lite_android.ui.velretia.RequestStickersStreaksListBlock

class VelreTiaMainViewModel(
    val velreTiaDataManager: VelreTiaStore,
    val stickerUniverseCloseInteractor: StickerUniverseState) : BaseViewModel() {

    /**
     * Each view model creates its own VelreTiaFragment and returns it as the navigator.
     */
    private val screen : VelreTiaFragment = VelreTiaFragment()

    override val navigator: BaseScreen get() = this.screen

    fun requestStickersStreaksList() {
        launch(block = RequestStickersStreaksListBlock(viewModel = this))
    }

    private fun markStickerUniverseClosed() {
        // Writes only when the state is not already closed, so building the view model again does
        // not set the flag a second time.
        if (!this.stickerUniverseCloseInteractor.isClosed()) this.stickerUniverseCloseInteractor.setClosed(true)
    }

    init {

        requestStickersStreaksList()

        markStickerUniverseClosed()
    }
}
