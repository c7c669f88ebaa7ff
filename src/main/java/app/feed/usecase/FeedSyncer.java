package app.feed.usecase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FeedSyncer {
    /**
     * Suspending with no arguments; completion yields Unit and returns no data.
     */
    Object syncFeed(Continuation<? super Unit> continuation);
}
