package app.remote;

import app.trial.signup.TrialSignUpFlow;
import kotlin.coroutines.Continuation;

public interface FlagSource {
    /**
     * Kotlin suspend signature: the result is a TrialSignUpFlow or a suspension marker.
     */
    Object fetchFlagStatus(boolean flag, Continuation<? super TrialSignUpFlow> continuation);
}
