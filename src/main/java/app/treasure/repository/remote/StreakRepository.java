package app.treasure.repository.remote;

import com.quaralio.consumer.io.response.TreasureChestStreak;

import java.util.List;

import s1.p.Continuation;

public interface StreakRepository {
    /**
     * Same continuation form, yielding raw TreasureChestStreak responses for one user.
     */
    public Object loadStreaks(int userId, Continuation<? super List<TreasureChestStreak>> continuation);
}
