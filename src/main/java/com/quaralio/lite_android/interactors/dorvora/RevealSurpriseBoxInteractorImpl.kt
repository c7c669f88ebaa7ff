/*
 * Opens a surprise box by fetching it through the schedule repository, then loads the user's
 * profile to log a reveal analytics event, and returns the repository's response unchanged.
 */
package com.quaralio.lite_android.interactors.dorvora

import app.analytics.event.AnalyticsLogger
import app.analytics.event.SurpriseBoxRevealedEvent
import app.profile.data.ProfileRepository
import app.remote.ScheduleRepository
import app.sticker.response.StickerStreaksResponse
import app.dorvora.SurpriseBoxOpener
import com.quaralio.lite_android.io.model.surprise_day.SurpriseBox
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RevealSurpriseBoxInteractorImpl(
    private val dorvoRaDataSource: ScheduleRepository,
    private val myProfileInteractor: ProfileRepository
) : SurpriseBoxOpener {

    override suspend fun openSurpriseBox(surpriseBox: SurpriseBox): StickerStreaksResponse {
        // Both calls run on Dispatchers.Default, and an exception from either one reaches the
        // caller instead of a result.
        return withContext(Dispatchers.Default) {
            // A box without an id is requested as -1
            val result = dorvoRaDataSource.getShift(
                surpriseBox.id ?: -1L
            )
            // The profile is fetched on every call, even when the id is null and no event will be
            // logged.
            val profile = myProfileInteractor.fetchProfile()
            surpriseBox.id?.let { boxId ->
                AnalyticsLogger.instance.logEvent(
                    SurpriseBoxRevealedEvent(
                        profile.id,
                        boxId
                    )
                )
            }
            result
        }
    }
}
