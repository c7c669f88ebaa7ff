package app.flags;

import s1.p.Continuation;

public interface TutorialFlag {
    /**
     * Delivers the tutorial flag as a Boolean through the continuation.
     */
    Object readTutorialFlag(Continuation<? super Boolean> continuation);
}
