package app.goal.usecase;

import app.goal.model.GoalItem;
import java.util.List;
import kotlin.coroutines.Continuation;

public interface GoalHistoryProvider {
    /**
     * Needs both goalId and userId; the list may hold GoalItem subtypes.
     */
    Object getGoalHistory(long goalId, long userId, Continuation<? super List<? extends GoalItem>> continuation);
}
