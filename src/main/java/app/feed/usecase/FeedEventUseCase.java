/*
 * Fetches a single feed event by id through a repository set once at construction. fetchFeedEvent
 * hands the id and continuation to getEvent, so suspension and errors come from that repository
 * call unchanged.
 */
package app.feed.usecase;

import app.remote.FeedRepository;
import com.quaralio.lite_android.io.model.feed.FeedEvent;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class FeedEventUseCase implements FeedEventFetcher {
    public final FeedRepository feedDataSource;

    public FeedEventUseCase(FeedRepository feedDataSource) {
        Intrinsics.checkNotNullParameter(feedDataSource, "feedDataSource");
        this.feedDataSource = feedDataSource;
    }

    @Override
    public Object fetchFeedEvent(long feedEventId, Continuation<? super FeedEvent> continuation) {
        return feedDataSource.getEvent(feedEventId, continuation);
    }
}
