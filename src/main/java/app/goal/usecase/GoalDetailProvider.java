package app.goal.usecase;

import app.goal.model.Goal;
import kotlin.coroutines.Continuation;

public interface GoalDetailProvider {
    /**
     * Yields the same Goal type as GoalDataSource.getGoal for an id.
     */
    Object getGoalDetail(long id, Continuation<? super Goal> continuation);
}
