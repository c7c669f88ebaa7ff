package app.dorvora;

import com.quaralio.lite_android.io.model.surprise_day.WinnerReaction;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Completes with the reaction list itself, not wrapped in a Result.
 */
public interface WinnerReactionListSource {

    @Nullable
    Object fetchWinnerReactions(
            @NotNull Continuation<? super List<WinnerReaction>> continuation
    );
}
