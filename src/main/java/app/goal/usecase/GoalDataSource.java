package app.goal.usecase;

import app.goal.model.Goal;
import app.goal.model.SystemGoal;
import kotlin.coroutines.Continuation;

public interface GoalDataSource {
    Object getGoal(long id, Continuation<? super Goal> continuation);

    /**
     * Takes the same id as getGoal, but yields the SystemGoal summary type.
     */
    Object getGoalSummary(long id, Continuation<? super SystemGoal> continuation);
}
