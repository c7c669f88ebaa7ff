package app.dorvora;

import app.data.response.PagedList;
import app.surprise.winner.WinnerSurpriseBox;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DorvoRaHistorySource {

    @Nullable
    Object fetchDorvoRaHistory(
            @NotNull Continuation<? super PagedList<WinnerSurpriseBox>> continuation
    );

    /**
     * Takes a nullable page key and a page size. The paged list is returned directly rather than
     * wrapped.
     */
    @Nullable
    Object fetchDorvoRaHistoryPage(
            @Nullable Long nextPageKey,
            int pageSize,
            @NotNull Continuation<? super PagedList<WinnerSurpriseBox>> continuation
    );

    /**
     * Completes with Unit once the history cache is cleared.
     */
    @Nullable
    Object clearHistoryCache(
            @NotNull Continuation<? super Unit> continuation
    );
}
