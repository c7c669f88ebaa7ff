package app.feed.usecase

import com.quaralio.lite_android.io.model.feed.FeedEvent

/**
 * Loads one feed event by id, without a Result2 wrapper.
 */
interface FeedEventFetcher {
    suspend fun fetchFeedEvent(eventId: Long): FeedEvent
}
