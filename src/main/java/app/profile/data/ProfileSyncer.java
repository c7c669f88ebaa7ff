package app.profile.data;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface ProfileSyncer {

    /**
     * Suspend-style: returns Unit, or COROUTINE_SUSPENDED when the sync has not finished yet.
     */
    Object sync(Continuation<? super Unit> continuation);

}
