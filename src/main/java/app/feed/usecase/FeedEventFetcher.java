package app.feed.usecase;

import com.quaralio.lite_android.io.model.feed.FeedEvent;
import kotlin.coroutines.Continuation;

/**
 * Loads one feed event by id, without a Result2 wrapper.
 */
public interface FeedEventFetcher {
    Object fetchFeedEvent(long eventId, Continuation<? super FeedEvent> continuation);
}
