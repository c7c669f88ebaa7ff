package app.goal.usecase;

import app.goal.model.GoalDetailed;
import kotlin.coroutines.Continuation;

public interface GoalProgressProvider {
    /**
     * Suspending; the Object return is the GoalDetailed or the suspension marker.
     */
    Object getGoalProgress(long id, Continuation<? super GoalDetailed> continuation);
}
