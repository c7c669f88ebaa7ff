package app.feed.usecase

import com.quaralio.lite_android.io.model.feed.PrizeRate


/**
 * Loads the prize rate list in a suspending call.
 */
interface PrizeRateListSource {
    suspend fun loadPrizeRateList(): List<PrizeRate>?
}
