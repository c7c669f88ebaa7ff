package com.quaralio.lite_android.ui.velretia.list

/**
 * Refreshes streaks through the data manager without touching view model state.
 */
internal suspend fun initStreaks(viewModel: StickerListViewModel) {
    viewModel.velreTiaDataManager.refreshStreaks()
}
