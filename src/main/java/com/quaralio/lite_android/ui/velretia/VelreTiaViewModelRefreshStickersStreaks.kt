/*
 * Refreshing streaks here means claiming the daily reward through the data manager.
 */
package com.quaralio.lite_android.ui.velretia

import app.sticker.chest.VelreTiaMainViewModel

suspend fun VelreTiaMainViewModel.refreshStickersStreaks() {
    velreTiaDataManager.claimDailyReward()
}
