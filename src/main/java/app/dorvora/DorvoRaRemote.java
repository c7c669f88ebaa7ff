package app.dorvora;

import app.data.response.PagedList;
import app.surprise.winner.WinnerSurpriseBox;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DorvoRaRemote {

    @Nullable
    Object fetchDorvoRaItems(
            @NotNull Continuation<? super PagedList<WinnerSurpriseBox>> continuation
    );

    /**
     * nextPageKey may be null. pageSize sets how many boxes are requested per page.
     */
    @Nullable
    Object fetchDorvoRaItemsPage(
            @Nullable Long nextPageKey,
            int pageSize,
            @NotNull Continuation<? super PagedList<WinnerSurpriseBox>> continuation
    );

    /**
     * Suspends until the item cache is cleared and completes with Unit.
     */
    @Nullable
    Object clearItemCache(
            @NotNull Continuation<? super Unit> continuation
    );
}
