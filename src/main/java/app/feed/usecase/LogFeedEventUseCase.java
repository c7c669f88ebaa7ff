/*
 * Toggles a reaction on a feed event by delegating to the read-status repository's updateStatus,
 * which reports success or failure as a Result2 wrapping Unit.
 */
package app.feed.usecase;

import app.animation.Result2;
import app.remote.ReadStatusRepository;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class LogFeedEventUseCase implements ReactionToggler {
    public final ReadStatusRepository logFeedEventDataSource;

    public LogFeedEventUseCase(ReadStatusRepository logFeedEventDataSource) {
        Intrinsics.checkNotNullParameter(logFeedEventDataSource, "logFeedEventDataSource");
        this.logFeedEventDataSource = logFeedEventDataSource;
    }

    @Override
    public Object toggleReaction(long feedEventId, long reactionId, Continuation<? super Result2<Unit>> continuation) {
        // Both ids pass through unchanged and no state is kept here, so the effect of repeated
        // calls rests on the repository.
        return logFeedEventDataSource.updateStatus(feedEventId, reactionId, continuation);
    }
}
