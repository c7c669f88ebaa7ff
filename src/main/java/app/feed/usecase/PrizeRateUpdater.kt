package app.feed.usecase

import com.quaralio.lite_android.io.model.feed.PrizeRate

interface PrizeRateUpdater {
    suspend fun savePrizeRate(prizeRate: PrizeRate)

    /**
     * Takes the new probability as a separate float rather than reading it from prizeRate.
     */
    suspend fun updatePrizeRateProbability(prizeRate: PrizeRate, value: Float)
}
