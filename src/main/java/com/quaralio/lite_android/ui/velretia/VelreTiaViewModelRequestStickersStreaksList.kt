package com.quaralio.lite_android.ui.velretia

import app.sticker.chest.VelreTiaMainViewModel
import kotlinx.coroutines.CoroutineScope
// the view model's own requestStickersStreaksList (which launches this block) would shadow it
import com.quaralio.lite_android.ui.velretia.requestStickersStreaksList as loadStickersStreaksList

/**
 * Suspends until the data manager's refreshStreaks call returns; nothing else changes.
 */
suspend fun VelreTiaMainViewModel.requestStickersStreaksList() {
    velreTiaDataManager.refreshStreaks()
}

/** The chest's first load, as the view model launches it. */
class RequestStickersStreaksListBlock(private val viewModel: VelreTiaMainViewModel) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadStickersStreaksList()
}
