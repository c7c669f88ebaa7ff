/*
 * Loads a user's treasure chest streaks by passing the user id, a true flag and a limit of 1000 to
 * the fetchStreaks extension on the injected service.
 */
package app.treasure.repository.remote;

import com.quaralio.consumer.io.response.TreasureChestStreak;

import app.common.AppExtensionsKt;
import app.net.api.StreakService;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class ApiStreakRepository implements StreakRepository {
    public final StreakService apiService;

    public ApiStreakRepository(StreakService apiService) {
        this.apiService = apiService;
    }

    /**
     * Follows Kotlin's continuation-passing convention: it returns either the list itself or a
     * suspension marker, and in the second case the list arrives later through the continuation.
     */
    @Override
    public Object loadStreaks(int userId, Continuation<? super List<TreasureChestStreak>> continuation) {
        // The third argument is the extension's default limit, 1000.
        return AppExtensionsKt.fetchStreaks(apiService, userId, Boolean.TRUE, 1000, continuation);
    }
}
