/*
 * Claims a streak's prize, then shows the win dialog with the updated streaks and logs analytics;
 * the shared claimJob keeps claims from overlapping.
 */
package com.quaralio.lite_android.ui.velretia.detail

import app.ShowStickerWinDialog
import app.analytics.event.AnalyticsLogger
import app.analytics.event.PrizeClaimedEvent
import app.sticker.chest.detail.VelreTiaViewModel
import com.quaralio.lite_android.io.model.sticker_chest.StickerStreaks

// Starts a new claim unless one is already running; otherwise waits for the running one.
suspend fun VelreTiaViewModel.claimStickersStreaks(stickerStreaks: StickerStreaks) {
    // A null job also counts as inactive, so the first call launches.
    if (claimJob?.isActive != true) {
        claimJob = launch {
            // No id: the job ends with no dialog or event.
            val streakId = stickerStreaks.id ?: return@launch

            val prizeInstance = claimStickersStreaksInteractor.fetchPrizeInstance(streakId)
            val newStickerStreaks = velreTiaDataManager.applyPrize(stickerStreaks, prizeInstance)
            navigate(ShowStickerWinDialog(newStickerStreaks, false))

            // Logged from the passed-in streaks' prize; a missing id logs -1 and a missing value
            // logs 0.
            stickerStreaks.prize?.let {
                AnalyticsLogger.instance.logEvent(
                    PrizeClaimedEvent(
                        streakId,
                        it.name.orEmpty(),
                        it.id ?: -1,
                        it.value ?: 0f
                    )
                )
            }
        }
    } else {
        claimJob?.join()
    }
}
