package app.feed.usecase

import com.quaralio.lite_android.io.model.feed.PrizeRateIcon


/**
 * Loads the list of prize rate icons in a suspending call.
 */
interface PrizeIconSource {
    suspend fun loadPrizeIcons(): List<PrizeRateIcon>
}
