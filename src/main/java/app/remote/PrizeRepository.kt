package app.remote

import com.quaralio.lite_android.io.model.feed.PrizeRate
import com.quaralio.lite_android.io.model.feed.PrizeRateState



/**
 * Prize rates. cachedRates is the only call that returns directly, with no continuation.
 */
interface PrizeRepository {
    fun cachedRates(): List<PrizeRate>

    suspend fun fetchRates(): List<PrizeRate>?

    suspend fun isEnabled(): Boolean?

    suspend fun resetRates()

    /**
     * The rating is a float.
     */
    suspend fun updateRate(prizeRate: PrizeRate, rating: Float)

    suspend fun updateState(prizeRate: PrizeRate, prizeRateState: PrizeRateState)
}
