/*
 * Claims a streak's prize one job at a time: an active claim is joined, otherwise a new job
 * fetches the prize instance, applies it, shows the win dialog and logs the claim.
 */
package com.quaralio.lite_android.ui.velretia.list

import app.ShowStickerWinDialog
import app.sticker.chest.list.StickerListViewModel
import app.analytics.event.AnalyticsLogger
import app.analytics.event.PrizeClaimedEvent
import com.quaralio.lite_android.io.model.sticker_chest.StickerStreaks

internal suspend fun claimStickersStreaks(
    viewModel: StickerListViewModel,
    streaks: StickerStreaks
) {
    // A claim already in progress is awaited instead of starting a second one
    viewModel.streaksJob?.takeIf { it.isActive }?.join()
        ?: viewModel.launch {
            // Without a streak id the job ends before anything is fetched or shown.
            val streakId = streaks.id ?: return@launch
            val instance = viewModel.claimStickersStreaksInteractor.fetchPrizeInstance(streakId)
            val updated = viewModel.velreTiaDataManager.applyPrize(streaks, instance)
            viewModel.navigate(ShowStickerWinDialog(updated, false))
            streaks.prize?.let {
                AnalyticsLogger.instance.logEvent(
                    PrizeClaimedEvent(
                        streakId,
                        it.name.orEmpty(),
                        it.id ?: -1L,
                        it.value ?: 0f
                    )
                )
            }
        }.also {
            // Kept so a repeat call joins this job while it runs.
            viewModel.streaksJob = it
        }
}
