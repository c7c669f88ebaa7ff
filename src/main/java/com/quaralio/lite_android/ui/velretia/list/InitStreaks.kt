package com.quaralio.lite_android.ui.velretia.list

import app.sticker.chest.list.StickerListViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Refreshes streaks through the data manager without touching view model state.
 */
internal suspend fun initStreaks(viewModel: StickerListViewModel) {
    viewModel.velreTiaDataManager.refreshStreaks()
}

/** The list's first load, as the view model launches it. */
internal class InitStreaksBlock(private val viewModel: StickerListViewModel) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = initStreaks(viewModel)
}
