package app.feed.usecase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FeedRefresher {
    /**
     * Suspending; the shown implementation completes without suspending and only rewrites stored
     * preferences.
     */
    Object refreshFeed(Continuation<? super Unit> continuation);
}
