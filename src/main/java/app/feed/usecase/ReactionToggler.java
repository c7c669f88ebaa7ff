package app.feed.usecase;

import app.animation.Result2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Toggles a reaction by id and reaction id; the outcome comes wrapped in Result2.
 */
public interface ReactionToggler {
    Object toggleReaction(long id, long reactionId, Continuation<? super Result2<Unit>> continuation);
}
