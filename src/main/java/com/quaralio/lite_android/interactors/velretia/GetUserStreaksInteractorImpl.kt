/*
 * Implements GetUserStreaksInteractor by turning Type into API status strings, fetching one page
 * from VelreTiaApi and mapping each item with toStickerStreaks.
 */
package com.quaralio.lite_android.interactors.velretia

import app.animation.Result2
import app.shared.core.data.mapper.toStickerStreaks
import app.data.response.PagedList
import app.mapPagedList
import com.quaralio.lite_android.io.model.sticker_chest.StickerStreaks
import com.quaralio.lite_android.network.service.VelreTiaApi

class GetUserStreaksInteractorImpl(
    private val velreTiaApi: VelreTiaApi
) : GetUserStreaksInteractor {

    override suspend fun execute(
        teamId: Long?,
        page: Int,
        type: GetUserStreaksInteractor.Type
    ): Result2<PagedList<StickerStreaks>> {
        // runCatching turns any exception from the fetch or the mapping into Result2.Failure, so
        // this method does not throw.
        return runCatching {
            // For example, PAST sends only USED's rawValue, while ACTIVE sends both COLLECTED and
            // ACTIVE, so collected streaks show as active.
            val status = when (type) {
                GetUserStreaksInteractor.Type.PAST -> listOf(
                    VelreTiaApi.UserStreaksState.USED
                )
                GetUserStreaksInteractor.Type.ACTIVE -> listOf(
                    VelreTiaApi.UserStreaksState.COLLECTED,
                    VelreTiaApi.UserStreaksState.ACTIVE
                )
            }.map { it.rawValue }

            // teamId is passed through even when null, and the second argument is always null
            // here.
            velreTiaApi.fetchStickerStreaks(
                teamId,
                null,
                page,
                status
            ).mapPagedList { it.toStickerStreaks() }
        }.fold(
            onSuccess = { Result2.Success(it) },
            onFailure = { Result2.Failure(it) }
        )
    }
}
