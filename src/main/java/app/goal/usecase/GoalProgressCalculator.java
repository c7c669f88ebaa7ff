package app.goal.usecase;

import app.data.response.Stat;
import app.goal.model.GoalDetailed;
import app.goal.model.Rating;
import java.util.List;
import kotlin.coroutines.Continuation;

public interface GoalProgressCalculator {
    /**
     * Derives a Rating from a detailed goal and a list of stats.
     */
    Object calculateGoalProgress(GoalDetailed goalDetailed, List<Stat> stats, Continuation<? super Rating> continuation);
}
