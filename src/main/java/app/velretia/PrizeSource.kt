package app.velretia

import com.quaralio.lite_android.io.model.sticker_chest.PrizeInstance

/**
 * Completes with the PrizeInstance itself, not wrapped in a Result.
 */
interface PrizeSource {
    suspend fun fetchPrizeInstance(
            instanceId: Long
    ): PrizeInstance
}
