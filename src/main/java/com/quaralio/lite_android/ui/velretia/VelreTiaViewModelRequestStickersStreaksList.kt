package com.quaralio.lite_android.ui.velretia

import app.sticker.chest.VelreTiaMainViewModel

/**
 * Suspends until the data manager's refreshStreaks call returns; nothing else changes.
 */
suspend fun VelreTiaMainViewModel.requestStickersStreaksList() {
    velreTiaDataManager.refreshStreaks()
}
