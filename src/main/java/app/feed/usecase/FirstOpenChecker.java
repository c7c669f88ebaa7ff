package app.feed.usecase;

import kotlin.coroutines.Continuation;

/**
 * Reports the first-open flag through a suspending call.
 */
public interface FirstOpenChecker {
    Object isFirstOpen(Continuation<? super Boolean> continuation);
}
