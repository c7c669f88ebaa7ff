package app.signin;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Both calls suspend and complete with Unit, which signals only that they finished.
 */
public interface SessionManager {

    @Nullable
    Object logOut(
            @NotNull Continuation<? super Unit> continuation
    );

    @Nullable
    Object clearSession(
            @NotNull Continuation<? super Unit> continuation
    );
}
