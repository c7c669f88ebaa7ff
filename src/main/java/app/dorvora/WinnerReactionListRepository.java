/*
 * Supplies the list of winner reactions by delegating to the remote winner repository and passing
 * the coroutine continuation straight through.
 */
package app.dorvora;

import com.quaralio.lite_android.io.model.surprise_day.WinnerReaction;

import app.remote.WinnerRepository;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WinnerReactionListRepository implements WinnerReactionListSource {

    public final WinnerRepository dataSource;

    @Nullable
    public Object fetchWinnerReactions(
            @NotNull Continuation<? super List<WinnerReaction>> continuation) {
        // Returns whatever the delegate returns, which can be the finished list or a suspension
        // marker under the continuation-passing convention.
        return this.dataSource.getReactions(continuation);
    }

    public WinnerReactionListRepository(WinnerRepository winnerRepository) {
        super();

        this.dataSource = winnerRepository;
    }
}
