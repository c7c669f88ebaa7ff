package app.tutorial;

import app.animation.Result2;

import s1.Unit;
import s1.p.Continuation;

public interface TutorialStore {
    /**
     * The Object return carries the result in continuation-passing style.
     */
    Object isTutorialShown(Continuation<? super Result2<Boolean>> continuation);

    /**
     * Records that the tutorial was shown. Failure comes back as a Result2.
     */
    Object markTutorialShown(Continuation<? super Result2<Unit>> continuation);
}
