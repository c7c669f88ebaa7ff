package app.flags;

import kotlin.coroutines.Continuation;

public interface TutorialFlag {
    /**
     * Delivers the tutorial flag as a Boolean through the continuation.
     */
    Object readTutorialFlag(Continuation<? super Boolean> continuation);
}
