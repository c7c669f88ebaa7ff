package app.treasure.items.remote;

import com.quaralio.consumer.io.response.TreasureChestStreak;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface StreakRepository
{
    /**
     * Suspend-style call. The list is delivered through the continuation.
     */
    public Object fetchStreaks(int i, Continuation<? super List<TreasureChestStreak>> continuation);
}
