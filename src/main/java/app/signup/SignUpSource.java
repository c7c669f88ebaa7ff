package app.signup;

import app.animation.Result;
import app.signup2.SignUpCreateWorkspaceResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Suspends until the sign-up options arrive, wrapped in a Result for the given email.
 */
public interface SignUpSource {

    @Nullable
    Object fetchSignUpOptions(
            @NotNull String email,
            @NotNull Continuation<? super Result<SignUpCreateWorkspaceResponse>> continuation
    );
}
