package app.dorvora;

import com.quaralio.lite_android.io.model.surprise_day.SurpriseBox;

import app.data.response.PagedList;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SurpriseBoxSource {

    @Nullable
    Object fetchSurpriseBoxes(
            @NotNull Continuation<? super PagedList<SurpriseBox>> continuation
    );

    /**
     * nextPageKey may be null. The result is a PagedList, not a Result.
     */
    @Nullable
    Object fetchSurpriseBoxesPage(
            @Nullable Long nextPageKey,
            int pageSize,
            @NotNull Continuation<? super PagedList<SurpriseBox>> continuation
    );
}
