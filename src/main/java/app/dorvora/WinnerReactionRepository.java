/*
 * Changes a reaction's like status by handing the wrapped reaction to the remote winner
 * repository's save call. It forwards the continuation, and it passes the delegate's result back
 * unchanged.
 */
package app.dorvora;

import com.quaralio.lite_android.io.model.surprise_day.WinnerReaction;

import app.remote.WinnerRepository;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WinnerReactionRepository implements WinnerReactionSource {

    public final WinnerRepository dataSource;

    @Override
    @Nullable
    public Object changeLikeStatus(
            @NotNull ChangeLikeStatusParams params,
            @NotNull Continuation<? super WinnerReaction> continuation) {
        // Only the reaction inside params reaches the data source.
        return dataSource.saveReaction(params.winnerReaction, continuation);
    }

    public WinnerReactionRepository(WinnerRepository winnerRepository) {
        super();

        this.dataSource = winnerRepository;
    }
}
