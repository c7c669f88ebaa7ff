package app.feed.usecase;

import kotlin.coroutines.Continuation;

/**
 * Suspending read of a single boolean flag, delivered through the continuation.
 */
public interface FlagReader {
    Object readFlag(Continuation<? super Boolean> continuation);
}
