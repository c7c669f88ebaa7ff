package app.feed.usecase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Deletes a reaction by id; completes with Unit.
 */
public interface ReactionRemover {
    Object removeReaction(long id, Continuation<? super Unit> continuation);
}
