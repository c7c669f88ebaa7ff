package app.lite.core.repository;

import app.feed.model.CreatedPost;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Continuation-style store of CreatedPost reactions; every call may return the suspended marker
 * instead of its value.
 */
public interface ReactionStore {

    Object clearReactions(Continuation<? super Unit> continuation);

    Object deleteReaction(CreatedPost createdPost, Continuation<? super Unit> continuation);

    Object findReaction(long firstId, long secondId, boolean flag, Continuation<? super CreatedPost> continuation);

    Object getReactions(Continuation<? super List<CreatedPost>> continuation);

    Object saveReaction(CreatedPost createdPost, Continuation<? super Unit> continuation);
}
