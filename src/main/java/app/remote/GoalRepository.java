package app.remote;

import com.quaralio.lite_android.io.enums.GoalFrequency;

import app.goal.model.Goal;
import app.goal.model.GoalDetailed;
import app.goal.model.GoalItem;
import app.goal.model.SystemGoal;
import app.goal.model.Timeline;
import app.data.response.Stat;

import java.util.List;

import s1.p.c;

/**
 * Goal lookups keyed by a long id.
 */
public interface GoalRepository {
    Object getGoal(long id, c<? super Goal> continuation);

    Object getGoalDetail(long id, c<? super SystemGoal> continuation);

    /**
     * History is looked up by both goal id and user id.
     */
    Object getGoalHistory(long goalId, long userId, c<? super List<? extends GoalItem>> continuation);

    Object getGoalProgress(long id, c<? super GoalDetailed> continuation);

    Object getGoalSummary(long id, c<? super Goal> continuation);

    Object getGoals(long id, c<? super List<Timeline>> continuation);

    /**
     * Filters by frequency as well as id, and returns stats instead of goals.
     */
    Object getGoalsByFrequency(GoalFrequency goalFrequency, long id, c<? super List<Stat>> continuation);
}
