package app.velretia;

import app.manager.ManagerInfoResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Keyed by manager id. Completes with the manager info itself, without a Result wrapper.
 */
public interface PrizeStatusSource {

    @Nullable
    Object fetchPrizeStatus(
            long managerId,
            @NotNull Continuation<? super ManagerInfoResponse> cnt
    );
}
