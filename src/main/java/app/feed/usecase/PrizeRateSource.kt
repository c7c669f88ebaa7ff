package app.feed.usecase

import com.quaralio.lite_android.io.model.feed.PrizeRate


/**
 * Loads the available prize rates in a suspending call.
 */
interface PrizeRateSource {
    suspend fun loadPrizeRates(): List<PrizeRate>
}
