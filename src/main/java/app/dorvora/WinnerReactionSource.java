package app.dorvora;

import com.quaralio.lite_android.io.model.surprise_day.WinnerReaction;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Completes with the WinnerReaction itself, not wrapped in a Result.
 */
public interface WinnerReactionSource {

    @Nullable
    Object changeLikeStatus(
            @NotNull ChangeLikeStatusParams params,
            @NotNull Continuation<? super WinnerReaction> continuation
    );
}
