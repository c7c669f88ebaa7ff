package app.nomination.usecase;

import kotlin.coroutines.Continuation;

public interface FirstOpenChecker {
    /**
     * Boxed Boolean result; the shown implementation changes stored state when it returns true.
     */
    Object isFirstOpenNomination(Continuation<? super Boolean> continuation);
}
