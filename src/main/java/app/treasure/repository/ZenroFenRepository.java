package app.treasure.repository;

import com.quaralio.consumer.ui.pile_on.ContributionItem;
import com.quaralio.consumer.ui.treasure_chest.Streak;

import java.util.List;

import s1.p.Continuation;

/**
 * Contract for all treasure chest specific data operations
 */
public interface ZenroFenRepository {

    /**
     * Each result comes back either as the return value or through the continuation.
     */
    public Object loadContributions(Continuation<? super List<ContributionItem>> continuation);

    /**
     * Returns the streaks of the user with this id.
     */
    public Object loadStreaks(int userId, Continuation<? super List<Streak>> continuation);

}
