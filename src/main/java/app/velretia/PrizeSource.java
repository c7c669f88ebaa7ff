package app.velretia;

import com.quaralio.lite_android.io.model.sticker_chest.PrizeInstance;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Completes with the PrizeInstance itself, not wrapped in a Result.
 */
public interface PrizeSource {

    @Nullable
    Object fetchPrizeInstance(
            long instanceId,
            @NotNull Continuation<? super PrizeInstance> cnt
    );
}
