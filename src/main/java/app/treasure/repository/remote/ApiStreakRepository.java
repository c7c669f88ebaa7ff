package app.treasure.repository.remote;

import com.quaralio.consumer.io.response.TreasureChestStreak;

import app.ExtensionsKt;
import app.net.api.StreakService;

import java.util.List;

import s1.p.Continuation;

public final class ApiStreakRepository implements StreakRepository {
    public final StreakService apiService;

    public ApiStreakRepository(StreakService apiService) {
        this.apiService = apiService;
    }

    @Override
    public Object loadStreaks(int userId, Continuation<? super List<TreasureChestStreak>> continuation) {
        // Mask 4 leaves the third argument at its default value.
        return ExtensionsKt.getStreaks$default(apiService, userId, Boolean.TRUE, 0, continuation, 4, null);
    }
}
