package app.treasure.items.loader;

import com.quaralio.consumer.io.response.TreasureChestStreak;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface StreakLoader
{
    /**
     * Suspend-style call. The streak list arrives through the continuation.
     */
    public Object load(Continuation<? super List<TreasureChestStreak>> continuation);
}
