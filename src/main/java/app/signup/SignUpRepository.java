package app.signup;

import app.animation.Result;
import app.signup2.SignUpCreateTeamResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Suspends until the lookup completes. The create-team response comes wrapped in a Result.
 */
public interface SignUpRepository {

    @Nullable
    Object lookupAccount(
            @NotNull String email,
            @NotNull Continuation<? super Result<SignUpCreateTeamResponse>> continuation
    );
}
