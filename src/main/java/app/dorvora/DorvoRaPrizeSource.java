package app.dorvora;

import java.util.List;

import app.animation.Result;
import app.dorvora.map.DorvoRaUserPrizeItem;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DorvoRaPrizeSource {

    /**
     * Completes with the collection's items wrapped in a Result, keyed by collectionId.
     */
    @Nullable
    Object fetchPrizeCollection(
            long collectionId,
            @NotNull Continuation<? super Result<? extends List<DorvoRaUserPrizeItem>>> continuation
    );
}
