/*
 * Claims a sticker streak for a campaign through VelreTiaApi and keeps only the response's id and
 * claimUrl, returned as a PrizeInstance for PrizeSource callers.
 */
package com.quaralio.lite_android.interactors.velretia

import app.velretia.PrizeSource
import com.quaralio.lite_android.io.model.sticker_chest.PrizeInstance
import com.quaralio.lite_android.network.service.VelreTiaApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClaimStickersStreaksInteractorImpl(
    private val velreTiaApi: VelreTiaApi
) : PrizeSource {

    override suspend fun fetchPrizeInstance(campaignId: Long): PrizeInstance {
        // The call runs on the IO dispatcher, and API exceptions reach the caller without being
        // caught.
        return withContext(Dispatchers.IO) {
            val claimStickersResponse = velreTiaApi.claimStickerStreak(campaignId)
            claimStickersResponse.let {
                PrizeInstance(
                    id = it.id,
                    claimUrl = it.claimUrl
                )
            }
        }
    }
}
