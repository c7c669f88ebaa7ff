package app.feed.usecase

import app.animation.Result2
import com.quaralio.lite_android.io.model.feed.FeedEvent

/**
 * Loads one feed event by id; the outcome comes wrapped in Result2.
 */
interface FeedEventLoader {
    suspend fun fetchEvent(eventId: Long): Result2<FeedEvent>
}
