package app.feed.usecase;

import app.animation.Result2;
import com.quaralio.lite_android.io.model.feed.FeedEvent;
import kotlin.coroutines.Continuation;

/**
 * Loads one feed event by id; the outcome comes wrapped in Result2.
 */
public interface FeedEventLoader {
    Object fetchEvent(long eventId, Continuation<? super Result2<? extends FeedEvent>> continuation);
}
