package app.treasure.items.prize;

import com.quaralio.consumer.io.response.TreasureChestStreak;
import com.quaralio.consumer.ui.video.send.prize_categories.PrizeInstance;

import kotlin.coroutines.Continuation;

/**
 * Three lookups keyed by an int. Each one delivers its result through the continuation.
 */
public interface StreakDataSource
{
    public Object getLatestStreak(int i, Continuation<? super TreasureChestStreak> continuation);

    public Object getPrizeInstance(int i, Continuation<? super PrizeInstance> continuation);

    public Object getStreak(int i, Continuation<? super TreasureChestStreak> continuation);
}
