package app.dorvora;

import java.util.List;

import app.animation.Result;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DorvoRaHintSource {

    /**
     * Completes with the hint strings wrapped in a Result.
     */
    @Nullable
    Object fetchDorvoRaHints(
            @NotNull Continuation<? super Result<? extends List<String>>> continuation
    );
}
