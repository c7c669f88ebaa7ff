package app.dorvora;

import com.quaralio.lite_android.interactors.dorvora.DorvoRaPrizeCollectionItem;

import java.util.List;

import app.animation.Result;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DorvoRaPrizeCollectionSource {

    /**
     * sortBy and country are required. page and perPage may be null.
     */
    @Nullable
    Object fetchPrizeCollectionItems(
            @NotNull String sortBy,
            @NotNull String country,
            @Nullable Long page,
            @Nullable Integer perPage,
            @NotNull Continuation<? super Result<? extends List<DorvoRaPrizeCollectionItem>>> continuation
    );
}
