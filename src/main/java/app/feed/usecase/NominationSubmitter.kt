package app.feed.usecase

import com.quaralio.lite_android.io.model.feed.FeedEventNomination

/**
 * Submits a nomination and reports the boolean outcome through the continuation.
 */
interface NominationSubmitter {
    suspend fun submitNomination(feedEventNomination: FeedEventNomination): Boolean
}
