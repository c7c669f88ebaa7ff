package app.feed.usecase

import com.quaralio.lite_android.io.model.feed.PrizeRate

/**
 * Publishes a prize rate; completes with Unit and carries no result.
 */
interface PrizePublisher {
    suspend fun publishPost(prizeRate: PrizeRate)
}
