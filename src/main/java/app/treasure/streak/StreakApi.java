package app.treasure.streak;

import com.quaralio.consumer.io.model.User;
import com.quaralio.consumer.io.response.TreasureChestStreak;

import s1.p.c;

/**
 * Both methods return Object; result types appear only in each last parameter's bound.
 */
public interface StreakApi {
    Object getStreak(int len, int count, c<? super TreasureChestStreak> continuation);

    Object getUser(int count, int first, int all, c<? super User> continuation);
}
