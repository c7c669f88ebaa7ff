package app.lite.core.repository;

import app.feed.model.CreatedReaction;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Continuation-style source of CreatedReaction items; implementations may return the suspended
 * marker to the caller.
 */
public interface ReactionDataSource {
    Object clearAll(Continuation<? super Unit> continuation);

    Object saveItem(CreatedReaction createdReaction, Continuation<? super Unit> continuation);

    Object getAllItems(Continuation<? super List<CreatedReaction>> continuation);

    Object deleteItem(CreatedReaction createdReaction, Continuation<? super Unit> continuation);
}
